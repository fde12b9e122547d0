/*
 * Part of the stand-in web services (see StubServer): login, logout, profile updates, password
 * resets and account deletion.
 */
package stub;

import java.util.Map;

/**
 * Login, logout, the profile, password resets and account deletion, on the users of users.json.
 * Calls that carry an id and a salt are refused with {"code":403,...} unless the salt is the one
 * the last login handed out.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubServer server) {
        server.route("POST /webservices/login", request -> login(server, request));
        server.route("POST /webservices/logout", request -> logout(server, request));
        server.route("POST /webservices/user/profile/update", request -> update(server, request));
        server.route("POST /webservices/user/profile/password_reset", request -> passwordReset(server, request));
        server.route("POST /webservices/user/delete-account", request -> deleteAccount(server, request));
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> answer = StubServer.code(code);
        answer.put("message", message);
        return answer;
    }

    /** Checks the password; answers the id, a fresh salt and the profile, and links the device's token to the user. */
    static Object login(StubServer server, StubServer.Request request) {
        String salt = server.login(request.get("username"), request.get("password"));
        if (salt == null) {
            return answer(403, request.get("language").equals("1") ? "El usuario o la contraseña no son correctos."
                    : "L'usuari o la contrasenya no són correctes.");
        }
        int id = server.idOf(request.get("username"));
        request.params.remove("password");
        request.params.put("user", String.valueOf(id));
        server.registerToken(request);

        Map<String, Object> user = server.user(id);
        Map<String, Object> answer = StubServer.code(200);
        answer.put("id", id);
        answer.put("salt", salt);
        for (String key : new String[]{"name", "surname", "email", "telephone", "avatar", "avatar_thumb"}) {
            answer.put(key, user.get(key));
        }
        return answer;
    }

    /** Ends the session and unlinks the device's token from the user. */
    static Object logout(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        if (user == null) {
            return answer(403, "La sessió no és vàlida.");
        }
        server.salts.remove(StubServer.id(user));
        synchronized (server.tokens) {
            for (Map<String, String> token : server.tokens) {
                if (token.get("token").equals(request.get("token"))) {
                    token.put("user", "-1");
                }
            }
        }
        return answer(200, "OK");
    }

    /** Multipart: name, surname, email, telephone; new_password (with old_password) when changed. */
    static Object update(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        if (user == null) {
            return answer(403, "La sessió no és vàlida.");
        }
        if (!request.get("new_password").isEmpty()) {
            if (!request.get("old_password").equals(user.get("password"))) {
                return answer(403, "La contrasenya actual no és correcta.");
            }
            user.put("password", request.get("new_password"));
        }
        for (String key : new String[]{"name", "surname", "email", "telephone"}) {
            user.put(key, request.get(key));
        }
        return answer(200, "S'han guardat les dades del perfil.");
    }

    /** Marks the user as sent a reset mail. */
    static Object passwordReset(StubServer server, StubServer.Request request) {
        int id = server.idOf(request.get("email"));
        if (id == -1) {
            return answer(404, "No hi ha cap usuari amb este correu electrònic.");
        }
        server.user(id).put("password_reset", "sent");
        return answer(200, "T'hem enviat un correu electrònic amb les instruccions per a canviar la contrasenya.");
    }

    /** Removes the user, so the e-mail no longer logs in. */
    static Object deleteAccount(StubServer server, StubServer.Request request) {
        Map<String, Object> user = server.session(request);
        if (user == null) {
            return answer(403, "La sessió no és vàlida.");
        }
        server.users.remove(user);
        server.salts.remove(StubServer.id(user));
        return answer(200, "S'ha eliminat el compte.");
    }
}
