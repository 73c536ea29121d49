/*
 * Shows a popup summarising one entry, built from an identifier, name, formatted date, sum,
 * category and thumbnail URL that newInstance stores in the fragment arguments. onCreateDialog
 * inflates and binds the layout, injects the navigator when the host is a MainActivity, and fills
 * the views from those arguments. The main button opens the entry editor and closes the popup,
 * while the close button only closes it. Every dismissal pushes Lock.lock into the subject.
 */
package io.onetap.app.tax.fragment;

import app.expenses.update.TaxPeriod;
import app.navigation2.IntentNavigator;
import app.ui.FormatUtils;
import app.ui.Lock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.MainActivity;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class FirstReceiptDialog extends DialogFragment {
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.vendor)
    public TextView vendor;

    @BindView(R.id.date)
    public TextView date;

    @BindView(R.id.sum)
    public TextView sum;

    @BindView(R.id.category)
    public TextView category;

    @BindView(R.id.thumb)
    public ImageView thumb;

    @Inject
    public IntentNavigator navigator;

    /**
     * A PublishSubject delivers only to current subscribers, so this default drops the dismissal
     * signal unless setSubject supplies an observed subject first. It is not kept across
     * recreation.
     */
    public PublishSubject<Object> subject = PublishSubject.create();

    /**
     * The data goes into the arguments because the system restores fragment arguments when it
     * recreates the fragment. The date is formatted into display text once, here.
     */
    public static FirstReceiptDialog newInstance(TaxPeriod entryDigest) {
        FirstReceiptDialog dialog = new FirstReceiptDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("id", entryDigest.getId());
        bundle.putString("name", entryDigest.getName());
        bundle.putString("date", FormatUtils.formatFullDate(entryDigest.getDate()));
        bundle.putString("sum", entryDigest.getSum());
        bundle.putString("category", entryDigest.getCategory());
        bundle.putString("thumb_url", entryDigest.getThumbUrl());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.dialog_first_receipt, null,
                false);

        ButterKnife.bind(this, container);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getComponent().inject(this);
        }

        builder.setView(container);
        Dialog dialog = builder.create();
        // A transparent window background leaves only what the inflated layout draws visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle bundle = getArguments();

        title.setText(R.string.first_receipt_popup_title);
        // Unlike FirstInvoiceDialog, this subtitle is a fixed resource with no substituted value.
        subtitle.setText(R.string.first_receipt_popup_subtitle);

        vendor.setText(bundle.getString("name"));
        date.setText(bundle.getString("date"));
        sum.setText(bundle.getString("sum"));
        category.setText(bundle.getString("category"));

        // Picasso throws on an empty path but accepts null and loads nothing, so a blank URL
        // becomes null.
        String thumbUrl = FormatUtils.isNullOrEmpty(bundle.getString("thumb_url"))
                ? null : bundle.getString("thumb_url");
        Picasso.get().load(thumbUrl).into(thumb);

        return dialog;
    }

    @OnClick(R.id.button)
    public void onButtonClicked() {
        // This call passes true where FirstInvoiceDialog passes false. navigator exists only when
        // the host is a MainActivity.
        navigator.openEditEntry(getArguments().getLong("id"), true, 0);
        dismiss();
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs after super on every dismissal, whether it comes from either button or from a
        // cancel.
        subject.onNext(Lock.lock);
    }

    /**
     * Must be called before the popup is dismissed for any observer to receive the signal.
     */
    public void setSubject(PublishSubject<Object> subject) {
        this.subject = subject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
