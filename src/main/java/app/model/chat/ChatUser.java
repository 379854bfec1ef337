/*
 * Holds one user read from a JSON object; a missing key gives an empty string, except avatarUrl,
 * which falls back to the text "default".
 */
package app.model.chat;

import org.json.JSONObject;

public class ChatUser {
    public final String id;
    public final String name;
    public final String username;
    public final String avatarUrl;

    public ChatUser(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        username = json.optString("username");
        avatarUrl = json.optString("avatarUrl", "default");
    }
}
