/*
 * Draws one square swatch in one of three styles chosen by shape: a filled rectangle with an
 * outline when selected, a filled circle whose color follows the selection flag, or a dark disc
 * with a smaller mColor disc inside. onMeasure makes the view as tall as it is wide, and
 * onSizeChanged stores that width and recomputes offset, so every draw works from mWidth alone.
 * Only setSelect, changeColor and setInnerCircleRadiusRate call invalidate; the other setters take
 * effect on the next redraw.
 */
package com.fenronix.khb.ui.widget.ColorPanle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ColorView extends View {
    private Paint mPaint;
    /**
     * Inset of the rectangle from each edge; onSizeChanged overwrites it with a quarter of the
     * width, so a value from setOffset lasts only until the next size change.
     */
    private int offset = 6;
    /**
     * Divisor of the width giving the RING radius; the default 2 makes the circle touch the edges.
     */
    private int rate = 2;
    /**
     * Divisor of the width giving the inner DOUBLE_RING radius; see setInnerCircleRadiusRate.
     */
    private int innerCircleRadiusRate = 7;
    private int strokeWidth = 5;
    private int strokeColor = 0xFFDADADA;
    private int mColor;
    private int mWidth;
    private boolean isSelect = false;
    public static final int RECT = 0x01;
    public static final int RING = 0x02;
    public static final int DOUBLE_RING = 0x03;
    private int shape = RECT;

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getmColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }

    public ColorView(Context context) {
        super(context);
        init();
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void changeColor(int color) {
        // Only the DOUBLE_RING style takes and repaints the new color here, unlike setColor, which
        // stores it for any shape without redrawing.
        if (shape != DOUBLE_RING) {
            return;
        }
        mColor = color;
        invalidate();
    }

    private void init() {
        mPaint = new Paint();
    }

    private void setFillMode() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
    }

    private void setStrokeMode() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(strokeColor);
        mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Example: width 100 gives offset 25, so the RECT fill spans 25 to 75 on both axes.
        offset = w / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to the width, so the drawing code can treat the view as a square of
        // side mWidth.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (shape == RECT) {
            setFillMode();
            canvas.drawRect(offset, offset, mWidth - offset, mWidth - offset, mPaint);
            if (isSelect) {
                setStrokeMode();
                // The outline sits 10 px outside the fill; with width 100 it spans 15 to 85.
                canvas.drawRect(offset - 10, offset - 10, mWidth - offset + 10, mWidth - offset + 10, mPaint);
            }

        } else if (shape == RING) {
            setFillMode();
            if (isSelect) {
                mPaint.setColor(0xFFEFEFEF);
            } else {
                mPaint.setColor(0xFFC3C3C3);
            }
            // Example: width 100 with rate 8 gives radius 12, and rate 5 gives 20; the integer
            // division truncates.
            canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / rate, mPaint);

        } else if (shape == DOUBLE_RING) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF202126);
            canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2, mPaint);

            mPaint.setColor(mColor);
            canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / innerCircleRadiusRate, mPaint);
        }
        canvas.restore();

    }

    public void setInnerCircleRadiusRate(int rate){
        if(rate < 0){
            return ;
        }
        // Larger arguments give a smaller divisor and so a bigger inner disc: rate 2 with width
        // 100 gives divisor 5 and radius 20.
        innerCircleRadiusRate = 7 - rate;
        invalidate();
    }
}
