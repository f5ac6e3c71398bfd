/*
 * unchecked exception that carries only a message, so callers need not declare it
 */
package company.tap.commondependencies.exceptions;

public class UnauthorizedException extends RuntimeException {
    public UnauthorizedException(String message) {
        super(message);
    }
}
