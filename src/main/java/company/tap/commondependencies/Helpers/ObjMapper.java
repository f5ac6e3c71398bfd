package company.tap.commondependencies.Helpers;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class ObjMapper {

    // session tokens carry claims (iat, exp, ...) that the models have no field for
    private static final ObjectMapper instance = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Shared mapper; changing its configuration affects every caller, including the JSON tests.
     */
    public static ObjectMapper getInstance() {
        return instance;
    }
}
