/*
 * Binds a list of image file paths to paged preview cells, each with a delete button and an image
 * sized after the cell is laid out. A delete click reports the position to the ItemRemoveListener
 * first and only then animates the removal, so the listener is expected to shrink the same list
 * this adapter reads.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import image.preview.ImageViewHolder;

/**
 * Adapter displaying the images
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImageViewHolder> {

	public int deleteIconRes;
	/**
	 * Held by reference, not copied; the preview activity passes its own list and removes from it
	 * in onItemRemoved, so getItemCount is already one lower when notifyItemRemoved runs.
	 */
	public List<String> imagePaths;

	public ItemRemoveListener listener;

	public ImagePreviewAdapter(ItemRemoveListener listener, int deleteIconRes, List<String> imagePaths) {
		this.listener = listener;
		this.deleteIconRes = deleteIconRes;
		this.imagePaths = imagePaths;
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(camera.LayoutIds.itemImagePreview, parent, false);

		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ImageViewHolder holder, int position) {
		holder.deleteButton.setImageResource(deleteIconRes);

		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time because earlier deletions shift positions after binding;
				// NO_POSITION means the holder is being removed or not laid out, so the click is
				// ignored.
				final int pos = holder.getAdapterPosition();
				if (pos == RecyclerView.NO_POSITION) {
					return;
				}
				listener.onItemRemoved(pos);
				notifyItemRemoved(pos);
			}
		});

		final String path = imagePaths.get(holder.getAdapterPosition());

		//add an onGlobalLayoutListener to fetch the view size
		holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed at once so the image loads a single time per bind instead of on
						// every later layout pass.
						holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						//load the image at 3/4 of the view size
						int width = 3 * holder.itemView.getWidth() / 4;
						// For a 1080 by 1920 cell the image is decoded at 810 by 1440; integer
						// division rounds down.
						int height = 3 * holder.itemView.getHeight() / 4;

						Picasso.get()
								.load(new File(path))
								.resize(width, height)
								.into(holder.imageView);
					}
				});
	}

	@Override
	public void onViewRecycled(ImageViewHolder holder) {
		super.onViewRecycled(holder);
		holder.imageView.setImageBitmap(null);
		// Cancelling stops a request still in flight from landing in a holder that is being reused
		// for another path.
		Picasso.get().cancelRequest(holder.imageView);
	}

	@Override
	public int getItemCount() {
		return imagePaths.size();
	}

	@Override
	public long getItemId(int pos) {
		// Derived from the path rather than the position, so an item keeps its id while earlier
		// items are deleted.
		return imagePaths.get(pos).hashCode();
	}

	public interface ItemRemoveListener {
		void onItemRemoved(int position);
	}
}
