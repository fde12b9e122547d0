/*
 * Stand-in for the town council's web services, which can't be had here: a small real server on
 * this machine's loopback (the JDK's com.sun.net.httpserver) serving the /webservices endpoints the
 * app calls, from the data files in stubs/data and from what the app has sent it, and the pictures
 * under /uploads.
 * Run on its own: java -cp <test classpath> stub.StubServer [port]   (default 8089)
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** One parsed request: its path, query and form or multipart fields, and uploaded files. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public final List<Map<String, Object>> users;
    /** The device tokens the app has registered, each with the fields it sent. */
    public final List<Map<String, String>> tokens = Collections.synchronizedList(new ArrayList<>());
    /** The notifications the town has sent; a test adds one as the town would before its push. */
    public List<Map<String, Object>> notifications;
    /** Salts handed out at login, by user id. */
    public final Map<Integer, String> salts = Collections.synchronizedMap(new LinkedHashMap<>());

    public StubServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("stub.data", "stubs/data"));
        users = load("users.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        route("POST /webservices/login/token", this::registerToken);
        route("POST /webservices/user/profile/get", this::profile);
        route("GET /uploads/*", this::upload);
        // The endpoints of each area, one class each beside this one.
        NotificationEndpoints.register(this);
        SuggestionEndpoints.register(this);
        NewsEndpoints.register(this);
        EdictsEndpoints.register(this);
        InformationEndpoints.register(this);
        EventsEndpoints.register(this);
        UserEndpoints.register(this);
        IncidenceEndpoints.register(this);
    }

    public void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address to give the app's "borriana.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    List<Map<String, Object>> load(String file) throws IOException {
        Type type = new TypeToken<List<Map<String, Object>>>() { }.getType();
        String json = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
        return Collections.synchronizedList(GSON.fromJson(json, type));
    }

    // ---- sessions ------------------------------------------------------------------------

    static int id(Map<String, Object> row) {
        return ((Number) row.get("id")).intValue();
    }

    Map<String, Object> user(int id) {
        synchronized (users) {
            for (Map<String, Object> user : users) {
                if (id(user) == id) {
                    return user;
                }
            }
        }
        return null;
    }

    /** Checks a password as the login endpoint does and hands out a fresh salt; null if refused. */
    public String login(String email, String password) {
        synchronized (users) {
            for (Map<String, Object> user : users) {
                if (email.equalsIgnoreCase((String) user.get("email")) && password.equals(user.get("password"))) {
                    byte[] bytes = new byte[12];
                    random.nextBytes(bytes);
                    StringBuilder salt = new StringBuilder();
                    for (byte b : bytes) {
                        salt.append(String.format("%02x", b));
                    }
                    salts.put(id(user), salt.toString());
                    return salt.toString();
                }
            }
        }
        return null;
    }

    /** The id of the user with this e-mail, or -1. */
    public int idOf(String email) {
        synchronized (users) {
            for (Map<String, Object> user : users) {
                if (email.equalsIgnoreCase((String) user.get("email"))) {
                    return id(user);
                }
            }
        }
        return -1;
    }

    /** The user a request's id and salt name, or null when they don't match a session. */
    Map<String, Object> session(Request request) {
        int id = request.getInt("id");
        String salt = salts.get(id);
        return salt != null && salt.equals(request.get("salt")) ? user(id) : null;
    }

    static Map<String, Object> code(int code) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        return answer;
    }

    static Map<String, Object> status(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    // ---- endpoints -----------------------------------------------------------------------

    Object registerToken(Request request) {
        if (request.get("token").isEmpty()) {
            return status(400, "token");
        }
        synchronized (tokens) {
            tokens.removeIf(t -> t.get("token").equals(request.get("token")));
            tokens.add(new LinkedHashMap<>(request.params));
        }
        return status(200, "OK");
    }

    Object profile(Request request) {
        Map<String, Object> user = session(request);
        if (user == null) {
            return code(403);
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String key : new String[]{"name", "surname", "email", "avatar", "avatar_thumb", "telephone"}) {
            profile.put(key, user.get(key));
        }
        return profile;
    }

    /** A picture under /uploads: the bytes the app uploaded to that path, else the placeholder. */
    Object upload(Request request) throws IOException {
        byte[] photo = IncidenceEndpoints.photos.get(request.path);
        return photo != null ? photo : Files.readAllBytes(dataDir.resolve("placeholder.png"));
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Handler handler = routes.get(request.method + " " + path);
        String prefix = path;
        while (handler == null && prefix.lastIndexOf('/') > 0) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            handler = routes.get(request.method + " " + prefix + "/*");
        }
        int code = 200;
        Object answer;
        try {
            answer = handler == null ? null : handler.handle(request);
            if (answer == null) {
                code = 404;
                answer = status(404, "Not found");
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = status(500, String.valueOf(e));
        }
        byte[] out;
        String contentType;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            contentType = out.length > 0 && out[0] == (byte) 0xFF ? "image/jpeg" : "image/png";
        } else {
            out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            contentType = answer instanceof String && !((String) answer).startsWith("{") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            if (headers.contains("filename=")) {
                request.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("Stub server listening on " + server.url());
    }
}
