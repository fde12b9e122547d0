/*
 * Part of the stand-in web services (see StubServer): the information area: contents and their
 * categories, member stores and council contacts, from stubs/data/information.json, and the
 * contact form's messages, kept as they were sent.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InformationEndpoints {

    /** The contact form's messages the server accepted, each with the fields it was sent. */
    public static final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());

    private InformationEndpoints() {
    }

    public static void register(StubServer server) throws IOException {
        messages.clear();
        // Read as a JSON tree, so the numbers go back out as they were written.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(
                System.getProperty("stub.data", "stubs/data"), "information.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject contents = data.getAsJsonObject("contents");
        JsonObject stores = data.getAsJsonObject("stores");
        JsonArray contacts = data.getAsJsonArray("contacts");

        server.route("GET /webservices/contents", request -> changed(contents, "contents", request));
        server.route("GET /webservices/stores", request -> changed(stores, "stores", request));
        server.route("GET /webservices/contacts/contacts", request -> Collections.singletonMap("contacts", contacts));
        server.route("POST /webservices/contacts", request -> {
            boolean known = false;
            for (JsonElement contact : contacts) {
                known |= contact.getAsJsonObject().get("id").getAsString().equals(request.get("id_contact"));
            }
            if (!known) {
                return answer("404", "id_contact");
            }
            for (String field : new String[]{"name", "email", "telephone", "subject"}) {
                if (request.get(field).trim().isEmpty()) {
                    return answer("400", field);
                }
            }
            messages.add(new LinkedHashMap<>(request.params));
            return answer("200", "OK");
        });
    }

    /** The rows of both lists whose modified_at is after start_date and not after end_date (when given). */
    private static Map<String, Object> changed(JsonObject data, String rows, StubServer.Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[]{rows, "categories"}) {
            JsonArray kept = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(key)) {
                String modified = row.getAsJsonObject().get("modified_at").getAsString();
                if ((request.get("start_date").isEmpty() || modified.compareTo(request.get("start_date")) > 0)
                        && (request.get("end_date").isEmpty() || modified.compareTo(request.get("end_date")) <= 0)) {
                    kept.add(row);
                }
            }
            answer.put(key, kept);
        }
        return answer;
    }

    /** The form's answer: the status as text, as the app reads it. */
    private static Map<String, Object> answer(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
