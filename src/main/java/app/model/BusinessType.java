/*
 * Immutable business type record whose toString renders its four fields as a JSON object string;
 * Country puts that string into its business_types array.
 */
package app.model;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import lombok.Data;

public @Data class BusinessType {
    public final String slug;
    public final String name;
    public final String description;
    public final String imageUrl;

    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("slug", slug);
            jsonObject.put("name", name);
            jsonObject.put("description", description);
            jsonObject.put("image_url", imageUrl);
        } catch (JsonException e) {
            // The exception is only printed, so toString then returns an object holding just the
            // keys put before the failure.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
