/*
 * Holds one social media entry read from a JSON object: icon and link addresses are public, the
 * text is behind getText, and a missing key reads as empty.
 */
package app.model.social;

import org.json.JSONObject;

public class SocialMediaItem {
    public final String iconUrl;
    public final String url;
    private final String text;

    public SocialMediaItem(JSONObject json) {
        iconUrl = json.optString("iconUrl");
        url = json.optString("url");
        text = json.optString("text");
    }

    public String getText() {
        return text;
    }
}
