/*
 * Holds the views of one gallery image cell and turns a tap on the cell into a selection change
 * held by the hosting screen. It then shows or hides the selection overlay to match.
 */
package galleryui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.gallery.SquareImageView;

import camera.IdResources;
import media.SelectionListener;

/**
 * An image of the gallery. A tap selects it, unless the selection is full, or deselects it; the
 * gallery screen (the SelectionListener) keeps the selection.
 */
public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final SquareImageView imageView;
    public final View selectionOverlay;
    public final View checkmark;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(IdResources.galleryImage);
        selectionOverlay = itemView.findViewById(IdResources.selectionOverlay);
        checkmark = itemView.findViewById(IdResources.checkmark);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cell's Context must be a screen that implements SelectionListener. Any other host
        // makes this cast throw ClassCastException.
        SelectionListener selection = (SelectionListener) v.getContext();
        int position = getAdapterPosition();
        boolean selected = selection.isItemSelected(position);
        // A selected item is deselected if deselectItem agrees. An unselected one is only tried
        // when the selection isn't full. The state and overlay change only when the chosen call
        // returns true.
        if (selected ? selection.deselectItem(position) : !selection.isSelectionFull() && selection.selectItem(position)) {
            selection.setItemSelected(position, !selected);
            selectionOverlay.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
