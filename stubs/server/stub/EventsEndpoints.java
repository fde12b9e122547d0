/*
 * Part of the stand-in web services (see StubServer): the town's events and their permalinks.
 */
package stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The town's agenda: GET /webservices/events and the events' permalinks, from stubs/data/events.json.
 * A field "x_in_hours" of the data becomes the date "x" that many hours from when the server starts,
 * so the events stay running, upcoming or past whatever the day. "LANG" in a permalink is the
 * language asked for.
 */
final class EventsEndpoints {

    private EventsEndpoints() {
    }

    static void register(StubServer server) throws IOException {
        List<Map<String, Object>> events = server.load("events.json");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (Map<String, Object> event : events) {
            for (String key : new ArrayList<>(event.keySet())) {
                if (key.endsWith("_in_hours")) {
                    Object hours = event.remove(key);
                    event.put(key.substring(0, key.length() - 9),
                            hours == null ? null : format.format(new Date(now + (long) (((Number) hours).doubleValue() * 3600000))));
                }
            }
        }

        // Events within the dates asked for (either may be empty): ending on or after start_date,
        // starting on or before end_date.
        server.route("GET /webservices/events", request -> {
            String from = request.get("start_date");
            String to = request.get("end_date");
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> event : events) {
                String start = (String) event.get("start_date");
                String end = event.get("end_date") == null ? start : (String) event.get("end_date");
                if ((from.isEmpty() || end.compareTo(from) >= 0) && (to.isEmpty() || start.compareTo(to) <= 0)) {
                    Map<String, Object> copy = new LinkedHashMap<>(event);
                    copy.put("permalink", ((String) event.get("permalink")).replace("LANG", request.get("lang")));
                    answer.add(copy);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("events", answer);
            return body;
        });

        // /webservices/events/permalink/{lang}/{id}: the event's permalink as plain text.
        server.route("GET /webservices/events/permalink/*", request -> {
            String[] parts = request.path.split("/");
            for (Map<String, Object> event : events) {
                if (parts.length == 6 && String.valueOf(StubServer.id(event)).equals(parts[5])) {
                    return ((String) event.get("permalink")).replace("LANG", parts[4]);
                }
            }
            return null;
        });
    }
}
