/*
 * Fills a gallery grid from GalleryItem entries, optionally inserting placeholder entries at fixed
 * positions for header cells. Items without an id are decoded from their file path during binding
 * and cached under the path; items with an id are looked up in the ImageStore under the id's
 * string and, on a miss, loaded by a GalleryActivity.ImageLoadTask on a shared pool. Selection
 * state comes from the hosting GalleryActivity, so the cells must live in that activity.
 */
package com.norderen.android.rbcamera.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import media.GalleryItem;
import galleryui.HeaderHolder;
import galleryui.ImageHolder;
import image.store.ImageStore;
import app.util2.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Populates the recycler view with gallery items
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public List<GalleryItem> items;
	public int selectionBackground;
	public ImageStore cache;
	/**
	 * Indices in the list after insertion; header entries are inserted in array order, so each
	 * insert shifts every later item up by one.
	 */
	public static final int[] headerPositions = {3};
	public boolean hasHeader;
	public boolean showSelection;

	public GalleryAdapter(List<GalleryItem> items, int selectionBackground, ImageStore cache, boolean hasHeader, boolean showSelection) {
		this.items = items;
		this.selectionBackground = selectionBackground;
		this.cache = cache;
		this.hasHeader = hasHeader;
		this.showSelection = showSelection;

		//add some empty items for the headers
		if (hasHeader) {
			for (int headerPosition : headerPositions) {
				// Changes the caller's list: items A, B, C, D become A, B, C, placeholder, D. By
				// the List contract, add throws IndexOutOfBoundsException when the list has fewer
				// than three items.
				items.add(headerPosition, new GalleryItem(null, null));
			}
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

		if (hasHeader && containsPosition(headerPositions, pos)) {
			//nothing, don't do header
		} else {

			Context ctx = holder.itemView.getContext();
			ImageHolder imageHolder = (ImageHolder) holder;

			//remove the bitmap and reset the background
			imageHolder.imageView.setImageDrawable(null);
			imageHolder.imageView.setBackgroundColor(Color.WHITE);

			imageHolder.selectionOverlay.setBackgroundResource(selectionBackground);

			// The cast throws ClassCastException if the view's context is not a GalleryActivity.
			if (((GalleryActivity) ctx).isItemSelected(pos)) {
				imageHolder.selectionOverlay.setVisibility(View.VISIBLE);
			} else {
				imageHolder.selectionOverlay.setVisibility(View.INVISIBLE);
			}

			GalleryItem item = items.get(pos);
			final Integer id = item.id;

			//see if the image has a path, if so then try getting a bitmap from the cache
			if (isIdMissing(id) && item.path != null) {
				Bitmap loadedBitmap = cache.getCachedBitmap(item.path);

				if (loadedBitmap != null) {
					imageHolder.imageView.setImageBitmap(loadedBitmap);
				} else {
					// decodeFile returns null for a missing or undecodable file, leaving the white
					// background and caching nothing.
					loadedBitmap = BitmapFactory.decodeFile(item.path);

					if (loadedBitmap != null) {
						cache.cacheBitmapIfAbsent(item.path, loadedBitmap);
						imageHolder.imageView.setImageBitmap(loadedBitmap);
					}
				}

				//hide the checkmark and return
				imageHolder.checkmark.setVisibility(View.INVISIBLE);

				return;
			}

			// Id-based entries are cached under the id's decimal string, beside the path-keyed
			// entries in the same store.
			final String key = String.valueOf(id);
			final Bitmap loadedBitmap = cache.getCachedBitmap(key);

			if (loadedBitmap != null) {
				imageHolder.imageView.setImageBitmap(loadedBitmap);
			} else {
				// Weak references keep the queued task from holding the cache or the view alive;
				// the bitmap is applied later by the task, not here.
				ThreadPools.fixedPool.submit(new GalleryActivity.ImageLoadTask(id, new WeakReference<ImageStore>(cache), new WeakReference<SquareImageView>(imageHolder.imageView)));
			}

			//show the checkmark icon if enabled
            imageHolder.checkmark.setVisibility(showSelection ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Type 1 comes only from getItemViewType for a header slot; any other value yields an
		// image cell.
		switch (viewType) {
			case 1:
				return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(camera.LayoutIds.itemGalleryHeader, parent, false));
			case 0:
			default:
				return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(camera.LayoutIds.itemGalleryImage, parent, false));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {

		// With hasHeader false, index 3 is an ordinary image cell.
		if (containsPosition(headerPositions, position) && hasHeader) {
			return 1;
		}

		return 0;
	}

	public final boolean containsPosition(int[] positions, int target) {
		for (int pos : positions) {
			if (pos == target) {
				return true;
			}
		}
		return false;
	}

	public final boolean isIdMissing(Integer id) {
		// Header placeholders also have a null id, but onBindViewHolder filters them out before
		// this check.
		return id == null;
	}

}
