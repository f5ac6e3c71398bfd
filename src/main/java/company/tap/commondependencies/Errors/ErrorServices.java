/*
 * builds the JSON error replies. Error puts code, error and description into a LinkedHashMap, so
 * they are written in that order, and returns the map with the given status and an
 * application/json content type.
 */
package company.tap.commondependencies.Errors;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * package-private, so other code reaches it only as the IErrorServices bean found by component
 * scanning
 */
@Service
class ErrorServices implements IErrorServices {

    @Override
    public ResponseEntity<Object> Error(String code, String error, String description, HttpStatus status) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("error", error);
        body.put("description", description);
        return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON).body(body);
    }
}
