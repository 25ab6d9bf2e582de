package com.daltavio.res;

import com.daltavio.R;

/**
 * The attribute arrays AmountView and MySettingView read their styled attributes with. The views
 * pick each attribute from the TypedArray by its generated R.styleable index.
 */
public class Styleable {

    /**
     * 0 btnTextSize, 1 btnWidth, 2 tvTextSize, 3 tvWidth.
     */
    public static final int[] AmountView = R.styleable.AmountView;

    /**
     * 0 backgroundColor, 1 leftText, 2 leftTextColor, 3 leftTextSize, 4 rightIcon, 5 rightText,
     * 6 rightTextColor, 7 rightTextSize.
     */
    public static final int[] MySettingView = R.styleable.MySettingView;
}
