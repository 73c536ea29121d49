package response;

import converter.Converter;
import io.onetap.kit.json.JsonArray;

import java.util.ArrayList;
import java.util.List;

import results.ResultProvider;

/**
 * A list of names (professions, tag names), stored as a JSON array of strings in its order (also
 * named ReceiptTagsResult).
 */
public class StringListResponse implements Converter<List<String>>, ResultProvider<List<String>> {

    @Override
    public String convert(List<String> data) {
        return new JsonArray(data).toString();
    }

    @Override
    public List<String> provide(String source) throws Exception {
        JsonArray array = new JsonArray(source);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getString(i));
        }
        return names;
    }
}
