/*
 * error kinds with their codes; the test shows a constant's name used as the reply's error text
 */
package company.tap.commondependencies.Errors;

public enum Errors {
    Headers_values_missing("1101"),
    Invalid_API_Key("1102");

    private final String code;

    Errors(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
