/*
 * Holds a row's status text, date, image, delete and status icons and divider, plus a pixel size
 * for the image. The constructor binds all of these at once through ButterKnife.bind.
 * ProcessingItemHolder_ViewBinding resolves the views by id and reads imageSize from the dimension
 * resources.
 */
package io.onetap.app.tax.adapter.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

public class ProcessingItemHolder extends ItemViewHolder {

    @BindView(R.id.status_text)
    public TextView text;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.status_icon)
    public ImageView status;
    /**
     * imageSize is a whole number of pixels read once at bind time, so it matches the display
     * density the holder was created on.
     */
    @BindDimen(R.dimen.processing_item_image_size)
    public int imageSize;
    @BindView(R.id.divider)
    public View divider;

    public ProcessingItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
