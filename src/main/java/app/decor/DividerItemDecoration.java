/*
 * Draws a horizontal divider below each visible child of a RecyclerView, running from x 0 to the
 * child's width with a fixed height. The constructor resolves the drawable from a color once, and
 * onDraw reuses that one drawable for every child, setting new bounds before each draw.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ColorResolver;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int dividerHeight;

    public DividerItemDecoration(Context context, int color, int size) {
        dividerHeight = size;
        divider = ColorResolver.getDrawable(context, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childWidth = child.getWidth();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin. With a bottom of 200, a margin
            // of 8 and a height of 2, the divider covers y 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(0, top, childWidth, bottom);
            divider.draw(c);
        }
    }
}
