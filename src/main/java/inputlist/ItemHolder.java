/*
 * View holder for one input row that shows the item's icon and forwards clicks to an
 * ItemClickListener.
 */
package inputlist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import input.Input;
import inputres.InputIds;

public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final ItemClickListener listener;

    public ItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.iconView = itemView.findViewById(InputIds.icon);
        // Both the icon and the whole row route clicks to onClick, so either reports the same
        // holder to the listener.
        this.iconView.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void bind(Input item, boolean selected) {
        Drawable iconDrawable = item.getIconDrawable(iconView.getContext());
        iconView.setImageDrawable(iconDrawable);
        // The selected flag sets the icon view's selected state, which state-dependent drawables
        // can reflect.
        iconView.setSelected(selected);
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(this);
    }
}
