/*
 * An ImageButton that remembers the visibility last requested through setVisibility, apart from
 * changes made with setVisibilityInternal(..., false). getUserSetVisibility therefore reports the
 * caller's choice even after internal code has changed the button's visibility.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class TrackedImageButton extends ImageButton {

    public int userSetVisibility;

    public TrackedImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        userSetVisibility = getVisibility();
    }

    /**
     * Always applies the visibility, but records it only when isUserSet is true.
     */
    public final void setVisibilityInternal(int visibility, boolean isUserSet) {
        super.setVisibility(visibility);
        if (isUserSet) userSetVisibility = visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

}
