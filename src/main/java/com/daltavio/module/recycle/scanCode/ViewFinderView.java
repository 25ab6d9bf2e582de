/*
 * Draws the scanner overlay and supplies the scan window to the scanner library through
 * IViewFinder. onSizeChanged computes framingRect, onDraw paints around and on it, and
 * getFramingRect hands out that same Rect object, so a caller holding it sees later size changes.
 * Until the first size change the Rect is empty and nothing is drawn.
 */
package com.daltavio.module.recycle.scanCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import cn.szx.simplescanner.base.IViewFinder;

/**
 * 扫描框：预览中间的正方形取景框（四角绿色），框外半透明遮罩；条码只从取景框内读取。
 */
public class ViewFinderView extends View implements IViewFinder {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect framingRect = new Rect();

    /**
     * Only this one-argument constructor exists, so the view is built in code rather than inflated
     * from XML.
     */
    public ViewFinderView(Context context) {
        super(context);
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint.setColor(Color.parseColor("#64C325"));
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 取景框边长取宽高中较小者的 2/3，居中
        int side = Math.min(w, h) * 2 / 3;
        // With w=1080 and h=1920, side is 720, left 180 and top 600, giving the frame (180, 600,
        // 900, 1320); multiplying before dividing keeps precision, so 1000 gives 666.
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        framingRect.set(left, top, left + side, top + side);
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = framingRect;
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // 框外遮罩
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The left and right strips span only the frame's height, so the four rectangles cover the
        // outside without overlapping.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        // 四个角
        int length = frame.width() / 8;
        // For a 720 px frame each corner bar is 90 long and 12 thick; the thickness never goes
        // below 4 px.
        int thick = Math.max(4, frame.width() / 60);
        // Each corner is two bars meeting at that corner, one horizontal and one vertical.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }
}
