/*
 * Reports to Segment analytics, through the given context, that the low storage warning was
 * displayed.
 */
package camera;

import android.content.Context;

import com.segment.analytics.Analytics;

public class LowStorageTracker {

    public Context context;

    public LowStorageTracker(Context context) {
        this.context = context;
    }

    public void trackLowStorageWarning() {
        Analytics.with(context)
                .track("Displayed low storage warning");
    }

}
