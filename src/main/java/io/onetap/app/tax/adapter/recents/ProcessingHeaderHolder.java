/*
 * Holds the text, button and icon views of a header row. The constructor fills them through
 * ButterKnife.bind, which uses ProcessingHeaderHolder_ViewBinding to look them up by id.
 */
package io.onetap.app.tax.adapter.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

public class ProcessingHeaderHolder extends ItemViewHolder {

    @BindView(R.id.text_processing)
    public TextView text;
    @BindView(R.id.btn_show_processing)
    public TextView btn;
    @BindView(R.id.icon)
    public ImageView icon;

    public ProcessingHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
