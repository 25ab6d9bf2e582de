/*
 * Draws a circular progress indicator: a full ring, an arc over it that starts at the top and
 * sweeps the progress share of 360 degrees, and the percentage in the centre. setProgress clamps
 * the value and schedules a redraw. onDraw reads the value once, so the arc and the text always
 * match.
 */
package com.daltavio.utils.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色圆环上画出绿色的进度弧，中间显示百分比。setProgress 可以在任何线程调用
 * （图片下载进度来自 OkHttp 的线程）。
 */
public class CircleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Volatile because setProgress may run on a network thread while onDraw reads the value on the
     * UI thread.
     */
    private volatile int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.parseColor("#2E9E5B"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0..100
     */
    public void setProgress(int progress) {
        // Clamps into 0..100, e.g. 150 becomes 100 and -5 becomes 0; postInvalidate, unlike
        // invalidate, may be called off the UI thread.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring sits in the centred square of the smaller side, inset by half the stroke
        // because a stroke straddles its path: for a 100x60 view with a 6 px stroke, size is 60
        // and the oval spans 23..77 across and 3..57 down.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        int current = progress;
        // Starts at -90 degrees, the top, and sweeps clockwise, so 25 gives a quarter turn of 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * current / 100, false, progressPaint);
        // Ascent is negative, so subtracting half of descent plus ascent puts the glyphs' middle
        // on the oval's centre.
        float textY = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(current + "%", oval.centerX(), textY, textPaint);
    }
}
