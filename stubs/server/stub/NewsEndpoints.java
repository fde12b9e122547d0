/*
 * Part of the stand-in web services (see StubServer): the town's news.
 */
package stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /webservices/news?lang=&start_date=&end_date= : {"news": [...]} from stubs/data/news.json,
 * each item with its permalink in the asked language (ca unless es), only those with modified_at
 * after start_date when it is given, newest modified_at first.
 */
public class NewsEndpoints {

    /** The news of the server constructed last; tests add items here. */
    public static List<Map<String, Object>> news;

    static void register(StubServer server) throws IOException {
        news = server.load("news.json");
        server.route("GET /webservices/news", NewsEndpoints::list);
    }

    static Object list(StubServer.Request request) {
        String lang = request.get("lang").equals("es") ? "es" : "ca";
        String startDate = request.get("start_date");
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (news) {
            for (Map<String, Object> row : news) {
                if (!startDate.isEmpty() && ((String) row.get("modified_at")).compareTo(startDate) <= 0) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>(row);
                for (String key : new String[]{"id", "position", "status"}) {
                    item.put(key, ((Number) row.get(key)).intValue());
                }
                Object permalink = row.get("permalink");
                item.put("permalink", permalink instanceof Map ? ((Map<?, ?>) permalink).get(lang) : permalink);
                items.add(item);
            }
        }
        items.sort((a, b) -> ((String) b.get("modified_at")).compareTo((String) a.get("modified_at")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("news", items);
        return answer;
    }
}
