/*
 * Part of the stand-in web services (see StubServer): the suggestions users send.
 */
package stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The suggestion form's endpoint: POST /webservices/suggestions. */
public final class SuggestionEndpoints {

    /** The suggestions sent to the server started last, each with the fields the app sent. */
    public static final List<Map<String, String>> suggestions = Collections.synchronizedList(new ArrayList<>());

    private SuggestionEndpoints() {
    }

    public static void register(StubServer server) {
        suggestions.clear();
        server.route("POST /webservices/suggestions", request -> {
            for (String field : new String[]{"name", "email", "subject", "body", "language"}) {
                if (request.get(field).trim().isEmpty()) {
                    return StubServer.status(400, "Missing field: " + field);
                }
            }
            // A user's id counts only with the salt handed out at login; -1 is a visitor.
            if (request.getInt("id") != -1 && server.session(request) == null) {
                return StubServer.status(403, "Invalid session");
            }
            suggestions.add(new LinkedHashMap<>(request.params));
            return StubServer.status(200, "OK");
        });
    }
}
