/*
 * A TabLayout that declares NestedScrollingChild but adds no members, so the interface's methods
 * are served by the nested-scrolling methods TabLayout already inherits from View.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import androidx.core.view.NestedScrollingChild;

public class NestedChildTabLayout extends TabLayout implements NestedScrollingChild {
    public NestedChildTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedChildTabLayout(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }
}
