/*
 * Six-cell PIN entry view drawn on a canvas: a rounded border split by five dividers, with a
 * filled dot for each entered character. Characters arrive from outside through addChar and
 * deleteChar, which update pwdBuilder and pwdLength together and then redraw. Reaching six reports
 * the built string through InputFinishListener, and every touch on the view is reported to it as
 * well.
 */
package com.daltavio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 *@描述: 密码输入框
 */
public class PassWordView extends View {
    /**
     * Inset in px between the view's edges and the border on each side.
     */
    private int padding = 1;
    /**
     * Counts accepted addChar calls minus deletions, from 0 to 6. It sets how many dots are drawn.
     */
    private int pwdLength;
    /**
     * Corner radius in px of the border.
     */
    private int radius = 10;
    private int strokeWidth = 2;
    private Paint dotPaint;
    private InputFinishListener inputFinishListener;

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StringBuilder pwdBuilder;

    public PassWordView(Context context) {
        this(context, null);
    }

    public PassWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //边框画笔相关
        borderPaint.setColor(Color.parseColor("#dddddd"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        //密码小圆点相关
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#666666"));

        pwdBuilder = new StringBuilder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap-content sizes use 48 dp per cell. At density 2 each cell is 96 px, giving 96*6 + 2
        // = 578 px wide and 98 px high. Exact specs are used as given.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(dp2px(getContext(), 48) * 6 + padding * 2,
                    dp2px(getContext(), 48) + padding * 2);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(dp2px(getContext(), 48) * 6 + padding * 2, height);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, dp2px(getContext(), 48) + padding * 2);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 1 dp at density 1.5 becomes
        // 2 px rather than 1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //绘制边框
        RectF rectF = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        //绘制密码框的间隔线
        int cellWidth = (getWidth() - padding - padding) / 6;
        // Cell width is the inner width divided by 6 using integer division, so the last cell
        // absorbs any remainder. Vertical lines at the five inner cell boundaries separate the six
        // cells.
        Path path = new Path();
        for (int i = 0; i < 5; i++) {
            path.reset();
            path.moveTo(padding + cellWidth * (i + 1), padding);
            path.lineTo(padding + cellWidth * (i + 1), getHeight() - padding);
            canvas.drawPath(path, borderPaint);
        }

        //绘制密码圆点
        //1.计算密码点的半径
        int dotR = 0;
        // The dot radius is a fifth of the smaller of cell width and height. Example: 96 px cells
        // in a 98 px high view give a radius of 19.
        if (cellWidth > getHeight()) {
            dotR = getHeight() / 5;
        } else {
            dotR = cellWidth / 5;
        }
        //计算密码x点的间距
        for (int i = 0; i < pwdLength; i++) {
            //遍历画出每个密码点
            int startX = padding + cellWidth / 2 + cellWidth * i;
            // x is the centre of cell i. y is half of the height minus padding, which is 48 for a
            // 98 px view.
            int startY = (getHeight() - padding) / 2;
            canvas.drawCircle(startX, startY, dotR, dotPaint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on every touch event, including moves and ups, before the default handling runs.
        if (inputFinishListener != null) {
            inputFinishListener.onTouch();
        }
        return super.onTouchEvent(event);
    }

    public void addChar(Object obj) {
        // Once six characters are held, further input is ignored, so the finished callback fires
        // only on the step that reaches six.
        if(pwdLength == 6){  //禁止再继续输入
            return;
        }
        pwdLength ++;
        // append(Object) adds the object's string form.
        pwdBuilder.append(obj);//将点击的数字添加到密码
        invalidate(); //重绘
        if(pwdLength == 6){
            if(inputFinishListener !=null){
                inputFinishListener.onInputFinished(pwdBuilder.toString());
            }
        }
    }

    /**
     * 删除方法
     */
    public void deleteChar(){
        // Does nothing when the view is empty. Otherwise it drops the last character, and one dot
        // disappears on redraw.
        if (pwdLength > 0){  //表示有密码，可以删除
           pwdBuilder.deleteCharAt(pwdBuilder.length()-1);
            pwdLength--;
            invalidate(); //重绘
        }
    }

    /**
     * Returns the characters entered so far, which are a partial entry until six have been
     * accepted.
     */
    public String getPwd() {
        return pwdBuilder.toString();
    }

    public int getPwdLength() {
        return pwdLength;
    }

    /**
     * 密码输入完成的回调接口
     */
    public interface InputFinishListener {
        /**
         * 触摸时回调
         */
        void onTouch();
        /**
         * Receives the built string when the sixth addChar call is accepted.
         */
        void onInputFinished(String psd);
    }

}
