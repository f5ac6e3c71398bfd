/*
 * Carries extra personal and employment details for an individual as JSON, leaving out null
 * fields, while Lombok's @Data supplies accessors, equality and toString. Income sources and
 * occupation reuse the nested id-plus-names type.
 */
package company.tap.commondependencies.ApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiIndividualAdditionalInfo extends ApiBaseModel {
    @JsonProperty("source_income")
    public List<StandardName> sourceOfIncome;
    @JsonProperty("actual_income")
    public String actualIncome;
    @JsonProperty("employer_name")
    public String employerName;
    @JsonProperty("employer_city")
    public String employerCity;
    @JsonProperty("employer_country")
    public String employerCountry;
    /**
     * The key keeps uppercase PEP, so incoming JSON must match that exact casing.
     */
    @JsonProperty("is_relative_PEP")
    public Boolean isRelativePEP;
    @JsonProperty("is_influencer")
    public Boolean isInfluencer;
    public StandardName occupation;
    @JsonProperty("lead_id")
    public String leadId;

    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class StandardName{
        @JsonProperty("id")
        public String id;
        @JsonProperty("name")
        private Map<String, String> name;
    }
}
