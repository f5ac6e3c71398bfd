// Stand-in for the platform's gateway (a sign-in service that can't be had here), for local runs only.
// Answers the session login and the operator look-up for the API keys in stubs/keys.properties,
// signing session tokens (HS256) with -Djwt.secret. Listens on 127.0.0.1, port -Dgateway.port (8089).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GatewayStub {

    static final Properties keys = new Properties();
    static String secret;

    public static void main(String[] args) throws IOException {
        secret = System.getProperty("jwt.secret");
        if (secret == null)
            throw new IllegalArgumentException("set the session token secret with -Djwt.secret");
        try (FileReader reader = new FileReader("stubs/keys.properties")) {
            keys.load(reader);
        }
        int port = Integer.getInteger("gateway.port", 8089);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/gologin/session", exchange -> {
            String key = key(exchange);
            String[] entry = entry(key);
            if (entry == null) {
                answer(exchange, 200, "{\"status\":\"fail\"}");
                return;
            }
            long now = System.currentTimeMillis() / 1000;
            String payload = "{\"api_key\":\"" + key + "\",\"merchant_id\":\"" + entry[0]
                    + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}";
            answer(exchange, 200, "{\"status\":\"success\",\"data\":{\"merchant_id\":\"" + entry[0]
                    + "\",\"live_mode\":" + entry[1] + ",\"session_token\":\"" + jwt(payload) + "\"}}");
        });
        server.createContext("/v2/operator", exchange -> {
            String[] entry = entry(key(exchange));
            if (entry == null || entry.length < 6) {
                answer(exchange, 404, "{}");
                return;
            }
            answer(exchange, 200, "{\"operatorId\":\"" + entry[2] + "\",\"businessId\":\"" + entry[3]
                    + "\",\"segmentId\":\"" + entry[4] + "\",\"status\":\"" + entry[5] + "\"}");
        });
        server.start();
        System.out.println("gateway stand-in on http://127.0.0.1:" + port);
    }

    // the form field "key" of the request
    static String key(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&"))
            if (field.startsWith("key="))
                return URLDecoder.decode(field.substring(4), StandardCharsets.UTF_8);
        return "";
    }

    // the key's line of the data file, split, or null for an unknown key
    static String[] entry(String key) {
        String value = keys.getProperty(key);
        return value == null ? null : value.split(",");
    }

    static String jwt(String payload) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String content = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
