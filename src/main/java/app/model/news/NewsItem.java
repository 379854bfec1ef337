/*
 * Holds one news item read from a JSON object, with the headline public and the source and image
 * address behind getters; a missing key reads as an empty string.
 */
package app.model.news;

import org.json.JSONObject;

public class NewsItem {
    public final String headline;
    private final String source;
    private final String imageUrl;

    public NewsItem(JSONObject json) {
        headline = json.optString("headline");
        source = json.optString("source");
        imageUrl = json.optString("imageUrl");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSource() {
        return source;
    }
}
