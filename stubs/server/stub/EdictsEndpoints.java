/*
 * Part of the stand-in web services (see StubServer): edicts, their permalinks, and the edict
 * categories with each user's subscriptions.
 */
package stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The edicts board, from stubs/data/edicts.json and stubs/data/edict_categories.json.
 * GET /webservices/edicts?lang=&start_date=&end_date= : {"edicts": [...]}, each with its permalink
 * in the asked language (ca unless es), only those modified after start_date and up to end_date
 * when given ("yyyy-MM-dd[ HH:mm:ss]", anything else is refused), newest modified_at first.
 * GET /webservices/edicts/permalink/{lang}/{id} : that edict's permalink as text.
 * POST /webservices/edicts/categories (id, salt) : {"categories": [...]}, each "checked" when the
 * user is subscribed to it. POST /webservices/edicts/category/subscribe (id, salt,
 * categories[N]=1|0) : keeps the categories sent as 1 as the user's subscriptions.
 * Both POSTs answer {"code": 403} without a session.
 */
public class EdictsEndpoints {

    private static final String DATE = "\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?";

    /** The edicts of the server constructed last; tests add items here. */
    public static List<Map<String, Object>> edicts;
    static List<Map<String, Object>> categories;
    /** The category ids each user is subscribed to, by user id. */
    public static Map<Integer, Set<Integer>> subscriptions;

    static void register(StubServer server) throws IOException {
        edicts = server.load("edicts.json");
        categories = server.load("edict_categories.json");
        subscriptions = Collections.synchronizedMap(new LinkedHashMap<>());
        server.route("GET /webservices/edicts", EdictsEndpoints::list);
        server.route("GET /webservices/edicts/permalink/*", EdictsEndpoints::permalink);
        server.route("POST /webservices/edicts/categories", request -> categories(server, request));
        server.route("POST /webservices/edicts/category/subscribe", request -> subscribe(server, request));
    }

    static Object list(StubServer.Request request) {
        String lang = request.get("lang").equals("es") ? "es" : "ca";
        String startDate = request.get("start_date");
        String endDate = request.get("end_date");
        for (String key : new String[]{"start_date", "end_date"}) {
            if (!request.get(key).isEmpty() && !request.get(key).matches(DATE)) {
                return StubServer.status(400, key);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (edicts) {
            for (Map<String, Object> row : edicts) {
                String modified = (String) row.get("modified_at");
                if ((!startDate.isEmpty() && modified.compareTo(startDate) <= 0)
                        || (!endDate.isEmpty() && modified.compareTo(endDate) > 0)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.put("id", StubServer.id(row));
                item.put("status", ((Number) row.get("status")).intValue());
                item.put("permalink", ((Map<?, ?>) row.get("permalink")).get(lang));
                items.add(item);
            }
        }
        items.sort((a, b) -> ((String) b.get("modified_at")).compareTo((String) a.get("modified_at")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("edicts", items);
        return answer;
    }

    static Object permalink(StubServer.Request request) {
        String[] parts = request.path.split("/");
        String id = parts[parts.length - 1];
        synchronized (edicts) {
            for (Map<String, Object> row : edicts) {
                if (String.valueOf(StubServer.id(row)).equals(id)) {
                    return ((Map<?, ?>) row.get("permalink")).get(parts[parts.length - 2]);
                }
            }
        }
        return null;
    }

    static Object categories(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        if (user == null) {
            return StubServer.code(403);
        }
        Set<Integer> chosen = subscriptions.getOrDefault(StubServer.id(user), Collections.emptySet());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : categories) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            item.put("id", StubServer.id(row));
            item.put("checked", chosen.contains(StubServer.id(row)));
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("categories", items);
        return answer;
    }

    static Object subscribe(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        if (user == null) {
            return StubServer.code(403);
        }
        Set<Integer> chosen = new HashSet<>();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            if (field.getKey().startsWith("categories[") && field.getValue().equals("1")) {
                chosen.add(Integer.parseInt(field.getKey().substring(11, field.getKey().length() - 1)));
            }
        }
        subscriptions.put(StubServer.id(user), chosen);
        return StubServer.status(200, "OK");
    }
}
