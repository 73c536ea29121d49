package image.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import camera.IdResources;

/** A shot in the preview, with the button that deletes it. */
public class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final ImageView deleteButton;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(IdResources.previewImage);
        deleteButton = itemView.findViewById(IdResources.previewDelete);
    }
}
