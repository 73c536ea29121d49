package inputlist;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import inputres.InputDimens;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration}
 * that adds spacing to the left of the first item in a RecyclerView.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingDecoration(Context context) {
        // Read once, in whole pixels, at construction.
        this.spacing = context.getResources().getDimensionPixelSize(InputDimens.firstItemSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the view for which getChildAdapterPosition returns 0 gets left spacing. Offsets for every other view
        // stay as passed in.
        boolean isFirst = parent.getChildAdapterPosition(view) == 0;
        if (isFirst) {
            outRect.set(spacing, 0, 0, 0);
        }
    }
}
