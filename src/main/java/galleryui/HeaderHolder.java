package galleryui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row between the sample receipts and the device's images. */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public HeaderHolder(View itemView) {
        super(itemView);
    }
}
