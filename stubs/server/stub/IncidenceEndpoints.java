/*
 * Part of the stand-in web services (see StubServer): incidence categories, and the incidences
 * users report, with their history, messages and photos.
 */
package stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The incidences endpoints: the categories of stubs/data/incidences.json, reporting an incidence,
 * a user's incidences with their history, deleting one, and adding a message or a photo to one.
 */
public final class IncidenceEndpoints {

    /** The incidences reported to the server started last, each with its history lines. */
    public static final List<Map<String, Object>> incidences = Collections.synchronizedList(new ArrayList<>());
    /** The photos uploaded to the server started last, by the path they were given. */
    public static final Map<String, byte[]> photos = Collections.synchronizedMap(new LinkedHashMap<>());

    private static List<Map<String, Object>> categories;
    private static int nextCod;

    private IncidenceEndpoints() {
    }

    public static void register(StubServer server) throws IOException {
        incidences.clear();
        photos.clear();
        categories = server.load("incidences.json");
        nextCod = 100;
        server.route("GET /webservices/incidences/categories", request -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> category : categories) {
                Map<String, Object> named = named(category, request.get("lang"));
                List<Map<String, Object>> subcategories = new ArrayList<>();
                for (Object subcategory : (List<?>) category.get("subcategories")) {
                    subcategories.add(named(cast(subcategory), request.get("lang")));
                }
                named.put("subcategories", subcategories);
                answer.add(named);
            }
            return answer;
        });
        server.route("POST /webservices/incidences/new", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return StubServer.code(403);
            }
            Map<String, Object> category = find(categories, request.get("category_id"));
            if (category == null) {
                return StubServer.status(400, "Unknown category");
            }
            String now = now("yyyy-MM-dd HH:mm:ss");
            Map<String, Object> incidence = new LinkedHashMap<>();
            synchronized (incidences) {
                incidence.put("cod", nextCod++);
            }
            incidence.put("status", 0);
            incidence.put("substatus", 0);
            incidence.put("category_id", ((Number) category.get("id")).intValue());
            Map<String, Object> subcategory = find((List<?>) category.get("subcategories"), request.get("subcategory_id"));
            incidence.put("subcategory_id", subcategory == null ? 0 : ((Number) subcategory.get("id")).intValue());
            incidence.put("address", request.get("address"));
            incidence.put("lat", Double.parseDouble(request.get("lat")));
            incidence.put("lon", Double.parseDouble(request.get("lon")));
            incidence.put("creation_date", now);
            incidence.put("edition_date", now);
            incidence.put("modified_at", now);
            incidence.put("user_id", StubServer.id(user));
            if (request.files.containsKey("image")) {
                keepPhoto(incidence, "/uploads/incidences/" + incidence.get("cod") + ".jpg", request.files.get("image"));
            }
            incidence.put("inc_historial_lines", new ArrayList<Map<String, Object>>());
            addLine(incidence, request.get("user_message"));
            incidences.add(incidence);
            Map<String, Object> answer = StubServer.status(200, "OK");
            answer.put("cod", incidence.get("cod"));
            return answer;
        });
        server.route("POST /webservices/incidences", request -> {
            Map<String, Object> user = server.session(request);
            if (user == null) {
                return StubServer.code(403);
            }
            List<Map<String, Object>> answer = new ArrayList<>();
            synchronized (incidences) {
                for (Map<String, Object> incidence : incidences) {
                    if (incidence.get("user_id").equals(StubServer.id(user))) {
                        Map<String, Object> category = find(categories, String.valueOf(incidence.get("category_id")));
                        Map<String, Object> subcategory = find((List<?>) category.get("subcategories"),
                                String.valueOf(incidence.get("subcategory_id")));
                        Map<String, Object> listed = new LinkedHashMap<>(incidence);
                        listed.put("category", named(category, request.get("lang")).get("name"));
                        listed.put("subcategory", subcategory == null ? "" : named(subcategory, request.get("lang")).get("name"));
                        answer.add(listed);
                    }
                }
            }
            return answer;
        });
        server.route("GET /webservices/incidences/delete/*", request -> {
            String cod = request.path.substring(request.path.lastIndexOf('/') + 1);
            Map<String, Object> incidence = owned(cod, request.getInt("user_id"));
            if (incidence == null) {
                return null;
            }
            incidences.remove(incidence);
            return StubServer.status(200, "OK");
        });
        server.route("POST /webservices/incidences/user_message", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return StubServer.code(403);
            }
            Map<String, Object> incidence = owned(request.get("id_incidence"), StubServer.id(user));
            if (incidence == null) {
                return null;
            }
            addLine(incidence, request.get("user_message"));
            return StubServer.status(200, "OK");
        });
        server.route("POST /webservices/incidences/user_image", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return StubServer.code(403);
            }
            Map<String, Object> incidence = owned(request.get("id_incidence"), StubServer.id(user));
            if (incidence == null) {
                return null;
            }
            int line = addLine(incidence, request.get("user_message"));
            if (request.files.containsKey("image")) {
                keepPhoto(incidence, "/uploads/incidences/" + incidence.get("cod") + "-" + line + ".jpg", request.files.get("image"));
            }
            return StubServer.status(200, "OK");
        });
    }

    /** The user the id_user and salt fields name, or null when they don't match a session. */
    private static Map<String, Object> user(StubServer server, StubServer.Request request) {
        StubServer.Request session = new StubServer.Request(request.method, request.path);
        session.params.put("id", request.get("id_user"));
        session.params.put("salt", request.get("salt"));
        return server.session(session);
    }

    /**
     * Keeps an uploaded photo under its path, where GET /uploads serves it, and makes it the
     * incidence's picture: the newest photo shows in the sent list and on the incidence's screen.
     */
    private static void keepPhoto(Map<String, Object> incidence, String path, byte[] photo) {
        photos.put(path, photo);
        incidence.put("image", path);
        incidence.put("thumbnail", path);
    }

    /** Adds a line written by the user (status 0) to an incidence's history; returns its number. */
    @SuppressWarnings("unchecked")
    private static int addLine(Map<String, Object> incidence, String content) {
        List<Map<String, Object>> lines = (List<Map<String, Object>>) incidence.get("inc_historial_lines");
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("incidence_id", incidence.get("cod"));
        line.put("status", 0);
        line.put("substatus", 0);
        line.put("content", content);
        line.put("created_at", now("yyyy-MM-dd HH:mm:ss"));
        // The app's history table is keyed on (incidence, status, sent), so lines keep milliseconds.
        line.put("sent", now("yyyy-MM-dd HH:mm:ss.SSS"));
        lines.add(line);
        incidence.put("modified_at", line.get("created_at"));
        return lines.size();
    }

    private static Map<String, Object> owned(String cod, int userId) {
        synchronized (incidences) {
            for (Map<String, Object> incidence : incidences) {
                if (String.valueOf(incidence.get("cod")).equals(cod) && incidence.get("user_id").equals(userId)) {
                    return incidence;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<?> rows, String id) {
        for (Object row : rows) {
            if (String.valueOf(((Number) cast(row).get("id")).intValue()).equals(id)) {
                return cast(row);
            }
        }
        return null;
    }

    /** id, name in the language asked ("es", otherwise Valencian) and icon of a category row. */
    private static Map<String, Object> named(Map<String, Object> row, String lang) {
        Map<String, Object> named = new LinkedHashMap<>();
        named.put("id", ((Number) row.get("id")).intValue());
        named.put("name", row.get("es".equals(lang) ? "name_es" : "name_ca"));
        named.put("icon", row.get("icon"));
        return named;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object row) {
        return (Map<String, Object>) row;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
