/*
 * Edits one expense through vendor, date, category, amount and note fields, each paired with an
 * icon that is tinted while its input has focus. Setters push model values into the views, and the
 * change streams report only user edits. userEditing holds a flag per view ID; a setter clears it
 * while writing and sets it again afterwards, and each stream checks the flag when a value
 * arrives. A field's stream stays silent until a setter has marked that field true, because a
 * missing flag reads as false. The date goes through a picker dialog and dateSubject, while the
 * category spinner emits through categorySubject without that filter.
 */
package io.onetap.app.tax.view;

import app.ui.FormatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.expenses.update.CategoryItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.EditActivity;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import widget.textwatch.RxTextView;

import ui.adapters.SpinnerItemAdapter;

public class EditExpenseView extends ScrollView implements DatePickerDialog.OnDateSetListener {

    // region Views

    @BindView(R.id.vendor_image)
    public ImageView vendorImage;

    @BindView(R.id.vendor_input)
    public EditText vendorInput;

    @BindView(R.id.date_image)
    public ImageView dateImage;

    @BindView(R.id.date_input)
    public EditText dateInput;

    @BindView(R.id.category_label)
    public TextView categoryLabel;

    @BindView(R.id.category_image)
    public ImageView categoryImage;

    @BindView(R.id.category_input)
    public Spinner categorySpinner;

    @BindView(R.id.amount_image)
    public ImageView amountImage;

    @BindView(R.id.amount_input)
    public EditText amountInput;

    @BindView(R.id.note_image)
    public ImageView noteImage;

    @BindView(R.id.note_input_wrapper)
    public ViewGroup noteInputWrapper;

    @BindView(R.id.note_input)
    public EditText noteInput;

    // endregion

    // region Selection State

    public Date selectedDate;

    /**
     * Receives dates from both setDate and onDateSet; only dateChanges applies the user-edit
     * filter.
     */
    public PublishSubject<Date> dateSubject = PublishSubject.create();

    /**
     * Carries the name of every item the spinner reports as selected, including selections made by
     * setSelectedCategory.
     */
    public PublishSubject<String> categorySubject = PublishSubject.create();

    /**
     * Both bounds stay at the current time until setDateRange replaces them.
     */
    public Calendar minDate = Calendar.getInstance();

    public Calendar maxDate = Calendar.getInstance();

    // As we set view values programmatically to update as the text changes, we need to keep track
    // of the IDs of views which are having their text set by the user
    public SparseBooleanArray userEditing = new SparseBooleanArray();

    // endregion

    public SpinnerItemAdapter categoryAdapter;

    public EditExpenseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditExpenseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        vendorInput.setOnFocusChangeListener(new FocusTintListener(vendorImage));
        // Gaining focus clicks the date field, which opens the picker through onDateClick, so
        // keyboard navigation onto the field also opens it.
        dateInput.setOnFocusChangeListener(new FocusTintListener(dateImage) {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);

                if (hasFocus) {
                    dateInput.performClick();
                }
            }
        });
        // With no key listener the field cannot be typed into, but it still takes focus and
        // clicks.
        dateInput.setKeyListener(null);

        // Making the spinner focusable lets the focus listener below run, so it is tinted like the
        // text fields.
        categorySpinner.setFocusable(true);
        categorySpinner.setFocusableInTouchMode(true);

        categorySpinner.setOnFocusChangeListener(new FocusTintListener(categoryImage) {

            // Holds the label's alpha from before focus and restores it when focus leaves; while
            // focused, the label is drawn at full opacity in the accent color.
            public float previousAlpha;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                super.onFocusChange(v, hasFocus);

                if (hasFocus) {
                    categoryLabel.setTextColor(ContextCompat.getColor(v.getContext(), R.color.colorAccent));
                    previousAlpha = categoryLabel.getAlpha();
                    categoryLabel.setAlpha(1f);
                    // Opens the dropdown on focus, in the same way the date field opens its
                    // picker.
                    categorySpinner.performClick();
                } else {
                    categoryLabel.setAlpha(previousAlpha);
                    categoryLabel.setTextColor(ContextCompat.getColor(v.getContext(), R.color.black));
                }
            }
        });

        amountInput.setOnFocusChangeListener(new FocusTintListener(amountImage));

        noteInput.setOnFocusChangeListener(new FocusTintListener(noteImage));
    }

    public void setVendorName(String vendorName) {
        setTextSilently(vendorInput, vendorName);
    }

    /**
     * The filter reads the flag as each text change arrives, so text written by setVendorName is
     * dropped and typed text passes.
     */
    public Observable<String> vendorChanges() {
        return RxTextView.textChanges(vendorInput)
                .map(CharSequence::toString)
                .filter(text -> userEditing.get(vendorInput.getId(), false));
    }

    public void setVendorError(String error) {
        vendorInput.setError(error);
    }

    @OnClick
    public void onDateClick() {
        Calendar date = Calendar.getInstance();
        // selectedDate starts null, so setDate must have run before the dialog can open.
        date.setTime(selectedDate);
        final DatePickerDialog dateDialog = DatePickerDialog.newInstance(this,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        );
        dateDialog.setThemeDark(false);
        dateDialog.setMinDate(minDate);
        dateDialog.setMaxDate(maxDate);
        // The context must be an EditActivity, whose fragment manager hosts the dialog.
        dateDialog.show(((EditActivity) getContext()).getSupportFragmentManager(), "date_picker_dialog_tag");
    }

    public void setDateRange(Date minDate, Date maxDate) {
        this.minDate.setTime(minDate);
        this.maxDate.setTime(maxDate);
    }

    public void setDate(Date date) {
        // An equal date returns early with no emission. Otherwise the flag is lowered around
        // onNext, so this programmatic date never reaches dateChanges, and it is raised again
        // before the text is written.
        if (date.equals(selectedDate)) {
            return;
        }
        selectedDate = date;
        userEditing.put(dateInput.getId(), false);
        dateSubject.onNext(date);
        userEditing.put(dateInput.getId(), true);
        dateInput.setText(FormatUtils.formatFullDate(date));
    }

    public Observable<Date> dateChanges() {
        // Values pass only while the date flag is true, which holds once setDate has returned.
        return dateSubject.filter(date -> userEditing.get(dateInput.getId(), false));
    }

    public void setCategories(List<CategoryItem> categories) {
        // Only update if we're provided a non-null list of categories which are not currently
        // set as the spinner options
        if (categories != null &&
                (categoryAdapter == null || !categoryAdapter.getItems().equals(categories))) {

            // The adapter and its item listener are replaced together, and the listener reads
            // categoryAdapter, which is then the spinner's own adapter.
            categoryAdapter = new SpinnerItemAdapter(getContext(),
                    android.R.layout.simple_spinner_item,
                    categories);
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's item list, and only the item's name is
                    // emitted.
                    categorySubject.onNext(categoryAdapter.getItems().get(position).getName());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            categorySpinner.setAdapter(categoryAdapter);
        }
    }

    public void setSelectedCategory(String category) {
        // A spinner with no adapter or no items reports position -1, so this check also guards the
        // categoryAdapter lookups below before setCategories has run.
        if (categorySpinner.getSelectedItemPosition() < 0) {
            return;
        }
        if (categoryAdapter.getItems().get(categorySpinner.getSelectedItemPosition())
                .getName().equals(category)) {
            return;
        }
        // Finds the first item with a matching name. With items Food and Travel and Food selected,
        // "Travel" selects index 1; an unknown name leaves the selection unchanged.
        for (int i = 0; i < categoryAdapter.getItems().size(); ++i) {
            if (categoryAdapter.getItems().get(i).getName().equals(category)) {
                categorySpinner.setSelection(i);
                break;
            }
        }
    }

    public Observable<String> categorySelections() {
        return categorySubject;
    }

    public void setAmount(String amount) {
        setTextSilently(amountInput, amount);
    }

    public Observable<String> amountChanges() {
        return RxTextView.textChanges(amountInput)
                .map(CharSequence::toString)
                .filter(text -> userEditing.get(amountInput.getId(), false));
    }

    public void setNote(String note) {
        setTextSilently(noteInput, note);
    }

    public void showNote(boolean skipAnimation, boolean focusAndShowKeyboard) {
        // The note icon's visibility records whether the note has been revealed, so the reveal and
        // fade run only once.
        if (noteImage.getVisibility() != VISIBLE) {
            noteImage.setVisibility(VISIBLE);
            noteInputWrapper.setVisibility(VISIBLE);
            if (!skipAnimation) {
                noteInputWrapper.setAlpha(0f);
                // Both views fade in over 150 ms, and the note input takes focus only on this
                // animated path.
                noteInputWrapper.animate().alpha(1f).setDuration(150).start();
                noteImage.setAlpha(0f);
                noteImage.animate().alpha(1f).setDuration(150).start();
                noteInput.requestFocus();
            }
        }

        // The keyboard request runs whether or not the note was already visible.
        if (focusAndShowKeyboard) {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(noteInput, 0);
        }
    }

    public Observable<String> noteChanges() {
        return RxTextView.textChanges(noteInput)
                .map(CharSequence::toString)
                .filter(text -> userEditing.get(noteInput.getId(), false));
    }

    public void setLoading(boolean isLoading) {
        // All five inputs are disabled while loading and enabled again when loading ends.
        vendorInput.setEnabled(!isLoading);
        dateInput.setEnabled(!isLoading);
        categorySpinner.setEnabled(!isLoading);
        amountInput.setEnabled(!isLoading);
        noteInput.setEnabled(!isLoading);
    }

    // region Helper Methods

    /**
     * Sets an {@link EditText}'s text while marking it as not user-edited, so the change
     * is filtered out of the change streams.
     */
    public final void setTextSilently(EditText editText, String text) {
        // Lowering the flag first means the change fired by clear and append is filtered out of
        // this field's stream. Raising it afterwards turns the stream on for later typing, even
        // for a field never written before. Equal text is left untouched.
        userEditing.put(editText.getId(), false);
        if (!editText.getText().toString().equals(text)) {
            editText.getText().clear();
            editText.append(text);
        }
        userEditing.put(editText.getId(), true);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar starts from now, so the picked day keeps the current time of day. The month
        // is used as given, matching the Calendar.MONTH value handed to the dialog in onDateClick.
        final Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, monthOfYear);
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // setDate stores and shows the date but suppresses its own emission. The onNext after it
        // runs with the flag raised, so the picked date reaches dateChanges, even when it equals
        // the current selection and setDate returned early.
        setDate(date.getTime());
        dateSubject.onNext(date.getTime());
    }

    // region Inner Classes

    public static class FocusTintListener implements OnFocusChangeListener {

        public ImageView tintTarget;

        public FocusTintListener(ImageView tintTarget) {
            this.tintTarget = tintTarget;
        }

        /**
         * Tints the paired icon with the accent color while its view has focus and removes the
         * tint when focus leaves; the date and category fields extend this with extra steps.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tintTarget.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.colorAccent));
            } else {
                tintTarget.clearColorFilter();
            }
        }
    }

    // endregion
}
