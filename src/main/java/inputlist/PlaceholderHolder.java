package inputlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A disabled {@link RecyclerView.ViewHolder} used as a placeholder element.
 */
public class PlaceholderHolder extends RecyclerView.ViewHolder {
    /**
     * Disabled so the placeholder row does not react to clicks or show a pressed state.
     */
    public PlaceholderHolder(View itemView) {
        super(itemView);
        itemView.setEnabled(false);
    }
}
