package com.norderen.android.rbcamera.camera.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import camera.OneTapCamera;
import app.util2.WindowUtils;
import image.preview.ImagePreviewFragment;
import image.preview.ImagePreviewInteractor;
import twoside.TwoSideInteractor;
import imaging.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays an preview image for the OneTap camera
 */
public class ImagePreviewActivity extends AppCompatActivity implements ImagePreviewAdapter.ItemRemoveListener {

	//a list of images to display
	public List<String> imagePaths;
	//the position of the currently displayed image. will be updated as the user scrolls (when not in two side mode)
	public int currentPosition = 0;
	//the background color for the action bar
	public int backgroundColor;
	//the color for the status bar
	public int statusBarColor;
	//the image display mode
	public CameraMode displayMode = CameraMode.MULTIPLE_SHOT;

	//return boolean to indicate that one or more of the initial images have been deleted
	public boolean imagesDeleted;

	//delete button image resource
	public int deleteButtonId;

	//show check marks or not
	public boolean showCheckmarks;

	public androidx.appcompat.app.ActionBar actionBar;
	public Toolbar toolbar;

	//image view used for image display
	public ImageView imagePreview;
	public RecyclerView recyclerView;

	public ImagePreviewAdapter adapter;

	public ImagePreviewInteractor controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first: the colors, display mode and paths it reads are used below, and
		// updateTitle fails without displayMode and imagePaths.
		readIntentParams();

		setContentView(camera.LayoutIds.activityImagePreview);
		toolbar = findViewById(camera.IdResources.toolbar);
		imagePreview = findViewById(camera.IdResources.imagePreview);
		recyclerView = findViewById(camera.IdResources.recyclerView);

		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		actionBar.show();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);

		// Needs actionBar from above; currentPosition is still 0 here, so the title starts at the
		// first image.
		updateTitle();

		actionBar.setBackgroundDrawable(new ColorDrawable(backgroundColor));

		WindowUtils.applyStatusBarColor(getWindow(), statusBarColor);

		controller = new ImagePreviewInteractor(this);

		//show the image preview or recycler view based on the display mode
		if (displayMode == CameraMode.TWO_SIDE) {

			recyclerView.setVisibility(View.GONE);

			// The adapter is never created in this mode, so adapter stays null for the whole
			// lifetime.
			addPreviewFragment();
		}// else show the horizontal recycler view of images
		else {

			//set the item animator
			recyclerView.setItemAnimator(new animation.PreviewItemAnimator());

			//set a horizontal linear layout manager to the recycler view
			recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

			//set the adapter
			adapter = new ImagePreviewAdapter(ImagePreviewActivity.this, deleteButtonId, imagePaths);

			// Item ids come from path hash codes, so paths should be distinct; equal paths would
			// share one id.
			adapter.setHasStableIds(true);

			recyclerView.setAdapter(adapter);

			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);

					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

						if (layoutManager.findFirstCompletelyVisibleItemPosition() >= layoutManager.findLastCompletelyVisibleItemPosition()) {
							// NO_POSITION (-1) falls back to 0 so the title never shows index 0.
							currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION ? 0 : layoutManager.findFirstCompletelyVisibleItemPosition();

							updateTitle();
						}
					}
				}
			});

			new PagerSnapHelper().attachToRecyclerView(recyclerView);
		}
	}

	/**
	 * Add the preview fragment if using TWO_SIDE mode
	 */
	public final void addPreviewFragment() {

		// The fragment is tagged with the TwoSideInteractor simple name; onItemRemoved finds it by
		// that same tag, so both must stay equal.
		ImagePreviewFragment previewFragment = new ImagePreviewFragment();

		//set the image path in the fragment args
		Bundle bundle = new Bundle();
		// The cast holds because readIntentParams always builds an ArrayList; assigning another
		// List type to imagePaths would break it here.
		ArrayList<String> paths = (ArrayList<String>) imagePaths;
		bundle.putStringArrayList("image_paths", paths);
		bundle.putInt("delete_button", deleteButtonId);
		previewFragment.setArguments(bundle);

		//add the fragment
		addFragment(camera.IdResources.fragmentContainer, previewFragment, TwoSideInteractor.class.getSimpleName());
	}

	public final void addFragment(final int resId, Fragment fragment, final String tag) {

		getSupportFragmentManager()
				.beginTransaction()
				.add(resId, fragment, tag)
				.disallowAddToBackStack()
				.commit();
	}

	public final void readIntentParams() {

		// All three extras are required: a missing params extra fails at the first field read, a
		// missing path list fails in the ArrayList copy.
		Parcelable parcel = getIntent().getParcelableExtra("onetap_camera_params");

		OneTapCamera.CameraParams params = (OneTapCamera.CameraParams) parcel;

		backgroundColor = params.primaryColor;
		statusBarColor = params.accentColor;

		// Expense images take the delete icon from footerText, every other type from headerText.
		deleteButtonId = params.imageType == ImageType.EXPENSE
				? params.footerText.getColorScheme().resId : params.headerText.getColorScheme().resId;

		showCheckmarks = params.allowFlash;

		// Replaces the MULTIPLE_SHOT default unconditionally; a missing extra leaves null and
		// updateTitle then throws.
		displayMode = (CameraMode) getIntent().getSerializableExtra("display_mode");

		// Copied into a new ArrayList so deletions change only this activity's list, which the
		// adapter shares.
		imagePaths = new ArrayList<>(getIntent().getStringArrayListExtra("image_paths"));
	}

	public void updateTitle() {

		String postFix = "";

		if (displayMode == CameraMode.MULTIPLE_SHOT) {

			postFix = getString(camera.StringResources.multipleShotLabel);
		} else if (displayMode == CameraMode.TWO_SIDE || displayMode == CameraMode.COMBINE) {

			postFix = getString(camera.StringResources.twoSideLabel);
		}

		// Clamps after the last image is deleted: with 3 paths at position 2, deleting leaves size
		// 2, so position becomes 1 and the title reads 2 of 2. When the list empties, position
		// becomes -1.
		if (currentPosition == imagePaths.size()) {
			currentPosition = imagePaths.size() - 1;
		}

		// Formatters get a 1-based index.
		String title = displayMode.getFormatter().format(currentPosition + 1, imagePaths.size(), postFix);

		actionBar.setTitle(WindowUtils.toWhiteHtml(title));
	}

	public final void setDeleteResult() {

		// Without deletions no result is set, so the caller sees the default RESULT_CANCELED.
		if (imagesDeleted) {

			Intent result = new Intent();
			result.putExtra("someImagesHaveBeenDeleted", true);
			setResult(Activity.RESULT_OK, result);
		}
	}

	@Override
	public void onItemRemoved(int position) {

		imagesDeleted = true;

		// Removed before the interactor call and updateTitle so both see the new size; the adapter
		// holds this same list and announces the removal after this returns.
		imagePaths.remove(position);

		controller.deleteImageAt(currentPosition, showCheckmarks);

		updateTitle();

		//refresh the two side preview fragment, if it is shown
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TwoSideInteractor.class.getSimpleName());
		if (fragment != null && fragment instanceof ImagePreviewFragment) {
			((ImagePreviewFragment) fragment).resetAfterDelete();
		}

		//close the preview if there are no longer any images to view
		if (imagePaths.size() == 0) {

			setDeleteResult();
			// The result is set before finish so the caller learns of the deletions.
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		setDeleteResult();

		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		String doneLabel = getString(camera.StringResources.doneLabel);
		// Item id 287 is matched in onOptionsItemSelected; change both together.
		MenuItem done = menu.add(22, 287, Menu.NONE, doneLabel);
		done.setTitle(WindowUtils.toWhiteHtml(doneLabel));
		done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:
				// Up reports deletions through setDeleteResult before finishing.
				setDeleteResult();
				finish();
				return true;

			case 287:
				setDeleteResult();
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		adapter = null;
		recyclerView.setAdapter(null);
		PicassoHelper.clear(Picasso.get());
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}
}
