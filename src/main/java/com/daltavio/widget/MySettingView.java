/*
 * Settings row drawn entirely on a canvas. It draws a background rectangle and a left label, and
 * on the right it draws text, an icon, or text with an icon to its left. XML attributes fill the
 * fields once in initAttributes, and onDraw reads them on every frame. The two setters change the
 * right text or its colour and then invalidate the view to redraw it.
 */
package com.daltavio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.daltavio.R;
import com.daltavio.res.Styleable;

/**
 * @描述： 设置项样式
 */

public class MySettingView extends View {

    /**
     * onDraw passes this label to drawText on every frame, so it needs a value from the leftText
     * attribute.
     */
    private String leftText;
    private String rightText;
    /**
     * A value of 0 means no icon. Together with rightText, it selects which right-side branch
     * onDraw runs.
     */
    private int iconResId;
    private int textColor;
    private Paint paint;
    private int backgroundColor;
    private float textSize;
    private float rightTextSize;
    /**
     * Stays at 0, so the background rectangle covers the whole view.
     */
    private float padding;
    /**
     * Horizontal inset in px. Right-side items are placed at the width minus rightMargin minus
     * leftMargin, which is 60 px from the right edge with the defaults.
     */
    private float leftMargin = 30;
    private float rightMargin = 30;
    /**
     * Decoded again from iconResId each time an icon branch of onDraw runs.
     */
    private Bitmap iconBitmap;
    private int rightTextColor;


    public MySettingView(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }
    public MySettingView(Context context) {
        this(context,null);
    }

    public MySettingView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initAttributes(context,attrs,defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);  //抗锯齿
        // Each value is picked by its R.styleable.MySettingView_* index.
        TypedArray array = context.obtainStyledAttributes(attrs,Styleable.MySettingView,defStyleAttr,0);
        // Colours default to black when their attributes are missing.
        backgroundColor = array.getColor(R.styleable.MySettingView_backgroundColor,Color.BLACK);

        leftText = (String) array.getText(R.styleable.MySettingView_leftText);
        rightText = (String) array.getText(R.styleable.MySettingView_rightText);
        iconResId = array.getResourceId(R.styleable.MySettingView_rightIcon,0);
        textColor = array.getColor(R.styleable.MySettingView_leftTextColor,Color.BLACK);
        rightTextColor = array.getColor(R.styleable.MySettingView_rightTextColor,Color.BLACK);

        // Both text sizes default to 30 px when their attributes are missing.
        textSize = array.getDimensionPixelSize(R.styleable.MySettingView_leftTextSize,30);
        rightTextSize = array.getDimensionPixelSize(R.styleable.MySettingView_rightTextSize,30);

        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);

        canvas.drawRect(padding,padding,getWidth()-padding,getHeight()-padding,paint);

        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        // The baseline is the vertical centre plus a fixed 15 px, not a value derived from the
        // font metrics.
        canvas.drawText(leftText,leftMargin,getHeight()/2+15,paint);


        // The three conditions exclude one another, so at most one right-side layout is drawn.
        // With no icon and no right text, nothing is drawn on the right.
        if (iconResId !=0 && !TextUtils.isEmpty(rightText)){  //既有icon又有右文字

            paint.setTextSize(rightTextSize);
            paint.setColor(rightTextColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            iconBitmap = BitmapFactory.decodeResource(getResources(),iconResId);

            // RIGHT alignment makes this x the text's right end. Example: at width 1080, the text
            // ends at 1020. If the text measures 100 px and the icon is 40 px wide, the icon's
            // left edge is 1080 - 100 - 60 - 40 = 880.
            canvas.drawText(rightText,getWidth()-rightMargin-leftMargin,getHeight()/2+15,paint);

            // The icon sits just left of the right text.
            canvas.drawBitmap(iconBitmap,getWidth()-paint.measureText(rightText)-rightMargin-leftMargin-iconBitmap.getWidth(),getHeight()/2-iconBitmap.getHeight()/2,paint);
        }

        if (iconResId ==0 && !TextUtils.isEmpty(rightText)){ //只有右文字

            paint.setTextSize(rightTextSize);
            paint.setColor(rightTextColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(rightText,getWidth()-rightMargin-leftMargin,getHeight()/2+15,paint);
        }


        if (iconResId !=0 && TextUtils.isEmpty(rightText)){  //只有icon

            iconBitmap = BitmapFactory.decodeResource(getResources(),iconResId);

            // In this branch the icon's left edge, not its right edge, sits at the width minus
            // both margins, so the icon extends toward the right edge.
            canvas.drawBitmap(iconBitmap,getWidth()-rightMargin-leftMargin,getHeight()/2-iconBitmap.getHeight()/2,paint);

        }
    }

    /**
     * Stores the text and redraws. A null or empty value moves onDraw to the icon-only branch or
     * to no right-side content.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        this.invalidate();
    }

    public void setRightTextColor(int color) {
        this.rightTextColor = color;
        this.invalidate();
    }

}
