/*
 * operator record from the gateway; in HeaderServiceTest an InActive status makes GetHeaderData
 * with operator return null
 */
package company.tap.commondependencies.Operator;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrivateOperator {
    public String status;
    public String operatorId;
    public String businessId;
    public String segmentId;
}
