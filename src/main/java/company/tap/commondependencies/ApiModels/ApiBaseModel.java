/*
 * model type with no fields; Lombok adds the accessors and Jackson leaves null fields out
 */
package company.tap.commondependencies.ApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiBaseModel {
}
