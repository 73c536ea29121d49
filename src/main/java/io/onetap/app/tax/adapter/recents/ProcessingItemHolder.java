package io.onetap.app.tax.adapter.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

/**
 * Item row holder; text and status come from the status_text and status_icon views.
 */
public class ProcessingItemHolder extends ItemViewHolder {

    @BindView
    public TextView text;
    @BindView
    public TextView date;
    @BindView
    public ImageView image;
    @BindView
    public ImageView delete;
    @BindView
    public ImageView status;
    /**
     * Pixel size, not dp, read once when the holder is bound.
     */
    @BindDimen
    public int imageSize;
    @BindView
    public View divider;

    public ProcessingItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
