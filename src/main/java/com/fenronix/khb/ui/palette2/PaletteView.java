/*
 * Shows a background image in a pannable, pinch-zoomable view and paints annotation labels over
 * it. Labels either arrive through setLabels and drawPath or are sketched locally by touch. Two
 * bitmaps share one image-pixel coordinate space: the background, and a transparent layer that
 * labels are painted onto. onDraw draws both with a scale of mPrivateScale times mScale and an
 * offset of mCentreTranX/Y plus mTransX/Y. In image mode touches pan and zoom; in draw mode one
 * finger builds a FreedomLine whose points are converted to image coordinates and sent in small
 * batches, with pencil strokes also previewed locally. Laser labels are kept in a map and redrawn
 * as dots on every frame instead of being painted onto the layer.
 */
package com.fenronix.khb.ui.palette2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.fenronix.khb.bean.data.Beeline;
import com.fenronix.khb.bean.data.Ellipse;
import com.fenronix.khb.bean.data.EraseLine;
import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.HeightLightLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Laser;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.bean.data.Rectangle;
import com.fenronix.khb.bean.data.RoundRect;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("ViewConstructor")
public class PaletteView extends View {
    /**
     * Values for setImageMode: IMG_OPTION routes touches to pan and zoom, DRAW_OPTION to drawing;
     * any other value leaves touches to the default View handling.
     */
    public static final int IMG_OPTION = 1;
    public static final int DRAW_OPTION = 2;
    private final static String TAG = "PaletteView";
    private final float mMaxScale = 10;//最大缩放
    private final float mMinScale = 0.5f;//最小缩放
    private float mLastTouchX, mLastTouchY, mTouchX, mTouchY;//触摸
    private float mNewDist, mOldDist;//两指滑动距离
    private float mDTouchCentreX, mDTouchCentreY;//两指相对view的中点
    private float mToucheCentreXOnGraffiti, mToucheCentreYOnGraffiti;//两指相对已绘制内容的中点
    /**
     * User pan in screen pixels, added to the centring offset; setTrans clamps it through
     * correctTrans.
     */
    private float mTransX = .0f, mTransY = .0f;//偏移动量
    private float mLastX, mLastY, mTouchDownX, mTouchDownY;
    /**
     * Set when a second finger lands in image mode, so the next single-finger move only rebases
     * the last touch point instead of jumping the image by the distance the fingers travelled.
     */
    private boolean mBusy = false;
    /**
     * Sized to the image's full pixel dimensions, not the view, and recreated transparent on each
     * size change; eraser strokes clear its pixels so the background shows through.
     */
    private Bitmap mTempBitmap;//画板容器（最初始的地方画在这里，需要时刷新
    private Bitmap mSrcBitmap;//背景图
    private Paint mLocalPaint;//    平时画笔
    private Paint mRemotePaint;//    接收画笔
    private Paint mEraserPaint;//    橡皮画笔
    private int mPenColor = 0xFFFF0000;
    private float mPaintSize = 3f;
    private int mEraserSize = 50;
    /**
     * User zoom factor, kept within mMinScale..mMaxScale by pinching; multiplied by mPrivateScale
     * to get the scale applied in doDraw.
     */
    private float mScale;//缩放倍数
    private Canvas mTempCanvas;
    private float mCentreTranX, mCentreTranY;//x和y方向上的偏移量，使得bitmap position为center

    private int mPaletteMode = IMG_OPTION;

    /**
     * Latest laser label per label id; these are drawn as dots in doDraw rather than onto
     * mTempBitmap.
     */
    Map<String, Label> mLaserMap = new HashMap<>();//激光笔

    private float downX, downY, moveX, moveY;
    private long currentMS;
    /**
     * Id of the last label painted by drawFreeLine, drawEraser or drawLightLine; together with
     * mLastX/mLastY it lets a later batch of the same stroke start where the previous batch ended.
     */
    private String mCurrentLabelId = "";
    private int mOriginalWidth; //点的原始宽度
    private int mOriginalHeight; //点的原始高度
    private int currentPageId;
    private String shareId;
    private float mOriginalPivotX;
    private float mOriginalPivotY;
    private float mOldScale;
    private List<Label> mLabels = new ArrayList<>();

    private final static int NONE = 0;//背景模式
    private final static int TAP_ONCE = 1;
    private final static int ZOOM = 2;
    /**
     * Counts fingers: ACTION_DOWN sets TAP_ONCE and each extra pointer adds one, so two fingers
     * reach ZOOM.
     */
    private int mTouchMode;
    /**
     * Image size fitted to the screen, with the fitting factor in mPrivateScale, computed once in
     * the constructor; mPrivateScale maps image pixels to screen pixels at zoom 1.
     */
    private int mPrivateWidth, mPrivateHeight;//draw clip rect
    private float mPrivateScale;
    /**
     * Laser only: the screen-space offset of the last recorded laser point, compared against each
     * new sample.
     */
    private float mLastRecordX;//相邻点之间的最小记录距离
    private float mLastRecordY;
    private Path mCurrPath;
    private Label mSampleLabel;
    /**
     * Pending points of the stroke in progress, in image coordinates, sent and emptied in batches
     * by addSampleQueue.
     */
    private LinkedList<Point> mSamplesQueue = new LinkedList<>();
    private onViewTapListener mTapListener;
    /**
     * System touch slop in pixels, used as the pinch threshold and as part of the tap test.
     */
    private int mTouchScalaSlop;
    private final Point mScreenInfo;
    private boolean mLocalIsPainting = false;
    private String labelType = "TFreedomLineMeta";

    /**
     * Loads the background from path if one is given. With no path, or when decoding yields
     * nothing, a 1920x1080 solid background is made and fitted to the screen instead. The stored
     * page id is pageId plus one, while setCurrentPageId stores its argument unchanged.
     */
    public PaletteView(Context context, String path, int pageId , String shareId) {
        super(context);
        currentPageId = (pageId+1);
        this.shareId = shareId;
        mTouchScalaSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScreenInfo = DensityUtil.getScreenSize(context);//获取屏幕尺寸
        if (path != null && !path.equals("")) {
            calculateBitmapSize(path, mScreenInfo.x, mScreenInfo.y);
        }
        // Also covers a path that decodeFile could not read, since that leaves mSrcBitmap null.
        if (mSrcBitmap == null) {
            mOriginalWidth = 1920;
            mOriginalHeight = 1080;
            calScaleSize(mScreenInfo.x, mScreenInfo.y);
            mSrcBitmap = Bitmap.createBitmap(mOriginalWidth, mOriginalHeight, Bitmap.Config.RGB_565);
            mSrcBitmap.eraseColor(0xFF394344);
        }
        init();
    }


    /**
     * 设置画板的点击监听事件
     *
     * @param listener listener
     */
    public void setTapListener(onViewTapListener listener) {
        mTapListener = listener;
    }

    /**
     * 设置标注类型
     *
     * @param labelType label type
     */
    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    /**
     * Read on the next ACTION_DOWN to build the stroke's pen; a change mid-stroke alters only the
     * local pencil preview, because drawLocal reads these fields.
     */
    public void setLabelColor(int color) {
        this.mPenColor = color;
    }

    public void setLabelWidth(int width) {
        this.mPaintSize = width;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getCurrentPageId() {
        return currentPageId;
    }

    public void setCurrentPageId(int currentPageId) {
        this.currentPageId = currentPageId;
    }

    /**
     * Takes IMG_OPTION or DRAW_OPTION; onTouchEvent reads it per event, so the switch applies from
     * the next touch.
     */
    public void setImageMode(int optionSet) {
        this.mPaletteMode = optionSet;
    }

    private void calculateBitmapSize(String path, int width, int height) {
        if (path == null || path.equals("")) {
            /*此处设置画板长宽是关键*/
            mOriginalWidth = 1920;
            mOriginalHeight = 1080;
            return;
        }
        // The first decode reads only the bounds, so the original size is known before
        // calSampleSize chooses options; the second decodeFile call then loads the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        mOriginalWidth = options.outWidth;
        mOriginalHeight = options.outHeight;
        calSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        mSrcBitmap = BitmapFactory.decodeFile(path, options);
    }

    /**
     * Fits the image inside the target while keeping the aspect ratio, but only shrinks: if either
     * side reaches the target, the larger ratio decides. Example: 3840x2160 on a 1920x1080 screen
     * gives dx = dy = 2, so the else branch sets mPrivateScale 0.5 and size 1920x1080. An image
     * smaller on both sides keeps scale 1 and its own size.
     */
    public void calSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        int w = mOriginalWidth;
        int h = mOriginalHeight;
        float dx = 1.0f * w / targetWidth;//水平需缩小的倍数
        float dy = 1.0f * h / targetHeight;//垂直需缩小的倍数
        if (dx >= 1 || dy >= 1) {
            if (dx > dy) {
                mPrivateScale = 1.0f / dx;
                mPrivateWidth = targetWidth;
                mPrivateHeight = (int) (h * mPrivateScale);
            } else {
                mPrivateScale = 1.0f / dy;
                mPrivateWidth = (int) (w * mPrivateScale);
                mPrivateHeight = (int) targetHeight;
            }
            options.inSampleSize = (int) mPrivateScale;
        } else {
            mPrivateScale = 1f;
            mPrivateWidth = w;
            mPrivateHeight = h;
            options.inSampleSize = 1;
        }
    }

    /**
     * Same fit as calSampleSize without the shrink-only test, so a small image is scaled up.
     * Example: the 1920x1080 fallback on a 1280x720 screen gives dx = dy = 1.5, scale about 0.667
     * and size 1280x720; on 2400x1080, dx 0.8 < dy 1.0, so the height fills at 1080 and the width
     * stays 1920.
     */
    public void calScaleSize(int targetWidth, int targetHeight) {
        int w = mOriginalWidth;
        int h = mOriginalHeight;
        float dx = 1.0f * w / targetWidth;//水平需缩小的倍数
        float dy = 1.0f * h / targetHeight;//垂直需缩小的倍数
        if (dx > dy) {
            mPrivateScale = 1.0f / dx;
            mPrivateWidth = targetWidth;
            mPrivateHeight = (int) (h * mPrivateScale);
        } else {
            mPrivateScale = 1.0f / dy;
            mPrivateWidth = (int) (w * mPrivateScale);
            mPrivateHeight = targetHeight;
        }
    }

    /**
     * The local paint previews the pencil stroke and laser dots, the remote paint draws received
     * labels, and the eraser paint clears pixels through the CLEAR transfer mode.
     */
    private void init() {
        mLocalPaint = new Paint();
        mLocalPaint.setStrokeWidth(mPaintSize);
        mLocalPaint.setColor(mPenColor);
        mLocalPaint.setAntiAlias(true);
        mLocalPaint.setStrokeJoin(Paint.Join.ROUND);
        mLocalPaint.setStrokeCap(Paint.Cap.ROUND);
        mLocalPaint.setStyle(Paint.Style.STROKE);

        mRemotePaint = new Paint();
        mRemotePaint.setAntiAlias(true);
        mRemotePaint.setStrokeCap(Paint.Cap.BUTT);
        mRemotePaint.setStrokeJoin(Paint.Join.MITER);
        mRemotePaint.setStyle(Paint.Style.STROKE);

        mEraserPaint = new Paint();
        mEraserPaint.setAntiAlias(true);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mOriginalPivotX = mOriginalWidth / 2f;
        mOriginalPivotY = mOriginalHeight / 2f;
        mScale = 1f;
    }

    /**
     * A new view size moves the centring offset and replaces the label layer, so every stored
     * label is repainted onto the fresh layer.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setBG();
        drawAllData();
        invalidate();
    }

    /**
     * Paints every stored label without invalidating per label; callers invalidate once
     * afterwards. It holds the same lock as setLabels, so the list is not replaced during the
     * loop.
     */
    private void drawAllData() {
        if (mLabels == null) {
            return;
        }
        synchronized (this) {
            for (Label label : mLabels) {
                drawPath(label, false);
            }
        }
    }

    private void setBG() {
        // Half the space left around the fitted image; e.g. a view 1080 wide and mPrivateWidth
        // 1000 give 40.
        mCentreTranX = (getWidth() - mPrivateWidth) / 2.0f;
        mCentreTranY = (getHeight() - mPrivateHeight) / 2.0f;
        initCanvas();
    }

    // mTempBitmap 作为画布容器
    private void initCanvas() {
        // The previous layer is recycled, so its labels are gone until drawAllData paints them
        // again.
        if (mTempBitmap != null) {
            mTempBitmap.recycle();
        }
        mTempBitmap = Bitmap.createBitmap(
                (int) (mOriginalWidth),
                (int) (mOriginalHeight),
                Bitmap.Config.ARGB_8888
        );
        mTempBitmap.eraseColor(Color.TRANSPARENT);
        mTempCanvas = new Canvas(mTempBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once recycleBitmap has run, nothing is drawn.
        if (mSrcBitmap.isRecycled()) return;
        doDraw(canvas);
    }

    private void doDraw(Canvas canvas) {
        // Scaling first and then translating by the offset divided by the scale makes the net
        // mapping image * scale + mCentreTranX + mTransX, the inverse of toX/toY. Example: scale
        // 0.5 and total offset 40 give rMoveX 80, and image x 100 lands at (100 + 80) * 0.5 = 90.
        float scale = mPrivateScale * mScale;//总缩放比例
        float rMoveX = (mCentreTranX + mTransX) / scale;
        float rMoveY = (mCentreTranY + mTransY) / scale;
        canvas.scale(scale, scale);
        canvas.translate(rMoveX, rMoveY);

        canvas.save();
        // The clip is in image coordinates, so nothing is drawn outside the background's bounds.
        canvas.clipRect(0, 0, mSrcBitmap.getWidth(), mSrcBitmap.getHeight());
        canvas.drawBitmap(mSrcBitmap, 0f, 0f, null);
        // The layer goes above the background, so eraser clears on it reveal the background
        // beneath.
        canvas.drawBitmap(mTempBitmap, 0f, 0f, null);
        // Only the pencil has a local preview here; other tool types draw nothing while the finger
        // moves.
        if (mLocalIsPainting && labelType.equals(PaletteLabel.PENCIL)) {
            drawLocal(canvas);
        }

        // draw laser
        for (String key : mLaserMap.keySet()) {
            Label l = mLaserMap.get(key);
            mLocalPaint.setColor(l.getPen().getColor());
            mLocalPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(((Point) l.getPoints().get(0)).x, ((Point) l.getPoints().get(0)).y,
                    l.getPen().getWidth(), mLocalPaint);
        }
        canvas.restore();
    }

    private void drawLocal(Canvas canvas) {
        mLocalPaint.setColor(mPenColor);
        mLocalPaint.setStrokeWidth(mPaintSize);
        mLocalPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mCurrPath, mLocalPaint);
    }

    /**
     * Paints one label onto the layer by its runtime type; the first matching instanceof branch
     * wins. Lasers are not painted here but stored in mLaserMap. Pass repaint false when painting
     * many labels and invalidate once afterwards.
     */
    public void drawPath(Label label, boolean repaint) {
        if (null == label) return;

        Pen pen = label.getPen();
        mTempCanvas.save();
        if (label instanceof FreedomLine) {
            drawFreeLine(label, pen);
        } else if (label instanceof Beeline) {//拖拽抛物线的时候对应的label已经新建了
            drawBeeline(label, pen);
        } else if (label instanceof RoundRect) {
            drawRoundRect(label, pen);
        } else if (label instanceof Rectangle) {
            drawRectangle(label, pen);
        } else if (label instanceof Ellipse) {
            drawEllipse(label, pen);
        } else if (label instanceof EraseLine) {
            drawEraser(label, pen);
        } else if (label instanceof HeightLightLine) {
            drawLightLine(label, pen);
        } else if (label instanceof Laser) {
            drawLaser(label);
        }
        mTempCanvas.restore();
        if (repaint) {
            invalidate();
        }
    }

    /**
     * Keeps one entry per id, always the newest label, and invalidates so doDraw shows the dot at
     * its new place.
     */
    private void drawLaser(Label label) {
        String id = label.getId();
        Label old = mLaserMap.get(id);
        if (old == null) {
            mLaserMap.put(id, label);
        } else {
            mLaserMap.remove(id);
            mLaserMap.put(id, label);
        }
        invalidate();
    }

    public void drawPath(Label label) {
        drawPath(label, true);
    }

    /**
     * The dot disappears on the next draw; an unknown id only triggers a redraw.
     */
    public void removeLaser(String id) {
        mLaserMap.remove(id);
        this.invalidate();
    }

    private void drawBeeline(Label label, Pen pen) {
        // Beeline, RoundRect, Rectangle and Ellipse read exactly the first two points as start and
        // end; fewer than two points throws IndexOutOfBoundsException.
        List<Point> points = ((Beeline) label).getPoints();
        String id = label.getId();
        float downX = points.get(0).x;
        float downY = points.get(0).y;
        float upX = points.get(1).x;
        float upY = points.get(1).y;
        Path path = new Path();
        path.moveTo(downX, downY);
        path.lineTo(upX, upY);
        // mRemotePaint is shared, and its cap stays as the last free line (ROUND) or highlight
        // (BUTT) left it, so lines and shapes drawn afterwards inherit that cap.
        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setColor(pen.getColor());
        mTempCanvas.drawPath(path, mRemotePaint);
    }

    private void drawRoundRect(Label label, Pen pen) {
        List<Point> points = ((RoundRect) label).getPoints();
        String id = label.getId();
        float downX = points.get(0).x;
        float downY = points.get(0).y;
        float upX = points.get(1).x;
        float upY = points.get(1).y;
        RectF rectF = new RectF(downX, downY, upX, upY);
        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setColor(pen.getColor());
        // The corner radius is fixed at 15 image pixels on both axes.
        mTempCanvas.drawRoundRect(rectF, 15, 15, mRemotePaint);
        return;
    }

    private void drawRectangle(Label label, Pen pen) {
        List<Point> points = ((Rectangle) label).getPoints();
        String id = label.getId();
        float downX = points.get(0).x;
        float downY = points.get(0).y;
        float upX = points.get(1).x;
        float upY = points.get(1).y;
        RectF rectF = new RectF(downX, downY, upX, upY);
        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setColor(pen.getColor());
        mTempCanvas.drawRect(rectF, mRemotePaint);
        return;
    }


    private void drawEllipse(Label label, Pen pen) {
        List<Point> points = ((Ellipse) label).getPoints();
        String id = label.getId();
        float downX = points.get(0).x;
        float downY = points.get(0).y;
        float upX = points.get(1).x;
        float upY = points.get(1).y;
        RectF rectF = new RectF(downX, downY, upX, upY);
        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setColor(pen.getColor());
        // The ellipse is inscribed in the rectangle spanned by the two points.
        mTempCanvas.drawOval(rectF, mRemotePaint);
    }

    /**
     * Draws one batch of a free stroke, adding for each point a quadratic segment whose control
     * point is the previous point. If the id matches the last label painted, the path starts at
     * mLastX/mLastY so consecutive batches join; otherwise the first segment starts and ends on
     * the first point. Example: batches [(0,0),(5,5),(9,9)] and [(12,12),…] with one id join at
     * (9,9).
     */
    private void drawFreeLine(Label label, Pen pen) {
        List<Point> points = ((FreedomLine) label).getPoints();
        String id = label.getId();
        // size is the last index, so the loop below visits every point.
        int size = points.size() - 1;
        float x = points.get(0).x;
        float y = points.get(0).y;

        Path path = new Path();
        // This continuation state is shared with drawEraser and drawLightLine, so a label with
        // another id painted in between breaks the join.
        if (mCurrentLabelId.equals(id)) {//同一笔
            x = mLastX;
            y = mLastY;
        }
        mCurrentLabelId = id;

        path.moveTo(x, y);
        for (int i = 0; i < size + 1; i++) {
            float x1 = points.get(i).x;
            float y1 = points.get(i).y;
            path.quadTo(x, y, x1, y1);//平滑连线
            x = x1;
            y = y1;
        }
        mLastX = x;
        mLastY = y;

        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setStrokeCap(Paint.Cap.ROUND);
        mRemotePaint.setColor(pen.getColor());
        mTempCanvas.drawPath(path, mRemotePaint);
    }

    /**
     * Same batching and continuation as drawFreeLine, but with straight segments and the CLEAR
     * paint, which makes the covered layer pixels transparent.
     */
    private void drawEraser(Label label, Pen pen) {
        List<Point> points = ((EraseLine) label).getPoints();
        String id = label.getId();
        int size = points.size();
        float x = points.get(0).x;
        float y = points.get(0).y;

        Path path = new Path();
        if (mCurrentLabelId.equals(id)) {//同一笔
            x = mLastX;
            y = mLastY;
        }
        mCurrentLabelId = id;

        path.moveTo(x, y);

        for (int i = 0; i < size; i++) {
            x = points.get(i).x;
            y = points.get(i).y;
            path.lineTo(x, y);//直线连线
        }
        mLastX = x;
        mLastY = y;

        mEraserPaint.setStrokeWidth(pen.getWidth());
        mTempCanvas.drawPath(path, mEraserPaint);
    }

    /**
     * Like drawFreeLine with a BUTT cap; its see-through look comes from the pen color, whose
     * alpha graffitiMode lowers for highlight strokes.
     */
    private void drawLightLine(Label label, Pen pen) {
        List<Point> points = ((HeightLightLine) label).getPoints();
        String id = label.getId();
        int size = points.size() - 1;
        float x = points.get(0).x;
        float y = points.get(0).y;
        if (mCurrentLabelId.equals(id)) {//同一笔
            x = mLastX;
            y = mLastY;
        }
        mCurrentLabelId = id;

        Path path = new Path();
        path.moveTo(x, y);
        for (int i = 0; i < size + 1; i++) {
            float x1 = points.get(i).x;
            float y1 = points.get(i).y;
            path.quadTo(x, y, x1, y1);//平滑连线
            x = x1;
            y = y1;
        }
        mLastX = x;
        mLastY = y;

        mRemotePaint.setStrokeCap(Paint.Cap.BUTT);
        mRemotePaint.setStrokeWidth(pen.getWidth());
        mRemotePaint.setColor(pen.getColor());
        mTempCanvas.drawPath(path, mRemotePaint);
    }


    /**
     * Clears the layer and repaints every stored label; call it after setLabels, which only
     * replaces the list.
     */
    public void refreshLabel() {
        mTempBitmap.eraseColor(Color.TRANSPARENT);
        drawAllData();
        invalidate();
    }

    /**
     * Replaces the list contents under the lock without repainting; null is ignored and keeps the
     * current labels.
     */
    public void setLabels(List<Label> labels) {
        if (null == labels) return;
        synchronized (this) {
            mLabels.clear();
            mLabels.addAll(labels);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any mode value other than the two options falls back to the base View handling.
        if (mPaletteMode == IMG_OPTION) {/*background*/
            return imgMode(event);
        } else if (mPaletteMode == DRAW_OPTION) {
            return graffitiMode(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * One finger draws; a second finger only raises mTouchMode, so moves are ignored until it
     * lifts. The parent is asked not to intercept on every event.
     */
    private boolean graffitiMode(MotionEvent event) {
        setInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                currentMS = System.currentTimeMillis();
                mTouchMode = TAP_ONCE;
                mTouchDownX = mTouchX = mLastTouchX = event.getX();
                mTouchDownY = mTouchY = mLastTouchY = event.getY();

                mCurrPath = new Path();
                // The preview path is kept in image coordinates, so doDraw's transform places it
                // over the layer.
                mCurrPath.moveTo(toX(mTouchDownX), toY(mTouchDownY));

                // Every tool, including eraser, highlight and laser, is recorded as a FreedomLine
                // carrying the selected labelType, with a fresh braced UUID identifying the whole
                // stroke across its batches.
                mSampleLabel = new FreedomLine();
                String uuid = UUID.randomUUID().toString();
                mSampleLabel.setId("{" + uuid + "}");
                Pen pen = new Pen();
                pen.setColor(mPenColor);
                if (labelType.equals(PaletteLabel.ERASER)) {
                    pen.setWidth((int) mEraserSize);
                } else {
                    pen.setWidth((int) mPaintSize);
                }
                if (labelType.equals(PaletteLabel.HIGH_LIGHT)) {
                    // Subtracting 0x7F000000 lowers the alpha byte: 0xFFFF0000 becomes 0x80FF0000,
                    // about half opacity; this needs an alpha of at least 0x7F.
                    pen.setColor(mPenColor - 0x7F000000);
                }
                mSampleLabel.setLabelType(labelType);
                mSampleLabel.setShareId(shareId);
                mSampleLabel.setPageId(currentPageId);
                mSampleLabel.setPen(pen);
                mSamplesQueue.clear();
                addSampleQueue(mTouchX, mTouchY, false);/*first point*/
                mLocalIsPainting = true;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // TAP_ONCE plus one reaches ZOOM, which stops ACTION_MOVE from drawing.
                mTouchMode++;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:/*抬起时再次回调*/
                // Counts as a tap only if released within 200 ms and the accumulated movement
                // stays within the touch slop plus 2 pixels. In draw mode the movement is measured
                // from the down point.
                if (System.currentTimeMillis() - currentMS < 200
                        && distance(event.getX() - mTouchDownX, event.getY() - mTouchDownY) < mTouchScalaSlop + 2 && mTapListener != null) {
                    mTapListener.tap(this);
                }
            // There is no break above, so ACTION_UP runs the tap check and then these steps too;
            // both up and cancel finish the stroke by sending the last point.
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                mLastTouchX = mTouchX;
                mLastTouchY = mTouchY;
                mTouchX = event.getX();
                mTouchY = event.getY();
                addSampleQueue(mTouchX, mTouchY, true);
                if (labelType.equals(PaletteLabel.PENCIL)) {
                    // Ends the curve at the midpoint between the previous and final touch,
                    // matching how ACTION_MOVE extends it.
                    mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY),
                            toX((mTouchX + mLastTouchX) / 2), toY((mTouchY + mLastTouchY) / 2));
                }
                mLocalIsPainting = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With two or more fingers down, ACTION_MOVE is consumed without drawing.
                if (mTouchMode < ZOOM) {//手指个数小于2时 ACTION_MOVE时不停滞的回调
                    mLastTouchX = mTouchX;
                    mLastTouchY = mTouchY;
                    mTouchX = event.getX();
                    mTouchY = event.getY();
                    addSampleQueue(mTouchX, mTouchY, false);
                    if (labelType.equals(PaletteLabel.PENCIL)) {
                        // The previous touch is the control point and the midpoint is the end:
                        // moving from (100,100) to (110,120) adds a segment controlled at
                        // (100,100) ending at (105,110), both converted by toX/toY.
                        mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY),
                                toX((mTouchX + mLastTouchX) / 2), toY((mTouchY + mLastTouchY) / 2));
                    }
                    invalidate();
                    return true;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode--;
                invalidate();
                return true;
        }
        return false;
    }


    /**
     * Euclidean length truncated to int: (3,4) gives 5 and (1,1) gives 1.
     */
    private int distance(float dx, float dy) {
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Removes the total offset and divides by the total scale to get image pixels; offset 40 and
     * scale 0.5 turn screen x 90 into image x 100. Non-laser strokes are sent every three points,
     * each batch under the same label id, and the up point flushes whatever is left.
     */
    private synchronized void addSampleQueue(float x, float y, boolean isUp) {
        float scale = mPrivateScale * mScale;
        float tx = mCentreTranX + mTransX;
        float ty = mCentreTranY + mTransY;
        x = x - tx;
        y = y - ty;

        if (isUp) {
            // A laser stroke ends by deleting its label rather than sending a last point.
            if (labelType.equals(PaletteLabel.LASER)) {
                mSampleLabel.deleteSelf(shareId, currentPageId);
            } else {
                // The up point is sent together with any points still queued.
                mSamplesQueue.add(new Point((int) (x / scale), (int) (y / scale)));
                mSampleLabel.setPoints(mSamplesQueue);
                mSampleLabel.sendLabelData();
                mSamplesQueue.clear();
            }
            mSamplesQueue.clear();
        } else {
            if (labelType.equals(PaletteLabel.LASER)) {
                // A laser point is recorded only after moving at least 200 screen pixels from the
                // last recorded one, and each is sent alone via changeLabelData. mLastRecordX/Y
                // are not reset on ACTION_DOWN, so a new laser stroke is measured from the
                // previous stroke's last point.
                if (distance(x - mLastRecordX, y - mLastRecordY) < 200) {
                    return;
                } else {
                    mSamplesQueue.add(new Point((int) (x / scale), (int) (y / scale)));
                    mLastRecordX = x;
                    mLastRecordY = y;
                    mSampleLabel.setPoints(mSamplesQueue);
                    mSampleLabel.changeLabelData();
                    mSamplesQueue.clear();
                }
            } else {
                mSamplesQueue.add(new Point((int) (x / scale), (int) (y / scale)));
                // Three queued points trigger a send, and the queue is emptied for the next batch.
                if (mSamplesQueue.size() > 2) {
                    mSampleLabel.setPoints(mSamplesQueue);
                    mSampleLabel.sendLabelData();
                    mSamplesQueue.clear();
                }
            }

        }

    }

    /**
     * One finger pans, two fingers zoom around the image point first under the pinch centre, and a
     * short, nearly still press reports a tap.
     */
    private boolean imgMode(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = TAP_ONCE;
                downX = mLastTouchX = event.getX();
                downY = mLastTouchY = event.getY();
                moveX = 0f;
                moveY = 0f;
                currentMS = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode < ZOOM) {
                    // The first move after a pinch only rebases the last touch, so the image does
                    // not jump by what the remaining finger moved meanwhile.
                    if (mBusy) {
                        mBusy = false;
                        mLastTouchX = event.getX();
                        mLastTouchY = event.getY();
                    } else {
                        float x = event.getX() - mLastTouchX;
                        float y = event.getY() - mLastTouchY;

                        // Each step's absolute travel is added, so back-and-forth motion still
                        // counts against the tap threshold.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();

                        setInterceptTouchEvent(true);
                        // An axis whose zoomed content fits in the view is not panned; when the
                        // width fits, the parent may take the gesture.
                        if (mPrivateHeight * mScale <= getHeight()) {/*只通过纵向判断，横向判断在correctTrans里判断*/
                            y = 0;
                        }
                        if (mPrivateWidth * mScale <= getWidth()) {
                            x = 0;
                            setInterceptTouchEvent(false);
                        }
                        setTrans(mTransX + x, mTransY + y);
                        mLastTouchX = event.getX();
                        mLastTouchY = event.getY();
                    }
                } else {
                    setInterceptTouchEvent(true);
                    mNewDist = spacing(event);
                    // Zoom waits until the finger spacing differs by at least the touch slop from
                    // where the pinch began.
                    if ((Math.abs(mNewDist - mOldDist)) >= mTouchScalaSlop) {
                        // Zoom is relative to the pinch start: spacing 200 growing to 400 at a
                        // starting zoom of 1 gives 2, then it is clamped to 0.5..10.
                        float scale = mNewDist / mOldDist;
                        mScale = (float) (mOldScale * scale);
                        if (mScale > mMaxScale) {
                            mScale = mMaxScale;
                        }
                        if (mScale < mMinScale) {
                            mScale = mMinScale;
                        }
                        float currentWidth = mPrivateWidth * mScale;
                        float currentHeight = mPrivateHeight * mScale;
                        // Content smaller than the view on either axis is centred instead of
                        // pinned: the translation is the centred position minus the fixed centring
                        // offset.
                        if (getWidth() > currentWidth || getHeight() > currentHeight) {
                            /*设置图像平移刚好在正中间*/
                            setTrans((getWidth() - currentWidth) / 2 - mCentreTranX
                                    , (getHeight() - currentHeight) / 2 - mCentreTranY);
                            return true;
                        }
                        // Otherwise the image point first under the pinch centre is kept under it.
                        float rx = toTransX(mDTouchCentreX, mToucheCentreXOnGraffiti);
                        float ry = toTransY(mDTouchCentreY, mToucheCentreYOnGraffiti);
                        Log.e(TAG, "transX:" + rx + " transY:" + ry);
                        setTrans(rx, ry);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs release within 200 ms and accumulated movement under the touch slop
                // plus 2 pixels.
                if (System.currentTimeMillis() - currentMS < 200
                        && Math.sqrt(moveX * moveX + moveY * moveY) < mTouchScalaSlop + 2 && mTapListener != null) {
                    mTapListener.tap(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouchMode++;
                // Records the pinch start from pointers 0 and 1: zoom, finger spacing, screen
                // centre and the image point under it.
                mOldScale = mScale;
                mOldDist = spacing(event);
                mDTouchCentreX = (event.getX(0) + event.getX(1)) / 2;
                mDTouchCentreY = (event.getY(0) + event.getY(1)) / 2;
                mToucheCentreXOnGraffiti = toX(mDTouchCentreX);
                mToucheCentreYOnGraffiti = toY(mDTouchCentreY);
                mBusy = true;
                Log.e(TAG, "imgMode: ACTION_POINTER_DOWN");
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Dropping below ZOOM makes later moves pan again, starting with the mBusy rebase.
                mTouchMode--;

                return false;
        }
        return false;
    }

    /**
     * 请求父视图不拦截触摸事件
     */
    private void setInterceptTouchEvent(boolean isIntercept) {
        // true asks the parent not to intercept, so this view keeps the gesture; false lets the
        // parent take it. It does nothing while the view has no parent.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(isIntercept);
        }
    }

    /**
     * 计算使图片上的坐标位于双指触控中心点时的横向偏移量
     *
     * @param touchCenter      双指触控的中心点
     * @param oValueOnGraffiti 图片上的坐标值
     * @return 横向偏移量
     */
    public final float toTransX(float touchCenter, float oValueOnGraffiti) {
        // Solves image * scale + mCentreTranX + trans = touchCenter for trans. Example:
        // mPrivateScale 1, mScale 2, centre 500, image x 400 and mCentreTranX 100 give -400, and
        // 400*2 + 100 - 400 = 500.
        float x = -oValueOnGraffiti * (mPrivateScale * mScale) + touchCenter - mCentreTranX;
        return x;
    }

    /**
     * 计算使图片上的坐标位于双指触控中心点时的纵向偏移量
     *
     * @param touchCenter      双指触控的中心点
     * @param oValueOnGraffiti 图片上的坐标值
     * @return 纵向偏移量
     */
    public final float toTransY(float touchCenter, float oValueOnGraffiti) {
        float y = -oValueOnGraffiti * (mPrivateScale * mScale) + touchCenter - mCentreTranY;
        return y;
    }


    /**
     * 将画布的点坐标显示为图片上的坐标
     *
     * @param p 画布上的坐标
     * @return 图片上对应的坐标
     */
    public final float toX(float p) {
        // Inverse of doDraw's mapping; the result depends on the current pan and zoom, so convert
        // at the time of the touch.
        final float px = (p - mCentreTranX - mTransX) / (mPrivateScale * mScale);
        return px;
    }

    /**
     * 将画布的点坐标显示为图片上的坐标
     *
     * @param p 画布上的坐标
     * @return 图片上对应的坐标
     */
    public final float toY(float p) {
        final float py = (p - mCentreTranY - mTransY) / (mPrivateScale * mScale);
        return py;
    }

    /**
     * Every pan passes through here, so clamping and a redraw always follow.
     */
    public void setTrans(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        correctTrans();
        invalidate();
    }

    /**
     * 纠正视图中心点
     */
    private void correctTrans() {
        // An axis whose zoomed content is narrower than the view is left unclamped. Otherwise no
        // gap may show: the left edge stays at or before 0 and the right edge at or past the view
        // width. Example: view 1000, content 2000 and mCentreTranX 0 allow mTransX from -1000 to
        // 0, so 50 becomes 0.
        if (mPrivateWidth * mScale < getWidth()/*初始的控件宽度*/) {
        } else {
            if (mTransX + mCentreTranX > 0) {
                Log.e(TAG, "mTransX + mCentreTranX > 0 ");
                mTransX = -mCentreTranX;
                // Reaching a horizontal edge hands the gesture back to the parent; the vertical
                // edges do not.
                setInterceptTouchEvent(false);
            } else if (mTransX + mCentreTranX + mPrivateWidth * mScale < getWidth()) {
                Log.e(TAG, "mTransX + mCentreTranX + mPrivateWidth * mScale");
                mTransX = getWidth() - mCentreTranX - mPrivateWidth * mScale;
                setInterceptTouchEvent(false);
            }
        }
        if (mPrivateHeight * mScale < getHeight()) {
        } else {
            if (mTransY + mCentreTranY > 0) {
                Log.e(TAG, "mTransY + mCentreTranY > 0");
                mTransY = -mCentreTranY;
            } else if (mTransY + mCentreTranY + mPrivateHeight * mScale < getHeight()) {
                Log.e(TAG, "mTransY + mCentreTranY + mPrivateHeight * mScale");
                mTransY = getHeight() - mCentreTranY - mPrivateHeight * mScale;
            }
        }
    }

    private float spacing(MotionEvent event) {
        // Needs at least two pointers, since it reads pointer index 1.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Afterwards onDraw skips drawing, because it checks mSrcBitmap, and only the constructor ever
     * loads the background.
     */
    public void recycleBitmap() {
        if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) {
            mSrcBitmap.recycle();
        }
        if (mTempBitmap != null && !mTempBitmap.isRecycled()) {
            mTempBitmap.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(TAG, "onDetachedFromWindow: ");
        // The background is freed here and never reloaded, so a reattached instance draws nothing.
        recycleBitmap();
    }
}
