/*
 * flat holder for the values IHeaderService.GetHeaderData reads out of request headers. Lombok
 * adds the accessors, and Jackson leaves out null fields, but the three primitive booleans can
 * never be null and so are always written.
 */
package company.tap.commondependencies.ApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiHeaders {
    public String authorization;
    public String lang_code;
    public boolean live_mode;
    public String merchant_id;
    public boolean isTap;
    public String session_token;
    public String[] permissions;
    public String permission;
    public String channel_id;
    public String network_id;
    public String terminal_id;
    public boolean customer_checked;
    public String appAuthorization;
    public String operatorId;
    public String businessId;
    public String segmentId;
    public String api_key;
}
