/*
 * reads, checks and fetches the platform's request headers. GetHeaderData maps them to ApiHeaders,
 * ValidateHeaders returns null when they pass and an error reply otherwise, and getSessionHeaders
 * builds them for an API key. HeaderServiceTest shows each case.
 */
package company.tap.commondependencies.Headers;

import company.tap.commondependencies.ApiModels.ApiHeaders;

import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

public interface IHeaderService {
    ApiHeaders GetHeaderData(HttpHeaders request);

    ApiHeaders GetHeaderData(HttpHeaders request, boolean operator);

    ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders, boolean tap, String JWTSecretKey);

    ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders, boolean tap);

    ResponseEntity<Object> ValidateHeaders(HttpHeaders httpHeaders, boolean tap, boolean operator);

    HttpHeaders getSessionHeaders(String apiKey);
}
