/*
 * Four single-character boxes make up one code, and getText joins the first character of each box,
 * using a space for an empty box. At inflation each box gets its own CodeInputWatcher. The watcher
 * uppercases a typed character, keeps only the newly inserted text in the box, and moves focus
 * left on deletion or right on entry. setText writes characters into the boxes, so those changes
 * run through the same watchers, and it records the string for getCurrentlySetText. ButterKnife
 * binding in onFinishInflate fills codeInputs, which every other method reads.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindViews;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

/**
 * Provides 4 single-digit/letter editable input boxes and a way to get the combined value as a
 * single string.
 */
public class CodeInputView extends LinearLayout {

    @BindViews({R.id.code_input_0, R.id.code_input_1, R.id.code_input_2, R.id.code_input_3})
    public EditText[] codeInputs;

    public String currentText;

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StringBuilder textBuilder = new StringBuilder(4);

    public String getText() {

        // The builder is shared between calls, so it is emptied first; boxes "7", "", "" and "K"
        // give "7  K".
        textBuilder.delete(0, textBuilder.length());

        // This format assumes we're dealing with adjacent EditText boxes with space being the default
        // value if empty, e.g. "AB C"
        for (EditText codeInput : codeInputs) {
            // Only the first character counts, so a box holding longer pasted text still adds one
            // character.
            if (codeInput.getText().length() > 0) {
                textBuilder.append(codeInput.getText().subSequence(0, 1));
            } else {
                textBuilder.append(' ');
            }
        }

        return textBuilder.toString();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        for (int i = 0; i < codeInputs.length; ++i) {
            CodeInputWatcher textWatcher = new CodeInputWatcher(this, i);
            codeInputs[i].addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        for (EditText codeInput : codeInputs) {
            codeInput.setEnabled(enabled);
            // Disabling also collapses each selection, drops focus and makes the box unfocusable;
            // enabling restores focusability.
            codeInput.setSelection(0, 0);
            codeInput.clearFocus();
            codeInput.setFocusable(enabled);
            codeInput.setFocusableInTouchMode(enabled);
        }
    }

    public void setText(String text) {
        // Shorter strings are padded with spaces. For setText("AB"), the last two boxes are
        // rewritten to a space only when their first character is not already a space, so empty
        // boxes stay empty.
        if (text.length() > 4) {
            throw new IllegalArgumentException("Code input text cannot be longer than 4 characters");
        }

        currentText = text;

        for (int i = 0; i < codeInputs.length; ++i) {
            String existingText = codeInputs[i].getText().toString();

            char existingCharAtIndex = existingText.length() > 0
                    ? existingText.subSequence(0, 1).charAt(0) : ' ';

            char newCharAtIndex = i < text.length() ? text.charAt(i) : ' ';

            // Boxes whose first character already matches are skipped, which avoids firing their
            // watcher and moving focus.
            if (existingCharAtIndex != newCharAtIndex) {
                codeInputs[i].setText(String.format("%c", newCharAtIndex));
            }
        }
    }

    public String getCurrentlySetText() {
        return currentText;
    }

    public static class CodeInputWatcher implements TextWatcher {

        public CodeInputView owner;
        public int index;

        public boolean pendingSelectAll = false;

        public CodeInputWatcher(CodeInputView owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Leaves the box's own text selected, so a later keystroke replaces it.
            if (pendingSelectAll) {
                owner.codeInputs[index].selectAll();
                pendingSelectAll = false;
                return;
            }

            // A deletion shrinks the text (before > count) and moves focus to the previous box.
            // Any other change moves focus to the next box, and the first and last boxes have no
            // neighbor in that direction.
            if (before > count && index > 0) {
                owner.codeInputs[index - 1].requestFocus(View.FOCUS_LEFT);
            } else if (before <= count && index < owner.codeInputs.length - 1) {
                owner.codeInputs[index + 1].requestFocus(View.FOCUS_RIGHT);
            }

            // Only the newly inserted range is kept. Typing "b" after "a" gives start 1 and count
            // 1, and the box becomes "B"; a deletion gives an empty range and clears the box.
            CharSequence chars = s.subSequence(start, start + count);
            if (chars.length() == 1) {
                // Insertions longer than one character are kept as they are and not uppercased.
                char convertedToUpperCase = Character.toUpperCase(chars.charAt(0));
                chars = new String(new char[]{convertedToUpperCase});
            }

            // The text change caused by setText below selects the box's text instead of being handled again.
            pendingSelectAll = true;
            owner.codeInputs[index].setText(chars);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
