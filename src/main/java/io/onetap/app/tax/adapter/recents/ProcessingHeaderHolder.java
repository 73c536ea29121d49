package io.onetap.app.tax.adapter.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

/**
 * Header row holder; text, btn and icon map to the text_processing, btn_show_processing and icon
 * views.
 */
public class ProcessingHeaderHolder extends ItemViewHolder {

    @BindView
    public TextView text;
    @BindView
    public TextView btn;
    @BindView
    public ImageView icon;

    public ProcessingHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
