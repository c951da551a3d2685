/*
 * Stand-in for the school server that the app posts its leave requests to (string base_urll,
 * http://localhost:8089/api). The real server can't be had here; this one does the same job for
 * the app: it reads the form the app sends, refuses a request that lacks username, from, to or
 * reason (success 0, with the reason why), records an accepted one and answers success 1.
 *
 * Start: java stubs/LeaveServer.java [port]   (port 8089 unless given)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeaveServer {

    private static final List<Map<String, String>> accepted = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api", exchange -> {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json = answer(form);
            System.out.println(form + " -> " + json);
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Leave stand-in server on http://localhost:" + port + "/api");
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static synchronized String answer(Map<String, String> form) {
        for (String field : new String[]{"username", "from", "to", "reason"}) {
            if (form.getOrDefault(field, "").trim().isEmpty())
                return json(0, "Leave request refused: " + field + " is missing");
        }
        accepted.add(form);
        return json(1, "Leave request " + accepted.size() + " from " + form.get("from") + " to " + form.get("to")
                + " has been sent for approval");
    }

    private static String json(int success, String message) {
        String escaped = message.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"success\":" + success + ",\"successMsg\":\"" + escaped + "\"}";
    }
}
