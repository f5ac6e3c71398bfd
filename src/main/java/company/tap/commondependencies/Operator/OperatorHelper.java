/*
 * fetches an operator record from the gateway by posting the key as a form field to /v2/operator
 * on the shared RestAPI RestTemplate, then mapping the JSON reply onto PrivateOperator.
 */
package company.tap.commondependencies.Operator;

import company.tap.commondependencies.Helpers.RestAPI;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@Service
class OperatorHelper implements IOperatorHelper {

    // the operator that owns the api key, or null when the gateway has none
    @Override
    public PrivateOperator GetOperatorInfoByKey(String key) {
        // any exception lands in the empty catch and ends in null, including the one RestTemplate
        // raises on a 4xx or 5xx reply, as with the 404 in HeaderServiceTest
        try {
            // a map holding only String values makes RestTemplate send the body as
            // application/x-www-form-urlencoded, the form the test checks with formDataContains
            MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
            body.add("key", key);
            return RestAPI.getInstance().exchange(RestAPI.getGatewayUrl() + "/v2/operator", HttpMethod.POST, new HttpEntity<>(body), PrivateOperator.class).getBody();
        } catch (Exception e) {
        }
        return null;
    }
}
