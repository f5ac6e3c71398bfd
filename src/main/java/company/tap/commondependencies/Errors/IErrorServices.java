/*
 * contract for building an error reply from a code, error name, description and HTTP status
 */
package company.tap.commondependencies.Errors;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public interface IErrorServices {
    ResponseEntity<Object> Error(String code, String error, String description, HttpStatus status);
}
