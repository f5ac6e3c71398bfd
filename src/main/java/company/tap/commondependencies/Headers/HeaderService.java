/*
 * Turns incoming HTTP headers into an ApiHeaders object and checks them against a signed session
 * token. GetHeaderData strips single quotes from values, requires Authorization, livemode,
 * merchant_id and session_token, and fills in defaults for optional values. When operator mode is
 * asked for, it also sets operator, business and segment ids, either from headers or from a lookup
 * by API key. ValidateHeaders verifies the session token as an HMAC-SHA256 JWT and compares its
 * api_key and merchant_id with the headers. It returns an error ResponseEntity on failure and null
 * on success. getSessionHeaders goes the other way: it asks the gateway for a login session and
 * builds headers that contain the four fields the parser requires.
 */
package company.tap.commondependencies.Headers;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import company.tap.commondependencies.ApiModels.ApiHeaders;
import company.tap.commondependencies.ApiModels.Session;
import company.tap.commondependencies.Constants.CommonErrorMessages;
import company.tap.commondependencies.Errors.Errors;
import company.tap.commondependencies.Errors.IErrorServices;
import company.tap.commondependencies.Helpers.ObjMapper;
import company.tap.commondependencies.Helpers.RestAPI;
import company.tap.commondependencies.Operator.IOperatorHelper;
import company.tap.commondependencies.Operator.PrivateOperator;
import company.tap.commondependencies.exceptions.UnauthorizedException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@Service
class HeaderService implements IHeaderService {

    /**
     * Logs header names and the permissions value during parsing.
     */
    private static final Logger log = LogManager.getLogger(HeaderService.class);

    /**
     * Both collaborators come in through the constructor: error responses are built by the first,
     * operator lookup by API key is done by the second.
     */
    final IErrorServices _errorServices;
    final IOperatorHelper iOperatorHelper;

    /**
     * Signing secret from the jwt.secret property, used by the two ValidateHeaders overloads that
     * take no key argument.
     */
    @Value("${jwt.secret:}")
    String jwtSecretKey;

    public HeaderService(IErrorServices _errorServices, IOperatorHelper iOperatorHelper) {
        this._errorServices = _errorServices;
        this.iOperatorHelper = iOperatorHelper;
    }


    /**
     * Parses without operator resolution; the inner overload already catches its own failures, so
     * this returns null for any bad or missing input.
     */
    @Override
    public ApiHeaders GetHeaderData(HttpHeaders request) {
        try{
            return GetHeaderData(request,false);
        }
        catch (Exception exception){
            exception.printStackTrace();
            return null;
        }


    }

    //ToDo Cross check this implementation ......with Operator ...
    @Override
    public ApiHeaders GetHeaderData(HttpHeaders request,boolean operator) {
        try {


            // only header names are logged, values carry credentials
            log.info(request.keySet());
            ApiHeaders headers = new ApiHeaders();
            // Quotes are removed and the value is split on spaces: "Bearer abc" gives
            // ["Bearer","abc"] and stores "abc", while a bare "abc" has one part and is stored
            // whole.
            String auth = request.getFirst("Authorization");
            if (auth == null)
                return null;
            auth = auth.replace("'", "");
            String[] au = auth.split(" ");
            if (au.length >= 2)
                headers.authorization = au[1];
            else
                headers.authorization = auth;

            // Optional; defaults to "EN" when absent.
            String langCode = request.getFirst("lang_code");
            if (langCode != null) {
                langCode = langCode.replace("'", "");

            } else
                langCode = "EN";

            headers.lang_code = langCode;

            // Required; only the exact text "true" after removing quotes gives live mode, so
            // "True" or "1" count as false.
            String liveMode = request.getFirst("livemode");
            if (liveMode == null)
                return null;
            liveMode = liveMode.replace("'", "");
            headers.live_mode = liveMode.equals("true");

            String merchantId = request.getFirst("merchant_id");
            if (merchantId == null)
                return null;
            merchantId = merchantId.replace("'", "");
            headers.merchant_id = merchantId;

            // Merchant id "1300" marks the request with isTap; getObjectResponseEntity checks the
            // same id in the token when a caller demands tap access.
            if (merchantId.equals("1300"))
                headers.isTap = true;

            // Required because ValidateHeaders verifies this token next.
            String sessionToken = request.getFirst("session_token");
            if (sessionToken == null)
                return null;

            sessionToken = sessionToken.replace("'", "");
            headers.session_token = sessionToken;

            String permissions = request.getFirst("permissions");
            if (permissions != null) {
                // Single quotes become double quotes, so ['read','write'] turns into the JSON
                // array ["read","write"] and is parsed into String[]. If parsing fails, the catch
                // below makes the whole method return null.
                permissions = permissions.replace("'", "\"");
                log.info(permissions);

                if (permissions.contains("["))
                    headers.permissions = ObjMapper.getInstance().readValue(permissions, String[].class);

                // The converted string is kept even when it holds no array.
                headers.permission = permissions;


            }

            // The optional ids below stay null when absent; quotes are stripped only when a value
            // is present.
            String channelId = request.getFirst("channel_id");
            if (channelId != null) {
                channelId = channelId.replace("'", "");
            }
            headers.channel_id = channelId;

            String networkId = request.getFirst("network_id");
            if (networkId != null) {
                networkId = networkId.replace("'", "");

            }
            headers.network_id = networkId;

            String terminalId = request.getFirst("terminal_id");
            if (terminalId != null) {
                terminalId = terminalId.replace("'", "");

            }
            headers.terminal_id = terminalId;

            String customer_checked = request.getFirst("customer_checked");
            // Counts as true only when the header is exactly "true".
            headers.customer_checked = customer_checked != null && customer_checked.equals("true");

            // Stored as received; unlike the other headers, its quotes are not stripped.
            headers.appAuthorization = request.getFirst("app_authorization");

            // Without operator mode, the operator, business and segment ids are left unset.
            if(!operator)
                return headers;

            // When operatorId comes in a header, the ids are taken from headers and no lookup is
            // made; a blank segmentId is stored as null so it matches an absent one.
            String operatorId =request.getFirst("operatorId");
            if(operatorId != null){
               headers.operatorId = operatorId;
               String businessId =  request.getFirst("businessId");
               headers.businessId = businessId;
                String segmentId = request.getFirst("segmentId");
                if(segmentId !=null && segmentId.isBlank())
                    headers.segmentId = null;
                else
                    headers.segmentId = segmentId;
               return headers;
            }
            // we overrit the header data with the respect to the operator key
            PrivateOperator privateOperator =  iOperatorHelper.GetOperatorInfoByKey(headers.authorization);
            if(privateOperator == null)
                return null;
            if(!privateOperator.getStatus().equalsIgnoreCase("Active")){
                throw new UnauthorizedException(CommonErrorMessages.UNAUTHORIZED_OPERATOR_IN_ACTIVE);
            }
            // The operator record replaces all three ids.
            headers.operatorId = privateOperator.operatorId;
            headers.businessId =privateOperator.businessId;
            headers.segmentId = privateOperator.segmentId;
            return headers;

        }catch (Exception e){
            // Any failure returns null, which every ValidateHeaders overload reports as missing
            // header values.
            e.printStackTrace();
            return null;
        }


    }

    ApiHeaders GetSessionHeaderData(String sessionToken,String JWTSecretKey) {

        // The secret is encoded as US-ASCII, so any non-ASCII character becomes '?' in the key
        // bytes.
        byte[] byteSecret = JWTSecretKey.getBytes(StandardCharsets.US_ASCII);
        try {
            Algorithm algorithm = Algorithm.HMAC256(byteSecret);
            // The token must carry a valid HMAC-SHA256 signature, and time claims get 1 second of
            // clock leeway. An invalid token throws, so null is returned and the caller reports
            // "Invalid session token".
            JWTVerifier verifier = JWT.require(algorithm)
                    .acceptLeeway(1)//for 1 seconds
                    .build();
            DecodedJWT jwt = verifier.verify(sessionToken);
            // JWT payloads are base64url encoded
            byte[] payload = Base64.getUrlDecoder().decode(jwt.getPayload());
            // The payload claims map onto ApiHeaders fields, so the token is expected to carry
            // api_key and merchant_id; the bytes are decoded with the platform default charset.
            return ObjMapper.getInstance().readValue(new String(payload), ApiHeaders.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders,boolean tap,String JWTSecretKey) {


        ApiHeaders headers = GetHeaderData(httpHeaders);
        if (headers != null) {
            ApiHeaders sessionHead = GetSessionHeaderData(headers.session_token,JWTSecretKey);
            return getObjectResponseEntity(tap, headers, sessionHead);

        }
        return _errorServices.Error(Errors.Headers_values_missing.getCode(), Errors.Headers_values_missing.toString(), "Header values are missing", HttpStatus.BAD_REQUEST);
    }

    /**
     * Checks run in order and stop at the first failure: token validity, API key match, merchant
     * match, then tap. For example, header merchant "A" with token merchant "B" gets "Api key
     * doesnt match with merchant id". Null means every check passed.
     */
    private ResponseEntity<Object> getObjectResponseEntity(boolean tap, ApiHeaders headers, ApiHeaders sessionHead) {

        if (sessionHead == null)
            return _errorServices.Error(Errors.Invalid_API_Key.getCode(), Errors.Invalid_API_Key.toString(), "Invalid session token", HttpStatus.UNAUTHORIZED);
        else if (!sessionHead.api_key.equals(headers.authorization))
            return _errorServices.Error(Errors.Invalid_API_Key.getCode(), Errors.Invalid_API_Key.toString(), "Api key doesnt match with session token", HttpStatus.UNAUTHORIZED);
        else if (!sessionHead.merchant_id.equals(headers.merchant_id))
            return _errorServices.Error(Errors.Invalid_API_Key.getCode(), Errors.Invalid_API_Key.toString(), "Api key doesnt match with merchant id", HttpStatus.UNAUTHORIZED);
        else if (tap) {
            // With tap set, only a token whose merchant id is "1300" passes.
            if (!sessionHead.merchant_id.equals("1300"))
                return _errorServices.Error(Errors.Invalid_API_Key.getCode(), Errors.Invalid_API_Key.toString(), "Api key is not authorized", HttpStatus.UNAUTHORIZED);
        }

        return null;
    }

    @Override
    public ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders, boolean tap) {
        ApiHeaders headers = GetHeaderData(httpHeaders);

        if (headers != null) {
            ApiHeaders sessionHead = GetSessionHeaderData(headers.session_token, jwtSecretKey);
            return getObjectResponseEntity(tap, headers, sessionHead);
        }
        return _errorServices.Error(Errors.Headers_values_missing.getCode(), Errors.Headers_values_missing.toString(), "Header values are missing", HttpStatus.BAD_REQUEST);
    }

    @Override
    public ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders, boolean tap, boolean operator) {
        ApiHeaders headers = GetHeaderData(httpHeaders,operator);
        if (headers != null) {
            ApiHeaders sessionHead = GetSessionHeaderData(headers.session_token, jwtSecretKey);
            return getObjectResponseEntity(tap, headers, sessionHead);
        }
        return _errorServices.Error(Errors.Headers_values_missing.getCode(), Errors.Headers_values_missing.toString(), "Header values are missing", HttpStatus.BAD_REQUEST);

    }

    /**
     * Posts the API key as the form field "key" to the gateway's /v2/gologin/session endpoint. Any
     * exception is swallowed, and null is returned.
     */
    private Session getLoginSession(String apiKey) {
        try {

            HttpHeaders headersCA = new HttpHeaders();

            headersCA.setAccept(Arrays.asList(MediaType.APPLICATION_FORM_URLENCODED));
            MultiValueMap<String, Object> body
                    = new LinkedMultiValueMap<>();

            body.add("key", apiKey);

            HttpEntity<MultiValueMap<String, Object>> entityToken = new HttpEntity<>(body, headersCA);

            return RestAPI.getInstance().exchange(RestAPI.getGatewayUrl() + "/v2/gologin/session", HttpMethod.POST, entityToken, Session.class).getBody();

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public HttpHeaders getSessionHeaders(String apiKey) {
        // Headers are built only when a session came back with status exactly "success"; otherwise
        // the result is null.
        Session session = this.getLoginSession(apiKey);
        if (session != null && session.status.equals("success")) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
            httpHeaders.set("merchant_id", session.data.merchant_id);
            httpHeaders.set("livemode", String.valueOf(session.data.live_mode));
            httpHeaders.set("session_token", session.data.session_token);
            // Sent as the bare key; since it has no space, GetHeaderData stores it whole.
            httpHeaders.set("Authorization", apiKey);

            return httpHeaders;

        }
        return null;

    }
}
