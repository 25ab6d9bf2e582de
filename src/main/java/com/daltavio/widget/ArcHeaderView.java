/*
 * Fills a header shape with a vertical linear gradient: a rectangle topped at the view's top edge,
 * with a bottom edge that bulges downward as a quadratic curve. onSizeChanged rebuilds the
 * rectangle path, the curve's end and control points, and the gradient from the new size. onDraw
 * then adds the curve to the path and fills the result. setColor replaces the gradient using the
 * last size that onSizeChanged recorded.
 */
package com.daltavio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daltavio.R;

/**
 *@描述: 自定义头部渐变色
 */

public class ArcHeaderView extends View {

    /**
     * 背景颜色渐变开始色
     */
    private int startColor;
    /**
     * 背景颜色渐变结束色
     */
    private int endColor;
    /**
     * The paint uses FILL style, so the stroke width set in initPaint has no effect on the filled
     * shape.
     */
    private Paint paint;
    /**
     * The curve's endpoints sit at the rectangle's two bottom corners and its control point sits
     * below the centre. All three are set in onSizeChanged.
     */
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint;
    private int viewWidth;
    private int viewHeight;
    private Path path = new Path();
    /**
     * Distance in px that the rectangle stops above the bottom edge. The control point sits the
     * same distance below the view's height.
     */
    private int arcOffset = 30;
    private LinearGradient gradient;

    public ArcHeaderView(Context context) {
        super(context);
        initPaint();
    }

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ArcHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public ArcHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);

        // Both colours start as the same green, so the header is a flat colour until setColor is
        // called.
        startColor = getResources().getColor(R.color.green_64C325);
        endColor = getResources().getColor(R.color.green_64C325);

    }


    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // The gradient runs top to bottom along the vertical centre line. MIRROR only matters for
        // pixels outside the range 0 to viewHeight.
        gradient = new LinearGradient(viewWidth / 2, 0, viewWidth / 2, viewHeight,
                this.startColor, this.endColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    /**
     * 根据View的尺寸计算弧形路径和渐变
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        path.reset();
        path.moveTo(0, 0);
        // Example: for a 1080 by 300 view, the rectangle covers y from 0 to 270.
        path.addRect(0, 0, viewWidth, viewHeight - arcOffset, Path.Direction.CCW);
        startPoint.x = 0;
        startPoint.y = viewHeight - arcOffset;
        endPoint.x = viewWidth;
        endPoint.y = viewHeight - arcOffset;
        controlPoint.x = viewWidth / 2;
        // With these points the curve runs from (0,270) to (1080,270) with control point
        // (540,330). Its lowest point, (270 + 2*330 + 270) / 4 = 300, lands exactly on the view's
        // height.
        controlPoint.y = viewHeight + arcOffset;

        gradient = new LinearGradient(viewWidth / 2, 0, viewWidth / 2, viewHeight,
                startColor, endColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shader colours the fill with the gradient instead of the paint's plain colour.
        paint.setShader(gradient);
        path.moveTo(startPoint.x, startPoint.y);
        // A quadratic Bezier from the bottom-left to the bottom-right corner, pulled down toward
        // the control point, which forms the curved lower edge.
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        canvas.drawPath(path, paint);
    }
}
