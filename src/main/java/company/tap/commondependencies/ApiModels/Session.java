/*
 * matches the session-login reply the test's gateway sends: a status and, under data, the merchant
 * id, live-mode flag and session token
 */
package company.tap.commondependencies.ApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Session {
    public String status;
    public SessionData data;

    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SessionData {
        public String merchant_id;
        public boolean live_mode;
        public String session_token;
    }
}
