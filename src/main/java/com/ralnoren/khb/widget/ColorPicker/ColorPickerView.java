package com.ralnoren.khb.widget.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel: the angle gives the hue and the distance from the centre the saturation (white
 * in the middle). Touching or dragging on it reports the colour under the finger; a touch outside
 * the wheel takes the nearest point of its edge.
 */
public class ColorPickerView extends View {

    public interface ColorListener {
        void onColorSelected(int color);
    }

    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorListener mColorListener;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mPointX;
    private float mPointY;
    private boolean mPointShown;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setStrokeWidth(4);
        mPointPaint.setColor(Color.DKGRAY);
    }

    public void setColorListener(ColorListener colorListener) {
        mColorListener = colorListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2f;
        mCenterY = h / 2f;
        mRadius = Math.max(1f, Math.min(w, h) / 2f - 12);
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 30 % 360, 1f, 1f});
        }
        Shader hueShader = new SweepGradient(mCenterX, mCenterY, hues, null);
        Shader saturationShader = new RadialGradient(mCenterX, mCenterY, mRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        mWheelPaint.setShader(new ComposeShader(hueShader, saturationShader, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mWheelPaint);
        if (mPointShown) {
            canvas.drawCircle(mPointX, mPointY, 10, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                float dx = event.getX() - mCenterX;
                float dy = event.getY() - mCenterY;
                float distance = (float) Math.hypot(dx, dy);
                if (distance > mRadius) {
                    dx = dx * mRadius / distance;
                    dy = dy * mRadius / distance;
                    distance = mRadius;
                }
                mPointX = mCenterX + dx;
                mPointY = mCenterY + dy;
                mPointShown = true;
                invalidate();
                // 屏幕坐标的 y 向下，角度与扫描渐变同为顺时针
                float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                int color = Color.HSVToColor(new float[]{hue, distance / mRadius, 1f});
                if (mColorListener != null) {
                    mColorListener.onColorSelected(color);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
