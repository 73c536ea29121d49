package tabs;

/**
 * Stand-in for BottomBar's OnTabSelectListener (com.roughike.bottombar), under the name its caller
 * (MainActivity) uses: told the id of each newly selected tab.
 */
public interface TabSelectListener {
    void onTabSelected(int tabId);
}
