/*
 * Fills half of an ellipse, either its left or its right half, in a faint translucent color. The
 * canvas is stretched to twice its width before drawing, so the bounds rectangle becomes an
 * ellipse twice as wide as the drawable, and a 180-degree pie arc produces one half that fits
 * within the bounds.
 */
package com.brideto.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class EllipseDrawable extends Drawable {

    public enum Direction {
        LEFT, RIGHT
    }

    private final RectF mRectF;
    private final Direction mAngle;
    private final Paint mPaint;

    public EllipseDrawable() {
        this(Color.BLUE, Direction.LEFT);
    }

    public EllipseDrawable(final int color, final Direction angle) {
        mAngle = angle;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        // This overrides the alpha of the color passed in with 30 out of 255, so every color draws
        // faint until setAlpha is called.
        mPaint.setAlpha(30);
        mPaint.setStyle(Paint.Style.FILL);
        mRectF = new RectF();
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.save();
        final Rect bounds = getBounds();
        canvas.scale(2.0f, 1.0f);
        if (mAngle == Direction.RIGHT) {
            // Example: with bounds.right = 400, the shift is -200 in scaled units, which is 400
            // screen pixels. The ellipse's right half then spans screen x 0 to 400, inside the
            // bounds.
            canvas.translate(-(bounds.right / 2), 0);
        }
        mRectF.set(bounds);

        if (mAngle == Direction.LEFT) {
            canvas.drawArc(mRectF, 90f, 180f, true, mPaint);
        } else if (mAngle == Direction.RIGHT) {
            canvas.drawArc(mRectF, 270f, 180f, true, mPaint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(final int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
