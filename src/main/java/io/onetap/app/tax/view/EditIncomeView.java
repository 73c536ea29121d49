/*
 * Form view for editing an income entry: five text fields with matching icons, a date chosen
 * through a DatePickerDialog, and a note section that is shown on demand. Each observe method
 * gives an Rx stream of one field's changes, gated by suppressedIds. setTextSilently and setDate
 * set a field's entry to false while they write text from code and to true afterwards, so only
 * later edits pass. A field sends no events until one of its setters has run, because the lookup
 * defaults to false. onFinishInflate must run before any other method, since it binds the views.
 */
package io.onetap.app.tax.view;

import app.ui.FormatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.tax.activity.EditActivity;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Date;

import widget.textwatch.RxTextView;

import io.reactivex.Observable;

public class EditIncomeView extends ScrollView implements DatePickerDialog.OnDateSetListener {

  @BindView(R.id.client_input) public EditText clientInput;
  @BindView(R.id.invoice_input) public EditText referenceNumberInput;
  @BindView(R.id.date_input) public EditText dateInput;
  @BindView(R.id.amount_input) public EditText amountInput;
  @BindView(R.id.note_input) public EditText noteInput;

  @BindView(R.id.client_image) public ImageView clientImage;
  @BindView(R.id.invoice_image) public ImageView referenceNumberImage;
  @BindView(R.id.date_image) public ImageView dateImage;
  @BindView(R.id.amount_image) public ImageView amountImage;
  @BindView(R.id.note_image) public ImageView noteImage;

  @BindView(R.id.note_input_wrapper) public ViewGroup noteInputWrapper;

  /**
   * Receives dates from both setDate and onDateSet; subscribers see only the ones that pass the
   * filter in observeDate.
   */
  public PublishSubject<Date> dateChanges = PublishSubject.create();

  /**
   * Stays null until setDate is first called; onDateClick reads it, so the picker can open only
   * after a date has been set.
   */
  public Date selectedDate;
  /**
   * Both bounds hold the current moment until setDateBounds replaces them, and onDateClick hands
   * them to each new picker as its limits.
   */
  public Calendar minCalendar = Calendar.getInstance();
  public Calendar maxCalendar = Calendar.getInstance();

  /**
   * Keyed by view id. A true value lets that field's changes through the observe methods; a false
   * or absent value blocks them.
   */
  public SparseBooleanArray suppressedIds = new SparseBooleanArray();

  public EditIncomeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditIncomeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDateBounds(Date min, Date max) {
    minCalendar.setTime(min);
    maxCalendar.setTime(max);
  }

  public Observable<Date> observeDate() {
    return dateChanges //
        .filter(this::isDateUserInput);
  }

  /**
   * Passes a date only while the date field's entry is true. setDate's own emission happens while
   * the entry is false, so only the second emission in onDateSet gets through.
   */
  private boolean isDateUserInput(Date date) throws Exception {
    return suppressedIds.get(dateInput.getId(), false);
  }

  /**
   * Emits each text change of the amount field as a String, dropped while the field's entry in
   * suppressedIds is false or still absent.
   */
  public Observable<String> observeAmount() {
    return RxTextView.textChanges(amountInput) //
        .map(CharSequence::toString) //
        .filter(this::isAmountUserInput);
  }

  private boolean isAmountUserInput(String s) throws Exception {
    return suppressedIds.get(amountInput.getId(), false);
  }

  public Observable<String> observeClient() {
    return RxTextView.textChanges(clientInput) //
        .map(CharSequence::toString) //
        .filter(this::isClientUserInput);
  }

  private boolean isClientUserInput(String s) throws Exception {
    return suppressedIds.get(clientInput.getId(), false);
  }

  public Observable<String> observeNote() {
    return RxTextView.textChanges(noteInput) //
        .map(CharSequence::toString) //
        .filter(this::isNoteUserInput);
  }

  private boolean isNoteUserInput(String s) throws Exception {
    return suppressedIds.get(noteInput.getId(), false);
  }

  public Observable<String> observeReferenceNumber() {
    return RxTextView.textChanges(referenceNumberInput) //
        .map(CharSequence::toString) //
        .filter(this::isReferenceUserInput);
  }

  private boolean isReferenceUserInput(String s) throws Exception {
    return suppressedIds.get(referenceNumberInput.getId(), false);
  }

  /**
   * Opens a picker preset to selectedDate and limited to the bounds. It needs selectedDate to be
   * set, and the host context must be an EditActivity or the cast throws.
   */
  @OnClick public void onDateClick() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(selectedDate);

    // Calendar.MONTH is zero-based, and the same value comes back in onDateSet.
    DatePickerDialog picker =
        DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    picker.setThemeDark(false);
    picker.setMinDate(minCalendar);
    picker.setMaxDate(maxCalendar);
    picker.show(((EditActivity) getContext()).getSupportFragmentManager(),
        "date_picker_dialog_tag");
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come first, since every listener below is attached to a field that is null
    // until now.
    ButterKnife.bind(this);

    clientInput.setOnFocusChangeListener(new EditExpenseView.FocusTintListener(clientImage));
    referenceNumberInput.setOnFocusChangeListener(
        new EditExpenseView.FocusTintListener(referenceNumberImage));
    // The date field cannot be typed into, so focusing it forwards to a click, which the binding
    // routes to onDateClick to open the picker.
    dateInput.setOnFocusChangeListener(new EditExpenseView.FocusTintListener(dateImage) {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        if (hasFocus) {
          dateInput.performClick();
        }
      }
    });
    // Removing the key listener keeps the keyboard from editing the text, which only setDate
    // writes.
    dateInput.setKeyListener(null);
    amountInput.setOnFocusChangeListener(new EditExpenseView.FocusTintListener(amountImage));
    noteInput.setOnFocusChangeListener(new EditExpenseView.FocusTintListener(noteImage));
  }

  /**
   * A date equal to the current one changes nothing and emits nothing. Otherwise the emission
   * happens while the date entry is false, so observeDate does not report dates set from code. The
   * entry is then set to true before the text is formatted.
   */
  public void setDate(Date date) {
    if (date.equals(selectedDate)) {
      return;
    }

    selectedDate = date;
    suppressedIds.put(dateInput.getId(), false);
    dateChanges.onNext(date);
    suppressedIds.put(dateInput.getId(), true);
    dateInput.setText(FormatUtils.formatFullDate(date));
  }

  public void setClientName(String name) {
    setTextSilently(clientInput, name);
  }

  public void setReferenceNumber(String invoiceNumber) {
    setTextSilently(referenceNumberInput, invoiceNumber);
  }

  public void setAmount(String totalNet) {
    setTextSilently(amountInput, totalNet);
  }

  public void setClientError(String clientError) {
    clientInput.setError(clientError);
  }

  public void setNote(String note) {
    setTextSilently(noteInput, note);
  }

  /**
   * Only the first call reveals the note icon and wrapper. With instant false, both fade in over
   * 150 ms and the note field takes focus. The keyboard request runs on every call where keyboard
   * is true, even when the section was already shown.
   */
  public void showNoteInput(boolean instant, boolean keyboard) {
    if (noteImage.getVisibility() != VISIBLE) {
      noteImage.setVisibility(View.VISIBLE);
      noteInputWrapper.setVisibility(View.VISIBLE);

      if (!instant) {
        noteInputWrapper.setAlpha(0f);
        noteInputWrapper.animate().alpha(1f).setDuration(150).start();
        noteImage.setAlpha(0f);
        noteImage.animate().alpha(1f).setDuration(150).start();
        noteInput.requestFocus();
      }
    }

    if (keyboard) {
      ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
          noteInput, 0);
    }
  }

  /**
   * Only year, month and day come from the picker, so the time of day stays at the moment of
   * selection. setDate emits while the date entry is false, so the extra emission after it, made
   * with the entry true, is the one that reaches observeDate. It is sent even when the picked day
   * equals selectedDate.
   */
  @Override
  public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, monthOfYear);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    setDate(calendar.getTime());
    dateChanges.onNext(calendar.getTime());
  }

  /**
   * While loading, all five inputs are disabled, so no field can be edited.
   */
  public void setLoading(boolean loading) {
    clientInput.setEnabled(!loading);
    referenceNumberInput.setEnabled(!loading);
    dateInput.setEnabled(!loading);
    amountInput.setEnabled(!loading);
    noteInput.setEnabled(!loading);
  }

  /**
   * Sets the field's entry to false so the change events from this write are filtered out, then
   * sets it to true. Text equal to what is shown is left alone, which keeps the cursor and sends
   * no events; otherwise clear followed by append leaves the cursor at the end.
   */
  public final void setTextSilently(EditText input, String text) {
    suppressedIds.put(input.getId(), false);
    if (!input.getText().toString().equals(text)) {
      input.getText().clear();
      input.append(text);
    }
    suppressedIds.put(input.getId(), true);
  }
}
