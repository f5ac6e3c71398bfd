/*
 * Holds the fixed English error messages that services return when a request fails authorization
 * or field validation. The messages cover API keys and operators; missing, invalid or inactive ids
 * for businesses, entities, brands, wallets, branches, merchants and destinations; and providers,
 * country and nationality codes, auth sessions, documents, legacy ids, sectors, segments and
 * required fields. Each value is a compile-time constant, so callers receive the text directly and
 * nothing holds state.
 */
package company.tap.commondependencies.Constants;

/**
 * Has only static constants, so code reads them from the class and never needs an instance.
 */
public class CommonErrorMessages {

    public static final String  UNAUTHORIZED_API_KEY = "Api key is unauthorized to perform the operation";
    /**
     * HeaderService puts this text in the UnauthorizedException it raises when an operator's
     * status is anything other than "Active".
     */
    public static final String  UNAUTHORIZED_OPERATOR_IN_ACTIVE = "Api key is unauthorized to perform the operation, Operator InActive";

    public static final String INVALID_BUSINESS_ID = "Invalid Business Id";
    public static final String IN_ACTIVE_BUSINESS = "Business is In Active";
    public static final String REQUIRED_BUSINESS_ID = "Business Id Required";
    public static final String INVALID_ENTITY_ID = "Invalid Entity Id";
    public static final String IN_ACTIVE_ENTITY = "Entity is In Active";
    public static final String REQUIRED_ENTITY_ID = "Entity Id Required";
    /**
     * Uses the snake_case field names business_entity_id and business_id instead of the spaced
     * wording of its neighbours, so clients see those field names in the message.
     */
    public static final String MISMATCH_ENTITY ="business_entity_id doesn't belong to business_id";
    public static final String INVALID_BRAND_ID = "Invalid Brand Id";
    public static final String IN_ACTIVE_BRAND = "Brand is In Active";
    public static final String REQUIRED_BRAND_ID = "Brand Id Required";
    public static final String INVALID_WALLET_ID = "Invalid Wallet Id";
    public static final String IN_ACTIVE_WALLET = "Wallet is In Active";
    public static final String REQUIRED_WALLET_ID = "Wallet Id Required";
    public static final String INVALID_BRANCH_ID = "Invalid Branch Id";
    public static final String IN_ACTIVE_BRANCH = "Branch is In Active";
    public static final String REQUIRED_BRANCH_ID = "Branch Id Required";
    public static final String REQUIRED_BRANCH_NAME = "Branch Name Required";
    public static final String INVALID_MERCHANT_ID = "Invalid Merchant Id";
    public static final String IN_ACTIVE_MERCHANT = "Merchant is In Active";
    public static final String REQUIRED_MERCHANT_ID = "Merchant Id Required";
    public static final String INVALID_DESTINATION_ID = "Invalid Destination Id";
    public static final String IN_ACTIVE_DESTINATION = "Destination is In Active";
    public static final String REQUIRED_DESTINATION_ID = "Destination Id Required";

    /**
     * Provider and wallet-provider messages, kept apart from the id groups above.
     */
    public static final String REQUIRED_PROVIDER = "Provider Required";
    public static final String INVALID_PROVIDER = "Invalid Provider";
    public static final String MISMATCH_WALLET_PROVIDER ="Wallet Id does not belong to provide";

    /**
     * ISO2 and ISO3 variants are separate, so a caller can report which code length it expected.
     */
    public static final String INVALID_ISO3_COUNTRY_CODE = "Invalid ISO3 Country Code";
    public static final String INVALID_ISO2_COUNTRY_CODE = "Invalid ISO2 Country Code";

    /**
     * Written as a full sentence for the end user, unlike the short labels around it.
     */
    public static final String PROHIBITED_COUNTRY = "This services are not operated in th country you requested. Please contact our support team";
    public static final String INVALID_AUTH_SESSION ="Invalid Auth session";
    public static final String INVALID_DOCUMENT ="Invalid Documents";
    public static final String INVALID_IDENTIFICATION_DOCUMENT ="Invalid Identification Documents";
    public static final String INVALID_LEGACY_ID = "Invalid Legacy Id";
    public static final String INVALID_ISO3_NATIONALITY = "Invalid ISO3 Nationality";
    public static final String INVALID_ISO2_NATIONALITY = "Invalid ISO2 Nationality";

    public static final String INVALID_SECTOR_ID = "Invalid sector Id";
    public static final String INVALID_SEGMENT_ID = "Invalid Segment Id";

    /**
     * Covers any missing required field in general, with no field named in the text.
     */
    public static final String REQUIRED_FILEDS_MISSING = "Required fields missing, please check";
}
