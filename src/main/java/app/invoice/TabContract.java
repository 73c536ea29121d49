package app.invoice;

import app.camera.options.ViewState;

import sd.c;

/**
 * Actions of the tab screen, producing states of type VS.
 */
public interface TabContract<VS extends ViewState> {

    c<VS> selectTab(String selectedTab);

    c<VS> setPosition(int position);

    /**
     * Lifecycle hook. It returns nothing.
     */
    void onDestroy();

    c<VS> setEnabled(boolean enabled);
}
