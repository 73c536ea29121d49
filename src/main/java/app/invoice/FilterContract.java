package app.invoice;

import app.camera.options.ViewState;
import app.select.SelectState;

import sd.c;

/**
 * Actions of the selection screen, producing view states of type VS.
 */
public interface FilterContract<VS extends ViewState> {

    /**
     * Hands the current selection state to the presenter. It returns nothing.
     */
    void bind(SelectState selectState);

    c<VS> removeAt(int position);

    c<VS> clear();

    c<VS> saveEntry(String name, String entryId, String entryName);

    c<VS> findByName(String name);

}
