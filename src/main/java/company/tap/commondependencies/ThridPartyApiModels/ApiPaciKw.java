/*
 * Holds one person's identity, contact, card and address details as a plain data object for JSON
 * mapping, with no logic of its own; callers fill or read its public fields directly or through
 * accessors.
 */
package company.tap.commondependencies.ThridPartyApiModels;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.Date;

/**
 * Jackson omits null fields when writing this object, so a partly filled record emits only the
 * keys that were set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ApiPaciKw {

    public String civilID;
    public String fullNameAr;
    public String fullNameEn;
    public String nationalityEn;
    public String nationalityAr;
    public Date birthDate;
    public String gender;
    public String mobileNumber;
    public String emailAddress;
    public String bloodGroup;
    public String photo;
    public Date cardExpiryDate;
    public String documentNumber;
    public String passportNumber;
    public String governerate;
    public String area;
    public String paciBuildingNumber;
    public String buildingType;
    public String floorNumber;
    public String buildingNumber;
    public String blockNumber;
    public String unitNumber;
    public String streetName;
    public String unitType;
    public Date civilIdExpiryDate;
    public String moiReference;
    public String sponsorName;
    public Date created;
    public Date updated;

}
