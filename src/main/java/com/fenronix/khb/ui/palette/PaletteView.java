/*
 * Shows a bitmap fitted and centred in the view and, depending on the palette mode, either pans
 * and pinch-zooms it or records finger strokes as smoothed curves in bitmap coordinates.
 * onTouchEvent routes input to imgMode or graffitiMode. Both share the translation and scale
 * fields, which toX/toY use to map screen points back onto the bitmap. Finished strokes, and
 * strokes loaded from Label lists, go through addPath into the path stacks and are painted once
 * onto an editable copy of the bitmap. onDraw blits that copy under the same scale and
 * translation, plus a live preview of the stroke in progress. onSizeChanged has to run before
 * drawing or adding paths, since it computes the fit scale and creates the copy and its canvas.
 */
package com.fenronix.khb.ui.palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.ColorInt;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.ui.palette.utils.DrawUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaletteView extends View {
    private static final String TAG = "PaletteView";

    /* ========== model var ========== */
    public static int IMG_OPTION = 0x1;
    /**
     * Mode values compared against mPaletteMode in onTouchEvent; any other value falls through to
     * the default View touch handling.
     */
    public static int GRAFFITI_OPTION = 0x2;

    /**
     * Starts in stroke mode; setPaletteMode switches it at any time, and the next touch event uses
     * the new mode.
     */
    private int mPaletteMode =  GRAFFITI_OPTION;

    /* ========== image var ========== */
    // bitmap drawn
    private Bitmap mBitmap;
    // 图片初始宽度
    private int mOriginalWidth;
    // 图片初始高度
    private int mOriginalHeight;
    // 中心偏移X
    private float mCentreTranX;
    // 中心偏移Y
    private float mCentreTranY;
    // 图片原始比例
    private float mPrivateScale;
    // 图片显示宽度
    private int mPrivateWidth;
    // 图片显示高度
    private int mPrivateHeight;
    // 平移X
    private float mTransX = 0;
    // 平移Y
    private float mTransY = 0;

    /**
     * Bounds applied to mScale after every pinch step, so the user zoom stays within 0.5x to 10x
     * of the fitted size.
     */
    private final float mMaxScale = 10;
    private final float mMinScale = 0.5f;
    // 新长度
    private float mNewDist;
    // 旧长度
    private float mOldDist;
    /**
     * Screen midpoint of the first two pointers at pinch start; the next two fields hold the
     * bitmap point under it, which zooming keeps under the same screen midpoint.
     */
    private float mDTouchCentreX;
    private float mDTouchCentreY;
    private float mToucheCentreXOnGraffiti;
    private float mToucheCentreYOnGraffiti;
    /**
     * User zoom on top of the fit scale; the total factor from bitmap pixels to screen pixels is
     * always mPrivateScale * mScale.
     */
    private float mScale;
    /**
     * Zoom captured at pinch start; each move multiplies it by the ratio of the current to the
     * initial finger distance.
     */
    private float mOldScale;

    /**
     * Pointer count tracked from DOWN, POINTER_DOWN and POINTER_UP; 2 or more means pinching in
     * image mode and suspends point recording in stroke mode.
     */
    private int mTouchMode;
    private float mTouchDownX;
    private float mTouchDownY;
    /**
     * System touch slop in pixels, used both as the minimum finger-distance change before zooming
     * and in the tap threshold.
     */
    private int mTouchScalaSlop;

    //最后点击的坐标
    private float mTouchX;
    private float mTouchY;

    //最后移动的坐标
    private float mLastTouchX;
    private float mLastTouchY;

    /* ========== graffiti var ========== */
    private boolean mIsPainting;
    private Paint mPaint;
    /**
     * Stroke being built, stored in bitmap coordinates rather than screen coordinates.
     */
    private Path mCurrPath;
    private Shape mShape;
    private float mPaintSize =3f;
    private GraffitiType mGraffitiType;
    private GraffitiColor mColor;

    //graffiti state,needn't save
    private int mGraffitiRotateDegree = 0;

    /**
     * Editable copy of mBitmap that holds every committed stroke; doDraw blits this instead of
     * mBitmap, and initCanvas rebuilds it.
     */
    private Bitmap mCopyBitmap;

    private Canvas mCopyBmCanvas;

    private boolean mIsDrawableOutside = false;

    /**
     * Receives every path passed to addPath; GraffitiPath is added here, so it is an Undoable.
     */
    private CopyOnWriteArrayList<Undoable> mUndoStack = new CopyOnWriteArrayList<Undoable>();

    /**
     * Paths that initCanvas replays onto a fresh copy after a resize; iteration works on a
     * snapshot, so adding during a replay does not disturb it.
     */
    private CopyOnWriteArrayList<GraffitiPath> mPathStack = new CopyOnWriteArrayList<>();

    private Matrix mShaderMatrixEraser;

    /**
     * Reused for the live preview so onDraw does not allocate a Path per frame.
     */
    private Path mTempPath;

    private boolean isJustDrawOriginal ;
    /**
     * Tap detection state for imgMode: last position, summed movement and the time of ACTION_DOWN.
     */
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private long currentMS;

    private onViewTapListener mTapListener;

    public void setTapListener(onViewTapListener tapListener) {
        mTapListener = tapListener;
    }

    public enum GraffitiType {
        GRAFFITI,
        ERASER,
    }

    public enum Shape {
        CURVE, //曲线/毛笔
        LINE, //直线
        FILL_CIRCLE, //实心圆
        HOLLOW_CIRCLE, //空心圆
        FILL_RECT, //实心方形
        HOLLOW_RECT, //空心方形
    }

    /* ========== other flag or var ========== */
    // 是否忙碌
    private boolean mBusy=false;


    /**
     * Creates a blank RGB_565 bitmap of the given size filled with colorInt as the drawing
     * surface.
     */
    public PaletteView(Context context, int width, int height,@ColorInt int colorInt) {
        super(context);
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.eraseColor(colorInt);
        init(context);
    }

    /**
     * Uses the given bitmap as the surface, or an 800 by 600 RGB_565 bitmap filled with a parsed
     * colour when it is null.
     */
    public PaletteView(Context context, Bitmap bitmap) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBitmap = bitmap;
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.RGB_565);
            mBitmap.eraseColor(Color.parseColor("#FFFFFF"));
        }
        init(context);
    }

    /**
     * Sets the default pen (red GRAFFITI curve, width mPaintSize) and takes the bitmap centre as
     * the pivot stored in every new GraffitiPath.
     */
    private void init(Context context) {
        mColor = new GraffitiColor(android.graphics.Color.RED);
        mGraffitiType = PaletteView.GraffitiType.GRAFFITI;
        mShape = PaletteView.Shape.CURVE;
        mPaint = new Paint();
        mPaint.setStrokeWidth(mPaintSize);
        mPaint.setColor(mColor.getColor());
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mOriginalWidth = mBitmap.getWidth();
        mOriginalHeight = mBitmap.getHeight();
        mOriginalPivotX = mOriginalWidth / 2f;
        mOriginalPivotY = mOriginalHeight / 2f;
        mTouchScalaSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScale = 1f;
        mTempPath = new Path();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPaletteMode == IMG_OPTION){
            return imgMode(event);
        }else if (mPaletteMode == GRAFFITI_OPTION){//涂鸦
            return graffitiMode(event);
        }
        return super.onTouchEvent(event);
    }


    private boolean graffitiMode(MotionEvent event) {
        // Asks the parent not to intercept on every event, so a scrolling container cannot take
        // over a stroke midway.
        setInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mTouchMode = 1;
                mLastTouchX = mTouchX = mTouchDownX = event.getX();
                mLastTouchY = mTouchY = mTouchDownY = event.getY();
                mCurrPath = new Path();

                // The path starts in bitmap coordinates via toX/toY, so it lines up with the image
                // whatever the current zoom or pan.
                mCurrPath.moveTo(toX(mTouchDownX), toY(mTouchDownY));
                mIsPainting = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                mTouchMode++;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // With two or more fingers no points are added; the count is resynced from the
                // event so a missed POINTER event cannot leave it stale.
                if (mTouchMode >= 2) {
                    // a move with several pointers keeps the touch mode at the pointer count
                    mTouchMode = event.getPointerCount();
                    invalidate();
                    break;
                }
                mLastTouchX = mTouchX;
                mLastTouchY = mTouchY;
                mTouchX = event.getX();
                mTouchY = event.getY();
                if (mShape == Shape.CURVE) {
                    // Quadratic segment with the previous touch as control point and the midpoint
                    // as end point, which smooths corners; e.g. previous (100,100), current
                    // (120,110) gives control (100,100), end (110,105) before mapping.
                    mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY), toX((mTouchX + mLastTouchX) / 2), toY((mTouchY + mLastTouchY) / 2));
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                mTouchMode--;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mTouchMode = 0;
                mLastTouchX = mTouchX;
                mLastTouchY = mTouchY;
                mTouchX = event.getX();
                mTouchY = event.getY();
                GraffitiPath path = null;

                // Only CURVE builds a GraffitiPath here; for other shapes path stays null when it
                // reaches addPath.
                if (mShape == Shape.CURVE) {
                    mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY), toX((mTouchX + mLastTouchX) / 2), toY((mTouchY + mLastTouchY) / 2));
                    // The stroke is frozen with the current pen type, shape, size, rotation and
                    // bitmap-centre pivot, and with the GraffitiColor returned by copy().
                    path = GraffitiPath.toPath(mGraffitiType, mShape, mPaintSize, mColor.copy(), mCurrPath, mGraffitiRotateDegree, mOriginalPivotX, mOriginalPivotY, null);
                }
                addPath(path);
                mIsPainting = false;
                invalidate();
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Records the path in both stacks and paints it straight onto mCopyBmCanvas, so onDraw only
     * blits the copy; needs initCanvas to have run first.
     */
    public final void addPath(GraffitiPath path) {
        mPathStack.add(path);
        mUndoStack.add(path);
        draw(mCopyBmCanvas, path);
    }

    private void draw(Canvas canvas, GraffitiType type, Paint paint, Path path, Matrix shaderMatrix, GraffitiColor color, int rotateDegrees) {
        resetPaint(type, paint, color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Replays in insertion order, so later strokes are painted over earlier ones.
     */
    private void draw(Canvas canvas, CopyOnWriteArrayList<GraffitiPath> pathStack) {
        for (GraffitiPath path : pathStack) {
            draw(canvas, path);
        }
    }

    /**
     * Only CURVE paths are painted; each uses its own stored stroke width, colour and pen type on
     * the shared mPaint.
     */
    private void draw(Canvas canvas, GraffitiPath path) {
        mPaint.setStrokeWidth(path.mStrokeWidth);
        if (path.mShape == Shape.CURVE) {
            draw(canvas, path.mPen, mPaint, path.getPath(mGraffitiRotateDegree), path.getMatrix(mGraffitiRotateDegree), path.mColor, path.mRotateDegree);
        }
    }

    private void draw(Canvas canvas, GraffitiType pen, Shape shape, Paint paint, float startX, float startY, float endX, float endY, Matrix shaderMatrix, GraffitiColor color, int degree) {
        resetPaint(pen, paint, color);
        paint.setStyle(Paint.Style.STROKE);
        switch (shape) {
            case LINE:
                DrawUtils.drawLine(canvas, startX, startY, endX, endY, paint);
                break;
            case FILL_CIRCLE:
                paint.setStyle(Paint.Style.FILL);
            case HOLLOW_CIRCLE:
                float radius = (float) Math.sqrt((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY));
                DrawUtils.drawCircle(canvas, startX, startY, radius, paint);
                break;
            case FILL_RECT:
                paint.setStyle(Paint.Style.FILL);
            case HOLLOW_RECT:
                DrawUtils.drawRect(canvas, startX, startY, endX, endY, paint);
                break;
            default:
                throw new RuntimeException("unknown shape:" + shape);
        }
    }

    /**
     * Sets mPaint to opaque black, then for GRAFFITI lets the GraffitiColor apply itself to the
     * given paint; other pen types keep the black.
     */
    private void resetPaint(GraffitiType graffitiType, Paint paint, GraffitiColor color) {
        mPaint.setColor(0xFF000000);
        switch (graffitiType) {
            case GRAFFITI:
                color.initColor(paint);
                break;
            default:
                break;
        }
    }

    /**
     * Bitmap centre set in init and passed as the pivot of every GraffitiPath created here.
     */
    private float mOriginalPivotX;
    private float mOriginalPivotY;

    private boolean imgMode(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mTouchMode = 1;
                downX=mLastTouchX = event.getX();
                downY=mLastTouchY = event.getY();
                moveX = 0;
                moveY = 0;
                // Start time for the tap test at ACTION_UP.
                currentMS = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                mTouchMode++;
                // Captures zoom, finger distance and the bitmap point under the pinch centre; all
                // later pinch moves are measured against these.
                mOldScale = mScale;
                mOldDist = spacing(event);
                mDTouchCentreX = (event.getX(0) + event.getX(1)) / 2;
                mDTouchCentreY = (event.getY(0) + event.getY(1)) / 2;
                mToucheCentreXOnGraffiti = toX(mDTouchCentreX);
                mToucheCentreYOnGraffiti = toY(mDTouchCentreY);
                // Marks the pinch so that the first single-finger move afterwards only resyncs the
                // last position.
                mBusy = true;
                Log.e(TAG, "imgMode: ACTION_POINTER_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Without the resync, the first one-finger move after a pinch would pan by the
                // jump from an old position to the remaining finger.
                if (mTouchMode < 2) {
                    if (mBusy) {
                        // 如果繁忙，只记录最近点，不做移动
                        mBusy = false;
                        mLastTouchX = event.getX();
                        mLastTouchY = event.getY();
                        break;
                    }
                    float transX = event.getX() - mLastTouchX;
                    float transY = event.getY() - mLastTouchY;
                    // Adds the absolute step since the previous event, so the total measures all
                    // movement, not just net displacement.
                    moveX+=Math.abs(event.getX()-downX);
                    moveY+=Math.abs(event.getY()-downY);
                    downX = event.getX();
                    downY = event.getY();
                    setInterceptTouchEvent(true);
                    // An image that fits vertically cannot pan vertically; one that fits
                    // horizontally cannot pan horizontally and hands the gesture back to the
                    // parent.
                    if (mPrivateHeight * mScale <= getHeight()) {
                        transY = 0;
                    }
                    if (mPrivateWidth * mScale <= getWidth()) {
                        setInterceptTouchEvent(false);
                        transX = 0;
                    }
                    setTrans(mTransX + transX, mTransY + transY);
                    mLastTouchX = event.getX();
                    mLastTouchY = event.getY();
                } else {
                    setInterceptTouchEvent(true);
                    mNewDist = spacing(event);
                    // Tiny changes in finger distance below the slop are ignored so a resting
                    // pinch does not jitter.
                    if (Math.abs(mNewDist - mOldDist) >= mTouchScalaSlop) {
                        // E.g. initial distance 200, current 300, mOldScale 1 gives mScale 1.5; a
                        // current distance of 2500 would give 12.5, clamped to 10.
                        float scale = mNewDist / mOldDist;
                        mScale = mOldScale * scale;
                        // 最大缩至N倍
                        if (mScale > mMaxScale) {
                            mScale =  mMaxScale;
                        }
                        if (mScale < mMinScale)
                            mScale = mMinScale;
                        float scaledImageWidth = mPrivateWidth * mScale;
                        float scaledImageHeight = mPrivateHeight * mScale;
                        // If the zoomed image is smaller than the view on either side, it is
                        // centred instead of anchored: with view 1080x1920, fitted size 1080x810,
                        // mCentreTranY 555 and mScale 0.75, trans becomes (135, 101.25).
                        if (getWidth() > scaledImageWidth || getHeight() > scaledImageHeight) {
                            float screenCentreToImageCentreX = (getWidth() - scaledImageWidth) / 2;
                            float screenCentreToImageCentreY = (getHeight() - scaledImageHeight) / 2;
                            float transX = screenCentreToImageCentreX - mCentreTranX;
                            float transY = screenCentreToImageCentreY - mCentreTranY;
                            Log.e(TAG, "fang da transX:" + transX + " transY:" + transY);
                            setTrans(transX, transY);
                            break;
                        }
                        // Chooses the translation that puts the bitmap point captured at pinch
                        // start back under the original pinch midpoint.
                        float transX = toTransX(mDTouchCentreX, mToucheCentreXOnGraffiti);
                        float transY = toTransY(mDTouchCentreY, mToucheCentreYOnGraffiti);
                        setTrans(transX, transY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap is an UP within 200 ms of DOWN whose summed movement magnitude is under
                // the slop plus 2 pixels.
                if (System.currentTimeMillis()-currentMS < 200
                        &&Math.sqrt(moveX*moveX+moveY*moveY)<(mTouchScalaSlop+2))
                    if (mTapListener!=null)
                        mTapListener.tap(this);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mTouchMode = 0;
                break;
            }
            // Returns false after updating the count, unlike the other handled actions.
            case MotionEvent.ACTION_POINTER_UP: {
                mTouchMode--;
                return false;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Inverts the screen mapping: e.g. mCentreTranX 0, mTransX 0, mPrivateScale 1.35, mScale 1
     * maps screen x 540 to bitmap x 400.
     */
    public final float toX(float x) {
        return (x - mCentreTranX - mTransX) / (mPrivateScale * mScale);
    }

    public final float toY(float y) {
        return (y - mCentreTranY - mTransY) / (mPrivateScale * mScale);
    }

    /**
     * Inverse of toX: the translation that places bitmap coordinate touchCentreXOnGraffiti at
     * screen position dTouchCentreX under the current zoom.
     */
    public final float toTransX(float dTouchCentreX, float touchCentreXOnGraffiti) {
        return dTouchCentreX - touchCentreXOnGraffiti * (mPrivateScale * mScale) - mCentreTranX;
    }

    public final float toTransY(float dTouchCentreY, float touchCentreYOnGraffiti) {
        return dTouchCentreY - touchCentreYOnGraffiti * (mPrivateScale * mScale) - mCentreTranY;
    }

    /**
     * 求两个触点距离
     */
    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1, so it needs at least two pointers in the event.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBG();
        invalidate();
    }

    /**
     * Fits the bitmap so its relatively longer side fills the view: a 800x600 bitmap in a
     * 1080x1920 view gives scaleX 0.74 and scaleY 0.31, so mPrivateScale 1.35 and a fitted size of
     * 1080x810.
     */
    private void setBG() {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        float scaleX = w * 1.0f / getWidth();
        float scaleY = h * 1.0f / getHeight();
        //根据长宽比 判定是那一边留白 （长边全部显示，短边留白）
        if (scaleX > scaleY) {
            mPrivateScale = 1 / scaleX;//宽度比例尺
            mPrivateWidth = getWidth();
            mPrivateHeight = (int) (h * mPrivateScale);
        } else {
            mPrivateScale = 1 / scaleY;//高度比例尺
            mPrivateWidth = (int) (w * mPrivateScale);
            mPrivateHeight = getHeight();
        }
        // Offsets that centre the fitted image; in the example above, (0, 555).
        mCentreTranX = (getWidth() - mPrivateWidth) / 2f; //移动位置
        mCentreTranY = (getHeight() - mPrivateHeight) / 2f;
        initCanvas();
    }

    /**
     * Strokes are stored in bitmap coordinates, so replaying mPathStack onto a fresh copy of
     * mBitmap restores them regardless of view size.
     */
    private void initCanvas() {
        if (mCopyBitmap != null) {
            mCopyBitmap.recycle();
        }
        mCopyBitmap = mBitmap.copy(Bitmap.Config.RGB_565, true);
        mCopyBmCanvas = new Canvas(mCopyBitmap);
        draw(mCopyBmCanvas, mPathStack);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After recycleBitmap nothing is drawn.
        if (mBitmap.isRecycled()) {
            return;
        }

        canvas.save();
        doDraw(canvas);
        canvas.restore();
    }


    private void doDraw(Canvas canvas) {
        // The translation is divided by the scale because it is applied after canvas.scale; bitmap
        // point p then lands at s*p + mCentreTranX + mTransX, the inverse of toX.
        float newTransX = (mCentreTranX + mTransX) / (mPrivateScale * mScale);
        float newTransY = (mCentreTranY + mTransY) / (mPrivateScale * mScale);
        canvas.scale(mPrivateScale * mScale, mPrivateScale * mScale);
        canvas.translate(newTransX, newTransY);
        canvas.save();
        if (!mIsDrawableOutside) {
            // Strokes and preview are clipped to the bitmap bounds unless setDrawableOutside(true)
            // was called.
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        canvas.drawBitmap(mCopyBitmap, 0, 0, null);
        if (mIsPainting) {
            // Preview of the stroke in progress: the current path plus the pending segment to the
            // midpoint, drawn only on screen and not on the copy, until ACTION_UP commits it.
            mTempPath.reset();
            mTempPath.addPath(mCurrPath);
            mTempPath.quadTo(toX(mLastTouchX), toY(mLastTouchY), toX((mTouchX + mLastTouchX) / 2), toY((mTouchY + mLastTouchY) / 2));
            Path path = mTempPath;
            Matrix shaderMatrix = null;
            mPaint.setStrokeWidth(mPaintSize);
            switch (mShape) {
                case CURVE: {
                    if (mGraffitiType == GraffitiType.ERASER) {
                        shaderMatrix = mShaderMatrixEraser;
                    }
                    draw(canvas, mGraffitiType, mPaint, path, shaderMatrix, mColor, mGraffitiRotateDegree);
                    break;
                }
            }
        }
        canvas.restore();
    }


    /**
     * Every translation passes through judgePosition before redrawing, so callers may pass
     * unbounded values.
     */
    public void setTrans(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        judgePosition();
        invalidate();
    }

    /**
     * Width at least the view's: the left edge may not move right of 0 and the right edge not left
     * of the view width; hitting either edge lets the parent intercept again.
     */
    private void judgePosition() {
        if (mPrivateWidth*mScale < getWidth()){

        }
        else if (mTransX+mCentreTranX>0) {
            mTransX = -mCentreTranX;
            setInterceptTouchEvent(false);
        } else if (mTransX + mCentreTranX + mPrivateWidth * mScale < getWidth()) {
            mTransX = getWidth() - mCentreTranX - mPrivateWidth * mScale;
            setInterceptTouchEvent(false);
        }
        // A vertically smaller image is kept inside the view; a taller one must cover it, with the
        // same edge limits as the width.
        if (mPrivateHeight * mScale <getHeight() ){
            // 图片高度小于控件时，不超出控件
            if (mTransY + mCentreTranY < 0)
                mTransY = -mCentreTranY;
            else if (mTransY + mCentreTranY + mPrivateHeight * mScale > getHeight())
                mTransY = getHeight() - mCentreTranY - mPrivateHeight * mScale;
        }
        else if (mTransY + mCentreTranY > 0) {
            mTransY = -mCentreTranY;
        } else if (mTransY + mCentreTranY + mPrivateHeight * mScale < getHeight()) {
            mTransY = getHeight() - mCentreTranY - mPrivateHeight * mScale;
        }
    }

    public void setDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
    }

    public void setJustDrawOriginal(boolean justDrawOriginal) {
        isJustDrawOriginal = justDrawOriginal;
    }

    /**
     * Recycles the base bitmap and its copy; onDraw stops drawing from then on.
     */
    public void recycleBitmap() {
        if (mBitmap.isRecycled())
            return;
        mBitmap.recycle();
        if (mCopyBitmap != null&&!mCopyBitmap.isRecycled()) {
            mCopyBitmap.recycle();
        }
    }

    /**
     * 设置是否分发事件
     * @param isPiont true 分发 false 不分发
     */
    private void setInterceptTouchEvent(boolean isPiont){
        // true keeps the current gesture with this view, false lets the parent intercept; nothing
        // happens while detached.
        ViewParent parent1 = getParent();
        if (parent1!=null)
            parent1.requestDisallowInterceptTouchEvent(isPiont);
    }

    public void setPaletteMode(int paletteMode) {
        mPaletteMode = paletteMode;
    }

    /**
     * 将路径列表根据比例 值加载到paletteview上
     * @param lables
     */
    public void  draw(List<Label> lables){
        // Only FreedomLine labels are loaded; each needs at least one point, since the first is
        // read with get(0).
        if (lables==null)
            return;
        // Points are divided by the current total scale: with scale 1.35, a point (270,135)
        // becomes bitmap point (200,100); no translation is removed.
        float scale = mPrivateScale * mScale;
        for (int i=0;i<lables.size();i++){
            Label label = lables.get(i);
            if (label==null)
                continue;
            if (label instanceof FreedomLine){
                mPaint.setStrokeWidth(label.getPen().getWidth());
                int color = label.getPen().getColor();
                mPaint.setColor(color);
                List<Point> arrayList = ((FreedomLine) label).getPoints();
                mCurrPath= new Path();
                mCurrPath.moveTo(arrayList.get(0).x/scale,arrayList.get(0).y/scale);
                for (Point ripple : arrayList) {
                    mCurrPath.lineTo(ripple.x/scale,ripple.y/scale);
                }
                // The new path keeps the current mShape, so draw(Canvas, GraffitiPath) paints it
                // only when that shape is CURVE.
                GraffitiPath path = GraffitiPath.toPath(mGraffitiType, mShape, label.getPen().getWidth(), new GraffitiColor(color), mCurrPath, mGraffitiRotateDegree, mOriginalPivotX, mOriginalPivotY, null);
                addPath(path);
                invalidate();
            }
        }
        
    }

    /**
     * Loads a single FreedomLine the same way as draw(List<Label>), dividing points by the current
     * total scale.
     */
    public void addLable(Label label2) {
        if (label2==null)
            return;
        float scale = mPrivateScale * mScale;
        if (label2 instanceof FreedomLine){
            int width = label2.getPen().getWidth();
            int color = label2.getPen().getColor();
            mPaint.setColor(color);
            mPaint.setStrokeWidth(width);
            List<Point> arrayList = label2.getPoints();
            mCurrPath= new Path();
            mCurrPath.moveTo(arrayList.get(0).x/scale,arrayList.get(0).y/scale);
            for (Point ripple : arrayList) {
                mCurrPath.lineTo(ripple.x/scale,ripple.y/scale);
            }
            GraffitiPath path = GraffitiPath.toPath(mGraffitiType, mShape, width, new GraffitiColor(color), mCurrPath, mGraffitiRotateDegree, mOriginalPivotX, mOriginalPivotY, null);
            // Forces CURVE so the path is painted by draw(Canvas, GraffitiPath) whatever the
            // current shape.
            path.mShape =Shape.CURVE;
            addPath(path);
            invalidate();
        }
        
    }
}
