/*
 * Holds a person's contact, login and identity-document details as plain string fields, with
 * Lombok generating accessors, equals, hashCode and toString.
 */
package company.tap.commondependencies.goSellModels;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

/**
 * Null fields are left out of the serialized JSON, so unset values are absent rather than written
 * as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class goSellContactInfo {
    public String first_name;
    public String last_name;
    public String email_address;
    public String mobile_number;
    public String password;
    public String id_number;
    public String id_front_copy;
    public String id_back_copy;
    public String id_front_copy_url;
    public String id_back_copy_url;
    public String is_owner;
    public String is_otp_verified;
    public String national_id;
    public String freelance_number;
    public String dob;
    public String nationality;
    public String mobile_country_code;
    public String id_expiry;
}
