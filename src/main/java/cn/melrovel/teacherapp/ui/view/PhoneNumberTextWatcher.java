package cn.melrovel.teacherapp.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入加空格：把输入整理成 "131 2345 6789" 的 3-4-4 分组。
 * Callers strip the spaces again (replaceAll(" ", "")) before checking or sending the number.
 * The cursor keeps its place among the digits, and deleting a space with backspace also deletes
 * the digit in front of it, so the space does not simply come back.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText mEditText;
    /**
     * True while this watcher rewrites the text, so its own change is not handled again.
     */
    private boolean mFormatting;
    /**
     * Index of a space that was just deleted on its own, or -1.
     */
    private int mDeletedSpaceAt = -1;

    public PhoneNumberTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mFormatting) {
            return;
        }
        mDeletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String text = s.toString();
        int cursor = mEditText.getSelectionEnd();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        if (mDeletedSpaceAt > 0 && mDeletedSpaceAt <= text.length()) {
            // Backspace over a space: drop the character before it instead.
            text = text.substring(0, mDeletedSpaceAt - 1) + text.substring(mDeletedSpaceAt);
            cursor = mDeletedSpaceAt - 1;
        }
        mDeletedSpaceAt = -1;

        // Characters (other than spaces) in front of the cursor; the cursor goes back after as many.
        int before = 0;
        for (int i = 0; i < cursor && i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                before++;
            }
        }
        String formatted = format(text);
        if (formatted.equals(s.toString())) {
            return;
        }
        int newCursor = 0;
        int seen = 0;
        while (newCursor < formatted.length() && seen < before) {
            if (formatted.charAt(newCursor) != ' ') {
                seen++;
            }
            newCursor++;
        }
        mFormatting = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            mFormatting = false;
        }
        mEditText.setSelection(Math.min(newCursor, mEditText.getText().length()));
    }

    /**
     * Removes every space and puts one after the 3rd and the 7th character, when more follow.
     */
    static String format(String text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                raw.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(raw.charAt(i));
        }
        return out.toString();
    }
}
