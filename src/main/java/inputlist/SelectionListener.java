/*
 * Callback for an adapter that reports a newly selected input.
 */
package inputlist;

import input.Input;

public interface SelectionListener {
    void onItemSelected(Input tabItem, int index, boolean isSelection,
                        boolean animateTabSelection);
}
