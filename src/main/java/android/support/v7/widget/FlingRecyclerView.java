package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list that io.onetap.app.tax.widget.BetterReceiptListBehavior moves in its section: a fling that
 * reaches it while it stands at its top moves the section instead.
 */
public class FlingRecyclerView extends RecyclerView {

    public FlingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the list's own scroll, once the section has taken the fling.
     */
    public void A1() {
        stopScroll();
    }

    /**
     * True while the list stands at its top, so that a fling belongs to the section.
     */
    public boolean B1() {
        return !canScrollVertically(-1);
    }
}
