/*
 * Holds a company's name, licence, signatory, VAT and address details; Lombok supplies accessors,
 * and Jackson skips null fields when serializing.
 */
package company.tap.commondependencies.goSellModels;

import com.fasterxml.jackson.annotation.JsonInclude;

import company.tap.commondependencies.ApiModels.ApiAddress;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class goSellCorporateInfo {
    public String name;
    public String license_number;
    public String license_copy;
    public String authorized_signatory_copy;
    public String license_copy_url;
    public String authorized_signatory_copy_url;
    public String vat_no;
    /**
     * The only field here that is not a String; its type comes from the shared ApiModels package.
     */
    public ApiAddress address;
}
