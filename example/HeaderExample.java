// What a consuming service does with the library: scan it, take IHeaderService,
// get the session headers for an API key, validate them and read them.
// Usage: java -cp <library classpath> -Dgateway.url=... -Djwt.secret=... example/HeaderExample.java API_KEY

import company.tap.commondependencies.Headers.IHeaderService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.HttpHeaders;

public class HeaderExample {

    public static void main(String[] args) {
        // a service brings its own Log4j backend; the example logs through Log4j's simple one
        System.setProperty("log4j2.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
        // Scanning the package registers the library's services as beans; try-with-resources
        // closes the context on every exit.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("company.tap.commondependencies")) {
            IHeaderService headerService = context.getBean(IHeaderService.class);
            // Throws ArrayIndexOutOfBoundsException when no API key argument is given.
            HttpHeaders headers = headerService.getSessionHeaders(args[0]);
            System.out.println("getSessionHeaders: " + headers);
            // Null means the gateway returned no session for the key.
            if (headers == null)
                return;
            // Null means the headers passed; anything else is the error response.
            Object error = headerService.ValidateHeaders(headers, false, System.getProperty("jwt.secret"));
            System.out.println("ValidateHeaders: " + (error == null ? "null (valid)" : error));
            System.out.println("GetHeaderData(headers, true): " + headerService.GetHeaderData(headers, true));
        }
    }
}
