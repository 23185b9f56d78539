/*
 * Reformats an EditText as currency in the default locale after every edit, treating the digits
 * typed so far as cents. It detaches itself while writing the new text back and reattaches
 * afterwards. It holds the field only weakly.
 */
package com.lannoto.app7techno.Constant;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;

public class currancy implements TextWatcher {

    /**
     * Weak, so an attached watcher does not by itself keep the field alive; once the reference is
     * cleared, afterTextChanged returns at once.
     */
    private final WeakReference<EditText> editTextWeakReference;

    public currancy(EditText editText) {
        editTextWeakReference = new WeakReference<EditText>(editText);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = editTextWeakReference.get();
        if (editText == null) return;
        String s = editable.toString();
        // Removed before setText, since setText fires the watchers again and this one would keep
        // reformatting its own output.
        editText.removeTextChangedListener(this);
        // All but the digits is stripped, whatever currency sign and separators the locale uses,
        // so new BigDecimal gets a plain number.
        String cleanString = s.toString().replaceAll("[^0-9]", "");
        // With no digits left (field cleared or only symbols), the text stays as typed and the
        // watcher is put back.
        if (cleanString.isEmpty()) {
            editText.addTextChangedListener(this);
            return;
        }

        // the typed digits are treated as cents
        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        // Example: typed digits 1234 become 1234.00, then dividing while keeping scale 2 gives
        // 12.34, shown as $12.34 under a US locale.
        String currancy = NumberFormat.getCurrencyInstance().format(parsed);

        editText.setText(currancy);
        // The caret moves to the end so further digits append.
        editText.setSelection(currancy.length());
        editText.addTextChangedListener(this);


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
