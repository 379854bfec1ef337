/*
 * Holds one chat message built from a JSON object; optString turns a missing key into an empty
 * string, so no field is null.
 */
package app.model.chat;

import org.json.JSONObject;

public class ChatMessage {
    public final String text;
    public final String senderId;
    public final String receiverId;

    public ChatMessage(JSONObject json) {
        text = json.optString("text");
        senderId = json.optString("senderId");
        receiverId = json.optString("receiverId");
    }
}
