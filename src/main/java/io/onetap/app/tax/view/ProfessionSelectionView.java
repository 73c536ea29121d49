/*
 * Drives a profession-entry screen made of an autocomplete field inside a labelled input layout, a
 * confirm button, a title and a progress bar. Text typed in the field becomes a stream of queries,
 * but only once a suggestion list is stored and the text has at least two characters. The caller
 * answers with setSuggestionList, which also enables the dropdown. A confirm tap emits an
 * ExportResult built from the field text and the current hint. ProfessionTheme picks a random pair
 * of hint and background resources.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.tax.state.ExportResult;

import io.onetap.app.tax.R;

import java.util.List;
import java.util.Random;

import io.reactivex.Observable;

public class ProfessionSelectionView extends ConstraintLayout {

  @BindView(R.id.confirm) public Button confirm;
  @BindView(R.id.profession_input) public AutoCompleteTextView professionInput;
  @BindView(R.id.profession_input_layout) public TextInputLayout professionInputLayout;
  @BindView(R.id.profession_text_title) public TextView allSetText;
  @BindView(R.id.progress_bar) public ProgressBar progressBar;

  public List<String> suggestions;

  public ProfessionSelectionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProfessionSelectionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    // setSaveEnabled(true) lets the view take part in state saving, and requestFocus puts the
    // cursor in the field from the start.
    setSaveEnabled(true);
    professionInput.requestFocus();
  }

  public void showError(String error) {
    Snackbar.make(this, error, Snackbar.LENGTH_LONG).show();
  }

  public Observable<ExportResult> confirmClicks() {
    return com.jakewharton.rxbinding2.view.RxView.clicks(confirm).map(this::buildRequest);
  }

  public Observable<String> observeSuggestionQueries() {
    // The filters run in order on each text change, and hasSuggestions reads the stored list at
    // that moment, so queries flow only after setSuggestionList has stored a non-empty list. For
    // example, with suggestions stored, typing "a" is dropped and "ac" is emitted.
    return com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(professionInput)
        .map(ProfessionSelectionView::extractText)
        .filter(this::hasSuggestions)
        .filter(ProfessionSelectionView::isLongEnough);
  }

  public void setConfirmButtonAlpha(float alpha) {
    confirm.setAlpha(alpha);
  }

  public void setConfirmButtonEnabled(boolean enabled) {
    confirm.setEnabled(enabled);
  }

  public void setConfirmButtonText(String text) {
    confirm.setText(text);

  }

  public void setInputEnabled(boolean enabled) {
    professionInput.setEnabled(enabled);
  }

  public void setNotFoundHint(boolean notFound) {
    if (notFound) {
      professionInput.setError(getResources().getString(R.string.profession_error_message));
    } else {
      // A null error removes any error text shown on the field.
      professionInput.setError(null);
    }
  }

  public void setProfessionInput(String profession) {
    // Skipping equal text avoids a setText that would send another text change into
    // observeSuggestionQueries and move the cursor.
    if (professionInput.getText().toString().equals(profession)) return;
    professionInput.setText(profession);
    // Moves the cursor to the end; after setting "Actor", for example, the caret sits at index 5.
    Selection.setSelection(professionInput.getText(), professionInput.getText().length());
  }

  public void setProfessionHint(String hint) {
    // The hint is formatted into the resource string, so the label shows the resource's text with
    // the given value inserted.
    professionInputLayout.setHint(
        getContext().getString(R.string.onboarding_profession_input_hint, hint));
  }

  public void setProgressBarVisible(boolean show) {
    progressBar.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  public void setSuggestionList(List<String> professions) {
    // The adapter is replaced only when no list is stored yet or the contents changed. If 5 items
    // are replaced by 5 equal items, the old adapter stays. A null professions replaces the list.
    if (suggestions == null || !suggestions.equals(professions)) {
      suggestions = professions;
      ArrayAdapter adapter =
          new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, professions);
      // A threshold of 2 matches isLongEnough, so the dropdown opens at the same length at which
      // queries start being emitted.
      professionInput.setThreshold(2);
      professionInput.setAdapter(adapter);
    }
  }

  public void setTitleVisible(boolean visible) {
    allSetText.setVisibility(visible ? VISIBLE : INVISIBLE);
  }

  public static boolean isLongEnough(String text) throws Exception {
    return text.length() >= 2;
  }

  public static String extractText(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textViewTextChangeEvent)
      throws Exception {
    return textViewTextChangeEvent.text().toString();
  }

  private boolean hasSuggestions(String text) throws Exception {
    return suggestions != null && suggestions.size() > 0;
  }

  private ExportResult buildRequest(Object ignoreMe) throws Exception {
    // The hint read here is whatever was last set on the layout, for example by setProfessionHint.
    return new ExportResult.Builder().profession(professionInput.getText().toString())
        .hint(professionInputLayout.getHint().toString())
        .build();
  }

  public enum ProfessionTheme {
    ACTOR(R.string.onboarding_profession_hint_actor, R.drawable.bg_onboarding_actor),
    PHOTOGRAPHER(R.string.onboarding_profession_hint_photographer,
        R.drawable.bg_onboarding_photographer),
    MUSICIAN(R.string.onboarding_profession_hint_musician, R.drawable.bg_onboarding_musician);
    public int hintRes;
    public int backgroundRes;

    ProfessionTheme(int hintRes, int backgroundRes) {
      this.hintRes = hintRes;
      this.backgroundRes = backgroundRes;
    }

    public static ProfessionTheme random() {
      // A new Random on each call gives an index from 0 to values().length - 1, so each of the
      // three constants has the same chance.
      int i = new Random().nextInt(values().length);
      return values()[i];
    }
  }
}
