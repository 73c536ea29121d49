/*
 * Stores a tag as its id's text, so 42 becomes "42", which provide turns back into a Long to query
 * RTag.
 */
package results;

import io.onetap.kit.realm.model.RTag;
import entity.Tag;

/**
 * A tag, by its id.
 */
public class TagResult extends StoredModelResult<Tag> {

    public TagResult() {
        super(RTag.class, "id", true);
    }

    @Override
    public Object keyOf(Tag model) {
        return ((RTag) model).getId();
    }
}
