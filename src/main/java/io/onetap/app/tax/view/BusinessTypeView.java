/*
 * Shows a list of business types and lets the user pick one and confirm it. Taps in the list reach
 * this view through the adapter's listener callback and are re-emitted on selectionSubject.
 * confirmedTypes turns confirm-button clicks into whatever type the adapter holds as selected at
 * click time. Callers drive the rest: they fill the list, preselect a type, toggle the two
 * progress indicators, and enable or fade the confirm button.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import app.binding.view.ViewClicks;
import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.BusinessTypeAdapter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import app.tax.state.BusinessType;

public class BusinessTypeView extends RelativeLayout implements BusinessTypeAdapter.OnTypeSelectedListener {

    @BindView(R.id.titleView)
    public TextView title;

    @BindView(R.id.confirm)
    public Button confirm;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_bar_fetching)
    public View progressBarFetching;

    @BindView(R.id.progress_bar)
    public View progressBar;

    public CharSequence confirmText;

    /**
     * Declared before adapter, whose initializer receives it; setBusinessTypes refills this same
     * list in place and then notifies the adapter.
     */
    public List<BusinessType> businessTypes = new ArrayList<>();
    public BusinessTypeAdapter adapter = new BusinessTypeAdapter(businessTypes, this);
    /**
     * Emits each type tapped in the list; as a PublishSubject it reaches only current subscribers.
     */
    public PublishSubject<String> selectionSubject = PublishSubject.create();

    public BusinessTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setSaveEnabled(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.business_type_divider, getResources().getDimensionPixelSize(R.dimen.business_type_divider_height)));
    }

    public void setBusinessTypes(List<BusinessType> businessTypes) {
        this.businessTypes.clear();
        this.businessTypes.addAll(businessTypes);
        // notifyDataSetChanged redraws every row, since no finer change information is tracked.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * While the progress bar shows, the confirm label is blanked, and it is restored when the bar
     * hides. Stashing only when confirmText is null keeps a second VISIBLE call from saving the
     * blank: VISIBLE stores the label and sets "", a repeated VISIBLE keeps the stored label, and
     * GONE puts it back and clears the stash.
     */
    public void setProgressBarVisibility(int visibility) {

        if (visibility == View.VISIBLE) {
            if (confirmText == null) {
                confirmText = this.confirm.getText();
            }
            this.confirm.setText("");
        } else if (confirmText != null) {
            this.confirm.setText(confirmText);
            confirmText = null;
        }

        this.progressBar.setVisibility(visibility);
    }

    public void setSelectedBusinessType(String businessType) {
        this.adapter.setSelectedType(businessType);
    }

    @Override
    public void onTypeSelected(String type) {
        selectionSubject.onNext(type);
    }

    public Observable<String> confirmedTypes() {
        // The map runs on each click and reads the adapter's selection at that moment, not at
        // subscription time.
        return ViewClicks.clicks(this.confirm).map(o -> adapter.getSelectedType());
    }

    public Observable<String> selections() {
        return selectionSubject;
    }

    public void showMessage(String message) {
        // The snackbar is anchored to this view and shown for the long duration.
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show();
    }

    public void setConfirmAlpha(float alpha) {
        this.confirm.setAlpha(alpha);
    }

    public void setConfirmEnabled(boolean enabled) {
        this.confirm.setEnabled(enabled);
    }

    public void setProgressBarFetchingVisibility(int visibility) {
        this.progressBarFetching.setVisibility(visibility);
    }
}
