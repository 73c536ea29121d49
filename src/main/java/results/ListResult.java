package results;

import converter.Converter;
import io.onetap.kit.json.JsonObject;

/**
 * Stores a Response2 as {"key", "class", "ids", "page"} and reads it back as a Response2 (also
 * named ListResponse and TagsResult). Raw, as the handlers hold their Response2.
 */
@SuppressWarnings("rawtypes")
public class ListResult implements Converter<Response2>, ResultProvider<Response2> {

    @Override
    public String convert(Response2 data) throws Exception {
        JsonObject json = new JsonObject();
        json.put("key", data.key);
        json.put("class", data.modelClass.getName());
        json.put("ids", data.ids);
        json.put("page", data.page);
        return json.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Response2 provide(String source) throws Exception {
        JsonObject json = new JsonObject(source);
        Class modelClass = Class.forName(json.getString("class"));
        return new Response2<>(json.getString("key"), modelClass, json.getJsonArray("ids"), json.getInt("page"));
    }
}
