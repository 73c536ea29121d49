package io.onetap.app.tax.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The summary pager: a ViewPager that can turn its pages by itself, wrapping round after the last.
 */
public class SmoothViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;

    private final Runnable turn = new Runnable() {
        @Override public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns a page every intervalMs until stopAutoScroll; a second call restarts the wait. */
    public void startAutoScroll(int intervalMs) {
        interval = intervalMs;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, intervalMs);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(turn);
    }

    @Override protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
