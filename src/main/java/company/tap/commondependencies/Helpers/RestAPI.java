package company.tap.commondependencies.Helpers;

import org.springframework.web.client.RestTemplate;

public class RestAPI {

    private static final RestTemplate instance = new RestTemplate();

    public static RestTemplate getInstance() {
        return instance;
    }
}
