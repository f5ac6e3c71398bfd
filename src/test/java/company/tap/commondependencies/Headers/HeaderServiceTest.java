/*
 * drives the real header service from a Spring context that scans the whole package, covering how
 * headers are read with and without the operator look-up, how they are validated against a signed
 * session token, and how session headers are fetched. Gateway calls go to a MockRestServiceServer
 * bound to the shared RestAPI RestTemplate. Each test binds its own server, because a new binding
 * replaces whichever one an earlier test left behind. The jwt.secret property and the token helper
 * share one secret, so validation passes unless a test changes the key, merchant, secret or tap
 * flag.
 */
package company.tap.commondependencies.Headers;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import company.tap.commondependencies.ApiModels.ApiHeaders;
import company.tap.commondependencies.Helpers.RestAPI;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.test.web.client.MockRestServiceServer;

/**
 * the scan wires the service under test with the real error and operator beans; jwt.secret goes
 * into the test's Spring environment, so the overloads without a secret argument can find it
 */
@SpringJUnitConfig(HeaderServiceTest.Config.class)
@TestPropertySource(properties = "jwt.secret=" + HeaderServiceTest.SECRET)
class HeaderServiceTest {

    @Configuration
    @ComponentScan("company.tap.commondependencies")
    static class Config {
    }

    /**
     * a compile-time constant, because the annotation on the class needs one to build its property
     * string
     */
    static final String SECRET = "test-secret";

    @Autowired
    IHeaderService headerService;

    /**
     * HS256 token with the api_key and merchant_id claims that validation compares, issued now and
     * valid for 60 seconds; taking the secret as a parameter lets a test sign with one secret and
     * validate with another
     */
    static String token(String apiKey, String merchantId, String secret) {
        return JWT.create().withClaim("api_key", apiKey).withClaim("merchant_id", merchantId)
                .withIssuedAt(new Date()).withExpiresAt(new Date(System.currentTimeMillis() + 60000))
                .sign(Algorithm.HMAC256(secret));
    }

    /**
     * builds headers as a client sends them: Authorization as Bearer plus the key, livemode and
     * merchant_id in single quotes, and the session token as given. readsHeaders shows that
     * GetHeaderData strips both, e.g. Bearer sk_key gives sk_key and '1300' gives 1300.
     */
    static HttpHeaders headers(String apiKey, String merchantId, String sessionToken) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", "Bearer " + apiKey);
        headers.set("livemode", "'true'");
        headers.set("merchant_id", "'" + merchantId + "'");
        headers.set("session_token", sessionToken);
        return headers;
    }

    static MockRestServiceServer gateway(String path, String key, String json) {
        MockRestServiceServer server = MockRestServiceServer.bindTo(RestAPI.getInstance()).build();
        // the URL check runs when the request is made, so it fails unless the address is RestAPI's
        // default gateway base plus the path, which applies because the tests set no gateway.url;
        // the key must also arrive as a form field
        server.expect(request -> assertEquals("https://api.gateway.example" + path, request.getURI().toString()))
                .andExpect(content().formDataContains(Map.of("key", key)))
                .andRespond(json == null ? withStatus(HttpStatus.NOT_FOUND) : withSuccess(json, MediaType.APPLICATION_JSON));
        return server;
    }

    @Test
    void readsHeaders() {
        // the token is quoted here to show the quotes are stripped, giving tok
        HttpHeaders request = headers("sk_key", "1300", "'tok'");
        // a bracketed list of quoted items, read back as the array read, write
        request.set("permissions", "['read','write']");
        ApiHeaders headers = headerService.GetHeaderData(request);
        assertEquals("sk_key", headers.authorization);
        // no lang_code or isTap header is set, so EN and true are the values GetHeaderData fills
        // in when they are absent
        assertEquals("EN", headers.lang_code);
        assertTrue(headers.live_mode);
        assertEquals("1300", headers.merchant_id);
        assertTrue(headers.isTap);
        assertEquals("tok", headers.session_token);
        assertArrayEquals(new String[]{"read", "write"}, headers.permissions);

        // a missing session token makes the whole result null, not just that one field
        request.remove("session_token");
        assertNull(headerService.GetHeaderData(request));
    }

    @Test
    void readsOperatorHeaders() {
        HttpHeaders request = headers("op_key", "2000", "tok");
        request.set("operatorId", "op_1");
        request.set("businessId", "bus_1");
        // a blank value, which the assertNull below shows is read as no segment at all
        request.set("segmentId", " ");
        // operatorId is present, so the ids come from the headers and no gateway reply is set up
        ApiHeaders headers = headerService.GetHeaderData(request, true);
        assertEquals("op_1", headers.operatorId);
        assertEquals("bus_1", headers.businessId);
        assertNull(headers.segmentId);

        request.remove("operatorId");
        // without operatorId the service looks the operator up by the Authorization key; bus_1
        // from the headers gives way to bus_2 from the reply
        MockRestServiceServer server = gateway("/v2/operator", "op_key",
                "{\"status\":\"Active\",\"operatorId\":\"op_2\",\"businessId\":\"bus_2\",\"segmentId\":\"seg_2\"}");
        headers = headerService.GetHeaderData(request, true);
        // fails unless exactly the one expected request was sent
        server.verify();
        assertEquals("op_2", headers.operatorId);
        assertEquals("bus_2", headers.businessId);
        assertEquals("seg_2", headers.segmentId);

        // a record whose status is InActive counts as no operator, so the call returns null
        gateway("/v2/operator", "op_key", "{\"status\":\"InActive\",\"operatorId\":\"op_2\"}");
        assertNull(headerService.GetHeaderData(request, true));
        // a 404 makes OperatorHelper return null, and GetHeaderData then returns null as well
        gateway("/v2/operator", "op_key", null);
        assertNull(headerService.GetHeaderData(request, true));
    }

    @Test
    void validatesHeadersAgainstSessionToken() {
        // one token for key sk_key and merchant 2000; each 401 case below changes exactly one
        // input: the key, the merchant, the secret, then the tap flag
        String token = token("sk_key", "2000", SECRET);
        assertNull(headerService.ValidateHeaders(headers("sk_key", "2000", token), false, SECRET));
        assertEquals(HttpStatus.UNAUTHORIZED, headerService.ValidateHeaders(headers("other_key", "2000", token), false, SECRET).getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED, headerService.ValidateHeaders(headers("sk_key", "3000", token), false, SECRET).getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED, headerService.ValidateHeaders(headers("sk_key", "2000", token), false, "other-secret").getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED, headerService.ValidateHeaders(headers("sk_key", "2000", token), true, SECRET).getStatusCode());
        // the overloads without a secret take jwt.secret; operator false looks up no operator
        assertNull(headerService.ValidateHeaders(headers("sk_key", "2000", token), false));
        // a server with no expectations fails any request and replaces whatever server an earlier
        // test left on the shared RestTemplate
        MockRestServiceServer.bindTo(RestAPI.getInstance()).build();
        assertNull(headerService.ValidateHeaders(headers("sk_key", "2000", token), false, false));

        // no headers at all gives 400, not 401; the body is ErrorServices' map, and comparing it
        // with Map.of means key order does not matter
        ResponseEntity<Object> missing = headerService.ValidateHeaders(new HttpHeaders(), false, SECRET);
        assertEquals(HttpStatus.BAD_REQUEST, missing.getStatusCode());
        assertEquals(Map.of("code", "1101", "error", "Headers_values_missing", "description", "Header values are missing"), missing.getBody());
    }

    @Test
    void getsSessionHeaders() {
        // the fields under data in this reply become the headers checked below
        gateway("/v2/gologin/session", "sk_key",
                "{\"status\":\"success\",\"data\":{\"merchant_id\":\"2000\",\"live_mode\":true,\"session_token\":\"tok\"}}");
        HttpHeaders headers = headerService.getSessionHeaders("sk_key");
        // the header is the bare key with no Bearer prefix, yet sessionHeadersPassValidation shows
        // that validation still accepts it
        assertEquals("sk_key", headers.getFirst("Authorization"));
        assertEquals("2000", headers.getFirst("merchant_id"));
        assertEquals("tok", headers.getFirst("session_token"));

        // a fail status with no data gives null instead of headers
        gateway("/v2/gologin/session", "sk_key", "{\"status\":\"fail\"}");
        assertNull(headerService.getSessionHeaders("sk_key"));
    }

    @Test
    void sessionHeadersPassValidation() {
        // the reply carries live_mode false and a token signed for the same key and merchant, so
        // the fetched headers must validate with null
        gateway("/v2/gologin/session", "sk_key", "{\"status\":\"success\",\"data\":{\"merchant_id\":\"2000\",\"live_mode\":false,\"session_token\":\""
                + token("sk_key", "2000", SECRET) + "\"}}");
        assertNull(headerService.ValidateHeaders(headerService.getSessionHeaders("sk_key"), false, SECRET));
    }
}
