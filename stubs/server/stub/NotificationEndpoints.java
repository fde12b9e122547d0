/*
 * Part of the stand-in web services (see StubServer): the notifications the town has sent.
 */
package stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotificationEndpoints {

    static void register(StubServer server) throws IOException {
        server.notifications = server.load("notifications.json");
        server.route("POST /webservices/notifications", request -> notifications(server, request));
    }

    /**
     * The general notifications, and those of the user whose id and salt are valid, sent after
     * start_date and up to end_date (either bound may be empty).
     */
    static Object notifications(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        String start = request.get("start_date");
        String end = request.get("end_date");
        List<Map<String, Object>> answer = new ArrayList<>();
        synchronized (server.notifications) {
            for (Map<String, Object> notification : server.notifications) {
                Object owner = notification.get("user_id");
                String sent = (String) notification.get("sent");
                if ((owner == null || user != null && ((Number) owner).intValue() == StubServer.id(user))
                        && (start.isEmpty() || sent.compareTo(start) > 0) && (end.isEmpty() || sent.compareTo(end) <= 0)) {
                    Map<String, Object> item = new LinkedHashMap<>(notification);
                    item.remove("user_id");
                    answer.add(item);
                }
            }
        }
        return answer;
    }
}
