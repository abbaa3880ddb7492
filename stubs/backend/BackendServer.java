/*
 * Stand-in for the app's REST backend (app/config/UrlProvider, app/network/api/ApiService).
 * A small HTTP server on 127.0.0.1 that keeps one institute's data in memory, loaded at start
 * from a JSON data file, and answers the app's calls from it. Each endpoint is a route in the
 * table below (method + path pattern -> handler); each group of endpoints is a class (StartRoutes,
 * BatchRoutes, ...) registered in the constructor.
 *
 *   java -cp <classes>:<gson.jar> backend.BackendServer --port 8080 --data stubs/backend/sample-data.json
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Answers one call; returns the whole response body (usually {@link #ok}). */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** Thrown by a handler to answer with an HTTP error and {"message": ...}. */
    public static class ApiException extends RuntimeException {
        final int status;

        public ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Thrown by a handler that does not answer this call (such as a GraphQL query of another
     * area), so that the next route registered for the same endpoint gets it.
     */
    public static class Pass extends RuntimeException {
        public Pass(String message) {
            super(message);
        }
    }

    /** One incoming call: path parameters, query, headers and the JSON body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query;
        final Headers headers;
        final String rawBody;

        Request(String method, String path, Map<String, String> query, Headers headers, String rawBody) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.rawBody = rawBody;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The access token the app sends with signed-in calls. */
        public String token() {
            String token = header("x-access-token");
            return token != null ? token : header("x-wl-access-token");
        }

        /** The body as a JSON object; an empty body reads as {}. */
        public JsonObject body() {
            if (rawBody == null || rawBody.trim().isEmpty()) return new JsonObject();
            JsonElement element = JsonParser.parseString(rawBody);
            if (!element.isJsonObject()) throw new ApiException(400, "Expected a JSON object");
            return element.getAsJsonObject();
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Map<String, String> fixedQuery;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Map<String, String> fixedQuery, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.fixedQuery = fixedQuery;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().create();

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public BackendServer(int port, Store store) throws IOException {
        this.store = store;
        new StartRoutes(store).register(this);
        new BatchRoutes(store).register(this);
        new AttendanceRoutes(store).register(this);
        new StudentRoutes(store).register(this);
        new ScheduleRoutes(store).register(this);
        new TestRoutes(store).register(this);
        new HomeworkRoutes(store).register(this);
        new FeeRoutes(store).register(this);
        new NoticeRoutes(store).register(this);
        new ChatRoutes(store).register(this);
        new LiveClassRoutes(store).register(this);
        new CourseRoutes(store).register(this);
        new ProfileRoutes(store).register(this);
        new CouponRoutes(store).register(this);
        new NotificationRoutes(store).register(this);
        new ParentRoutes(store).register(this);
        new AccountRoutes(store).register(this);
        new EnquiryRoutes(store).register(this);
        new WalletRoutes(store).register(this);
        new DashboardRoutes(store).register(this);
        new MembershipRoutes(store).register(this);
        new SurveyRoutes(store).register(this);
        new FreeTestRoutes(store).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/socket.io/", new ChatSocket(store)::handle);
        ResourceRoutes resources = new ResourceRoutes(store);
        resources.register(this);
        http.createContext("/files/", resources::serveFile);
        http.createContext("/uploads/", resources::serveFile);
        new VideoRoutes(store).register(this);
        http.setExecutor(executor);
    }

    public BackendServer(int port, Path dataFile) throws IOException {
        this(port, Store.load(dataFile));
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The port it listens on (the one chosen by the system when started with port 0). */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * Adds a route. The path is written as in ApiService: "v2/users/{userId}" or
     * "/fees/summary?type=paid"; a leading slash makes no difference, and a fixed query
     * value must match too.
     */
    public void route(String method, String path, Handler handler) {
        String[] parts = path.split("\\?", 2);
        Map<String, String> fixedQuery = parts.length > 1 ? parseQuery(parts[1]) : new HashMap<>();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(normalize(parts[0]));
        StringBuilder regex = new StringBuilder();
        int last = 0;
        String template = normalize(parts[0]);
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, fixedQuery, handler));
    }

    /** The standard envelope the app's BaseResponseModel reads: {"message": ..., "data": ...}. */
    public static JsonObject ok(JsonElement data, String message) {
        JsonObject body = new JsonObject();
        if (message != null) body.addProperty("message", message);
        if (data != null) body.add("data", data);
        return body;
    }

    public static JsonObject ok(JsonElement data) {
        return ok(data, "Success");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = normalize(exchange.getRequestURI().getRawPath());
            Request request = new Request(exchange.getRequestMethod(), decode(path),
                    parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(),
                    readAll(exchange.getRequestBody()));
            Route route = find(request, 0);
            if (route == null) throw new ApiException(404, "No such endpoint: " + request.method + " " + path);
            // One call at a time works on the data, so handlers need no locking of their own.
            synchronized (store) {
                body = null;
                while (body == null) {
                    try {
                        body = route.handler.handle(request);
                    } catch (Pass pass) {
                        // The handler leaves the call to the next route of the same endpoint.
                        route = find(request, routes.indexOf(route) + 1);
                        if (route == null) throw new ApiException(404, pass.getMessage());
                    }
                }
            }
        } catch (ApiException e) {
            status = e.status;
            body = ok(null, e.getMessage());
        } catch (RuntimeException e) {
            // A body or parameter of the wrong type is the caller's fault; anything else is ours.
            boolean badInput = e instanceof com.google.gson.JsonParseException || e instanceof NumberFormatException
                    || e instanceof IllegalStateException || e instanceof UnsupportedOperationException;
            status = badInput ? 400 : 500;
            body = ok(null, String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(Request request, int from) {
        for (Route route : routes.subList(from, routes.size())) {
            if (!route.method.equalsIgnoreCase(request.method)) continue;
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            boolean queryMatches = true;
            for (Map.Entry<String, String> e : route.fixedQuery.entrySet()) {
                if (!e.getValue().equals(request.query.get(e.getKey()))) queryMatches = false;
            }
            if (!queryMatches) continue;
            request.params.clear();
            for (int i = 0; i < route.names.size(); i++) request.params.put(route.names.get(i), m.group(i + 1));
            return route;
        }
        return null;
    }

    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Usage: BackendServer --port 8080 --data stubs/backend/sample-data.json */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String data = "stubs/backend/sample-data.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = args[i + 1];
            else throw new IllegalArgumentException("Unknown option " + args[i]);
        }
        BackendServer server = new BackendServer(port, Paths.get(data)).start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getPort() + "/ with " + data);
    }
}
