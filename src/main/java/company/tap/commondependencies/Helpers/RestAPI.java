package company.tap.commondependencies.Helpers;

import org.springframework.web.client.RestTemplate;

public class RestAPI {

    /**
     * Tests bind MockRestServiceServer to this shared instance; another RestTemplate would bypass
     * their mocks.
     */
    private static final RestTemplate instance = new RestTemplate();

    public static RestTemplate getInstance() {
        return instance;
    }

    // base address of the platform's gateway, set with -Dgateway.url
    public static String getGatewayUrl() {
        return System.getProperty("gateway.url", "https://api.gateway.example");
    }
}
