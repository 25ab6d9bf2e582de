/*
 * EditText that attaches one TextWatcher in every constructor path. The watcher clears the field
 * whenever its entire content is a single decimal point.
 */
package com.daltavio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.daltavio.utils.Logger;

/**
 * 带有小数的输入框，不允许只输入小数点
 */
@SuppressLint("AppCompatCustomView")
public class NumberDecimalEditText extends EditText {

    public NumberDecimalEditText(Context context) {
        super(context);
        init();
    }

    public NumberDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberDecimalEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        Logger.logDebug("NumberDecimalEditText -- init");
        addTextWatcher();
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            // Runs after each edit. The text is cleared only when it is exactly ".", so a pasted
            // ".5" or "1." is left as it is.
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if(s.length() == 1 && s.equals(".")) {
                    // setText runs this watcher again with empty text, which fails the check, so
                    // the re-entry stops after one pass.
                    setText("");
                }
            }
        });
    }
}
