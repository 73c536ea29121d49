/*
 * Bottom sheet offering to export the current tax period, the previous one or another choice.
 * newInstance stores the two period labels as arguments, and setupDialog reads them into the first
 * two buttons' text. Each click pushes an item into its own PublishSubject. The matching export
 * stream dismisses the sheet as each item passes, so the sheet closes only while someone
 * subscribes to that stream.
 */
package io.onetap.app.tax.fragment;

import app.ui.Lock;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ExportOptionsBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAX_YEAR_CURRENT = "tax_year_current";
    public static final String TAX_YEAR_PREVIOUS = "tax_year_previous";

    @BindView(R.id.export_current)
    public TextView exportCurrent;
    @BindView(R.id.export_previous)
    public TextView exportPrevious;
    @BindView(R.id.export_other)
    public TextView exportOther;

    /**
     * PublishSubject sends only to current subscribers, so a click made before anything subscribes
     * to the matching stream is lost.
     */
    public PublishSubject<Object> previousClicks = PublishSubject.create();
    public PublishSubject<Object> otherClicks = PublishSubject.create();
    public PublishSubject<Object> currentClicks = PublishSubject.create();

    /**
     * Creating the fragment any other way leaves getArguments null, and setupDialog would then
     * fail when it reads the labels.
     */
    public static ExportOptionsBottomSheetFragment newInstance(String currentTaxYear, String previousTaxYear) {
        Bundle bun = new Bundle();
        bun.putString(TAX_YEAR_CURRENT, currentTaxYear);
        bun.putString(TAX_YEAR_PREVIOUS, previousTaxYear);
        ExportOptionsBottomSheetFragment fragment = new ExportOptionsBottomSheetFragment();
        fragment.setArguments(bun);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Binding after inflating, and before the setText calls, is needed because exportCurrent
        // and exportPrevious are null until ButterKnife fills them.
        View view = View.inflate(getContext(), R.layout.dialog_export_settings, null);
        ButterKnife.bind(this, view);

        dialog.setContentView(view);

        // The export_tax_period string receives the stored label as its format argument.
        // exportOther keeps whatever text the layout gives it.
        exportCurrent.setText(getString(R.string.export_tax_period, getArguments().getString(TAX_YEAR_CURRENT)));
        exportPrevious.setText(getString(R.string.export_tax_period, getArguments().getString(TAX_YEAR_PREVIOUS)));
    }

    @OnClick(R.id.export_current)
    public void onCurrentClick() {
        // The item sent is Lock.lock; the handlers ignore its value and react only to the event
        // itself.
        currentClicks.onNext(Lock.lock);
    }

    @OnClick(R.id.export_previous)
    public void onPreviousClick() {
        previousClicks.onNext(Lock.lock);
    }

    @OnClick(R.id.export_other)
    public void onOtherClick() {
        otherClicks.onNext(Lock.lock);
    }

    private void handleCurrentExport(Object o) throws Exception {
        dismiss();
    }

    private void handlePreviousExport(Object o) throws Exception {
        dismiss();
    }

    private void handleOtherExport(Object o) throws Exception {
        dismiss();
    }

    /**
     * Each call wraps the same subject in a new Observable, and dismiss runs only for subscribed
     * streams, once per subscriber for each click.
     */
    public Observable<?> currentExportStream() {
        return currentClicks.doOnNext(this::handleCurrentExport);
    }

    public Observable<?> previousExportStream() {
        return previousClicks.doOnNext(this::handlePreviousExport);
    }

    public Observable<?> otherExportStream() {
        return otherClicks.doOnNext(this::handleOtherExport);
    }
}
