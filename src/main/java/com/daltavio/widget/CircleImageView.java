package com.daltavio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to a circle (e.g. the user's avatar).
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    private final Path circlePath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image fills the whole circle.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is the largest one that fits inside the padding, centred in it.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        circlePath.reset();
        circlePath.addCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2,
                Math.min(width, height) / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
