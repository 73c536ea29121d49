/*
 * Full-screen preview of one image. The starter intent carries the image Uri, a title and an
 * optional status icon resource. onCreate loads the image with Picasso through BitmapDownscaler
 * into a zoomable PhotoView. The enter transition is postponed until loading ends, on success or
 * failure. The screen has no presenter, and exit closes it with the return transition.
 */
package io.onetap.app.tax.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.BaseActivity;

import app.di.ActivityModule;

import app.injection.AppComponent;
import app.injection.ImagePreviewInjector;

import app.presenter.BasePresenter;

import app.ui.BitmapDownscaler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewInjector, BasePresenter> {

    @BindView(R.id.image)
    public PhotoView image;

    @BindView(R.id.status)
    public ImageView status;

    @BindView(R.id.title)
    public TextView title;

    /**
     * The status is stored only when it is not -1, so onCreate's hasExtra check decides whether an
     * icon shows.
     */
    public static Intent newIntent(Context context, Uri imageUri, String title, int recordStatus) {
        Intent starter = new Intent(context, ImagePreviewActivity.class);
        starter.putExtra("full_uri", imageUri);
        starter.putExtra("title", title);
        // -1 means no status icon
        if (recordStatus != -1) {
            starter.putExtra(ImagePreviewActivity.EXTRA_STATUS, recordStatus);
        }
        return starter;
    }

    @Override
    public ImagePreviewInjector createComponent(AppComponent appComponent) {
        ImagePreviewInjector component = appComponent.imagePreviewInjector(new ActivityModule(this));
        // Injection happens here, inside component creation, before the component is returned.
        component.injectImagePreviewActivity(this);
        return component;
    }

    private static final String EXTRA_STATUS = "status";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_receipt_preview);
        ButterKnife.bind(this);

        // Postponed before loading starts; both Picasso callbacks resume the transition.
        supportPostponeEnterTransition();
        title.setText(getIntent().getStringExtra("title"));
        if (getIntent().hasExtra(EXTRA_STATUS)) {
            // The default 0 is never used, because the extra's presence is checked first.
            status.setImageResource(getIntent().getIntExtra(EXTRA_STATUS, 0));
        } else {
            // INVISIBLE hides the icon but keeps its space in the layout.
            status.setVisibility(View.INVISIBLE);
        }

        Uri imageUri = getIntent().getParcelableExtra("full_uri");

        Picasso.get()
                .load(imageUri)
                .transform(new BitmapDownscaler())
                .into(image, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // allow zooming of the receipt
                        float currentZoom = image.getMaximumScale();
                        // Doubles the current maximum, e.g. 3 becomes 6, and is applied only after
                        // the image has loaded.
                        image.setMaximumScale(currentZoom * 2);
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onError(Exception e) {
                        // The transition still starts on failure, so the screen is not left
                        // waiting on a postponed transition.
                        supportStartPostponedEnterTransition();
                    }
                });
    }

    @OnClick
    public void exit() {
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the bitmap from the view once the screen is destroyed.
        image.setImageBitmap(null);
    }

    @Override
    public BasePresenter createPresenter() {
        // no presenter
        return null;
    }

    @Override
    public void restorePresenter(BasePresenter presenter) {
        // no presenter
    }

    @Override
    public View getSnackbarAnchor() {
        return null;
    }
}
