/*
 * Holds a legal entity's details as a Jackson-mapped object: name, country, tax number and
 * signatories, with nested License, Capital and Relations records and settlement and
 * billing-address objects. Lombok generates accessors, no-arg and all-args constructors and a
 * builder for each class. @JsonProperty maps the snake_case JSON names, and null fields are left
 * out when serialized.
 */
package company.tap.commondependencies.ApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiEntityData {
    @JsonProperty("legal_name")
    public String legalName;
    public String Country;
    public String type;
    @JsonProperty("not_for_profit")
    public String notForProfit;

    public License license;
    public Capital capital;
    public Relations relations;
    @JsonProperty("tax_number")
    public String taxNumber;
    @JsonProperty("opened_by")
    public String openedBy;
    @JsonProperty("signed_by")
    public String signedBy;
    @JsonProperty("settlement_by")
    public String settlementBy;

    public ApiSettlement settlement;
    public String activities;
    @JsonProperty("billing_address")
    public ApiAddress billingAddress;





    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class License {

        public String status;
        public String provider;
        public String type;
        public String number;
        @JsonProperty("additional_info")
        public String additionalInfo;
        @JsonProperty("issuing_date")
        public String issuingDate;
        /**
         * Issuing and expiry dates are plain strings, so no date format is parsed or checked here.
         */
        @JsonProperty("expiry_date")
        public String expiryDate ;



    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Capital {
        /**
         * Capital amounts are strings, so values pass through without numeric parsing or rounding.
         */
        public String paid;
        public String subscribed;
        public String announced;
        public String shares;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Relations {
        public String name;
        @JsonProperty("type")
        public String type;
        @JsonProperty("type_id")
        public String typeId;
        /**
         * Like notForProfit, this flag is held as a String rather than a boolean.
         */
        @JsonProperty("is_external")
        public String isExternal;
    }


}
