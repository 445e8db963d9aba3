// Stand-in for com.cottacush:CurrencyEditText (an EditText for amounts), which is not served here.
// Only what the withdraw screen uses: the typed amount read back as a number, ignoring grouping
// separators and any currency symbol. An empty field reads as zero.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

public class CurrencyEditText extends AppCompatEditText {

    public CurrencyEditText(Context context) {
        super(context);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public double getNumericValue() {
        return getNumericValueBigDecimal().doubleValue();
    }

    public BigDecimal getNumericValueBigDecimal() {
        CharSequence text = getText();
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if ((c >= '0' && c <= '9') || c == '.') digits.append(c);
            }
        }
        if (digits.length() == 0 || digits.toString().equals(".")) return BigDecimal.ZERO;
        try {
            return new BigDecimal(digits.toString());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
