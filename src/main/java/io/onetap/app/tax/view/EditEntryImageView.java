/*
 * Shows either an add-image placeholder or an entry's attached image in one frame, switching
 * visibility between the two. Images load through Picasso with a BitmapDownscaler transform.
 * entryImage remembers the last attachment shown, so the same URI is not loaded twice. Navigation
 * and analytics objects are injected from the hosting EditActivity at inflation. Clicks either
 * open the camera flow or, for a cached image, a full preview.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import app.model.receipt.Attachment;
import app.navigation2.IntentNavigator;
import app.ui.BitmapDownscaler;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norderen.android.rbcamera.ColorScheme;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.EditActivity;

public class EditEntryImageView extends FrameLayout {

    @BindView(R.id.add_image)
    public ViewGroup addImage;

    @BindView(R.id.add_image_icon)
    public ImageView addImageIcon;

    @BindView(R.id.add_image_text)
    public TextView addImageText;

    @BindView(R.id.image)
    public ImageView image;

    public boolean expense;

    public IntentNavigator actions;

    public AnalyticsEvents analytics;

    public EditEntryImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditEntryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts as an empty attachment, so the URI comparison in showImage and the checks in
     * onImageClick work before any image is shown.
     */
    public Attachment entryImage = new Attachment.Builder().build();

    public void setIsExpense(boolean isExpense) {
        this.expense = isExpense;
    }

    public void showImage(Attachment attachment) {
        // The image slot is shown even when the attachment has no URI; in that case nothing loads
        // and entryImage keeps its previous value.
        addImage.setVisibility(INVISIBLE);
        image.setVisibility(VISIBLE);

        if (attachment.getUri() != null) {
            // Loading is skipped when the URI equals the one already shown, so repeated calls with
            // the same attachment only update entryImage.
            if (!attachment.getUri().equals(entryImage.getUri())) {
                Picasso picasso = Picasso.get();
                RequestCreator creator = picasso.load(attachment.getUri());
                creator.transform(new BitmapDownscaler()).into(image);
            }

            this.entryImage = attachment;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // The layout editor's preview has no EditActivity, so injection is skipped there; at run
        // time the context must be an EditActivity or the cast fails.
        if (!isInEditMode()) {
            EditActivity activity = (EditActivity) getContext();
            activity.getComponent().injectEditEntryImageView(this);
        }
    }

    @OnClick
    public void onAddImageClick() {
        String cameraMessage = expense ? getResources().getString(R.string.select_expenses) : getResources().getString(R.string.select_incomes);
        // The expense flag set through setIsExpense is passed on to the camera flow.
        actions.openMultiCamera(1, 4, ColorScheme.TAX_BLUE, false, expense);
    }

    @OnClick
    public void onImageClick() {
        // An image that is not cached falls back to the add-image flow; a cached one without a URI
        // does nothing.
        if (entryImage.getCached()) {
            if (entryImage.getUri() != null) {
                actions.openImagePreview(entryImage.getUri(), entryImage.getName(), -1);

                String eventSuffix = "Receipt detail screen";
                // The analytics label tells receipts for expenses apart from invoices for income.
                String label = expense ? "Receipt" : "Invoice";

                analytics.receiptImageView(eventSuffix, label);
            }
        } else {
            onAddImageClick();
        }
    }

    public void setAddImageEnabled(boolean enabled) {
        image.setVisibility(INVISIBLE);
        addImage.setVisibility(VISIBLE);
        // When disabled, the placeholder stops reacting to clicks and switches to the empty icon,
        // gray text and the no-image message.
        addImage.setClickable(enabled);
        addImageIcon.setImageResource(enabled ? R.drawable.ic_add_image : R.drawable.ic_add_image_empty);
        addImageText.setTextColor(enabled ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.gray_d5));
        addImageText.setText(enabled ? R.string.add_image : R.string.no_image);
    }
}
