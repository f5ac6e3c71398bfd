/*
 * looks up, by API key, the operator record that owns it
 */
package company.tap.commondependencies.Operator;

public interface IOperatorHelper {
    PrivateOperator GetOperatorInfoByKey(String key);
}
