package io.onetap.app.tax.view;

import app.analytics.AnalyticsEvents;
import app.expenses.update.SummaryItem;
import app.navigation2.IntentNavigator;
import app.ui.Lock;
import ui.adapters.SummaryPagerAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.MainActivity;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import io.reactivex.Observable;

/**
 * onFinishInflate always adds exactly two tabs, and setTabTitles and setPastTabVisible rely on
 * index 0 and index 1.
 */
public class SummaryView extends RelativeLayout {

    public IntentNavigator presenter;

    public AnalyticsEvents controller;

    @BindView(R.id.pager)
    SmoothViewPager pager;

    @BindView(R.id.pager_indicator)
    CirclePageIndicator pagerIndicator;

    @BindView(R.id.summary_tabs)
    TabLayout tabs;

    /**
     * Set to false while {@link #selectTab(int)} selects a tab, so that the tab
     * listener can tell a programmatic selection from one made by the user.
     */
    private boolean userSelect = true;

    private boolean pastTabHidden = false;

    private TabSelectionListener tabListener = new TabSelectionListener();

    /**
     * Position that limits drawing. The distance between this position and
     * {@link SummaryView#getBottom()} is cut off from the bottom of the view.
     */
    private Integer drawOffset = null;

    /**
     * Subjects that emit when a tab is selected.
     */
    private PublishSubject<Object> firstTabSubject = PublishSubject.create();
    private PublishSubject<Object> secondTabSubject = PublishSubject.create();
    private PublishSubject<Object> thirdTabSubject = PublishSubject.create();

    /**
     * Subject that emits when a tab is selected. Includes the position of the
     * selected tab.
     */
    private PublishSubject<Integer> tabPositionSubject = PublishSubject.create();

    public SummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // getDrawOffset is 0 until setDrawOffset is called, so the full height draws. Example:
        // bottom 800 and offset 600 give 200, so the clip ends at 600.
        canvas.clipRect(getLeft(), getTop(), getRight(), getBottom() - getDrawOffset());

        super.draw(canvas);
    }

    public void selectTab(final int receiptType) {
        // While the past tab is hidden, index 0 is always used, so receiptType only counts while
        // both tabs show.
        TabLayout.Tab tab = tabs.getTabAt(pastTabHidden ? 0 : receiptType);
        if (tab != null) {
            userSelect = false;
            tab.select();
            userSelect = true;
        }
    }

    public void setTabTitles(final String presentString, final String pastString) {
        // Both tabs are needed; with fewer, the titles and the listener are left as they are.
        if (tabs.getTabCount() < 2) {
            return;
        }

        tabs.getTabAt(0).setText(presentString);
        tabs.getTabAt(1).setText(pastString);

        // The listener is added again on every call that gets past the check above.
        tabs.addOnTabSelectedListener(tabListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Injection runs only when the context is a MainActivity itself, not a wrapper around one.
        if (getContext() instanceof MainActivity) {
            ((MainActivity)getContext()).getComponent().inject(this);
        }

        // A ViewGroup skips its own draw by default; clearing the flag makes the draw override,
        // and with it the clip, run.
        setWillNotDraw(false);

        // Create the two tabs
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());

        // Keeps two pages on each side of the current one alive, so they are not rebuilt when
        // switching.
        pager.setOffscreenPageLimit(2);
    }

    public void setContent(List<SummaryItem> summaries) {
        // An empty list is ignored and the current pages stay.
        if (summaries.size() <= 0) {
            return;
        }

        // The adapter is kept and updated only when its getCount() equals the new size; any other size
        // gets a new adapter, and the indicator is attached to it again.
        if (pager.getAdapter() != null && pager.getAdapter().getCount() == summaries.size()) {
            ((SummaryPagerAdapter)pager.getAdapter()).updateSummaries(summaries);
        } else {
            pager.setAdapter(new SummaryPagerAdapter(summaries));
            pagerIndicator.setViewPager(pager);
            pagerIndicator.requestLayout();
        }
    }

    /**
     * Sets the offset value used when drawing to the canvas. See
     * {@link SummaryView#drawOffset}.
     */
    public void setDrawOffset(final int offset) {
        drawOffset = offset;
        invalidate();
    }

    public int getDrawOffset() {
        // The distance is taken as absolute, so a position below the bottom also clips. Example:
        // bottom 800 and offset 900 give 100.
        return drawOffset == null ? 0 : Math.abs(getBottom() - drawOffset);
    }

    /**
     * Hides the view at index 1 of the tab layout's first child, which is the second tab added in
     * onFinishInflate.
     */
    public void setPastTabVisible(boolean visible) {
        ((ViewGroup)tabs.getChildAt(0)).getChildAt(1).setVisibility(
                visible ? View.VISIBLE : View.GONE);

        pastTabHidden = !visible;
    }

    /**
     * Returns the page of the current item, which SummaryPagerAdapter tags with its position.
     */
    public View getCurrentPagerView() {
        return pager.findViewWithTag(pager.getCurrentItem());
    }

    public void startAutoScroll() {
        pager.startAutoScroll(7000);
    }

    public void stopAutoScroll() {
        pager.stopAutoScroll();
    }

    public Observable<Integer> tabPositionEvents() {
        return tabPositionSubject;
    }

    public Observable<?> firstTabEvents() { return firstTabSubject; }

    public Observable<?> secondTabEvents() {
        return secondTabSubject;
    }

    public Observable<?> thirdTabEvents() { return thirdTabSubject; }

    private class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position is not sent while selectTab is selecting a tab.
            if (userSelect) {
                tabPositionSubject.onNext(tab.getPosition());
            }

            // Any position above 1 goes to the third subject; every subject emits Lock.lock, so
            // only which subject fires carries meaning.
            switch (tab.getPosition()) {
                case 0:
                    firstTabSubject.onNext(Lock.lock);
                    break;
                case 1:
                    secondTabSubject.onNext(Lock.lock);
                    break;
                default:
                    thirdTabSubject.onNext(Lock.lock);
                    break;
            }
        }
    }
}
