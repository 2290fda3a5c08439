/*
 * Shows one picture in a pannable, zoomable canvas and draws label icons over it at positions
 * stored as percentages of the picture's original size. Picture and label bitmaps are decoded on
 * an RxJava IO thread, cached by file path or label style, and handed to the main thread, which
 * fits the picture to the view and redraws. Touches either go to a gesture detector that moves the
 * whole scene or, while a label is being placed or moved, drag only that label under an arrow
 * marker; confirm or cancel ends that mode and reports the result through the change listener.
 * Presses on labels become tap, double tap, triple tap or long press through delayed Handler
 * messages, tested against hit regions that onDraw rebuilds for each drawn label.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.bean.Label;
import com.nordelin.tjhx.utils.ImageDispose;
import com.nordelin.tjhx.utils.ImageUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 支持标签的大图操作的View
 *
 * 长按与双击可能同时发生触发
 */

public class PictureOperationView extends View implements GestureDetector.OnGestureListener {
    private static final String TAG = "PictureOperationView";
    /**
     * Added to TAP_TIMEOUT, this gives the delay after a press at which a long press is reported.
     */
    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Both timeouts take the system double-tap timeout.
     */
    private static final int DOUBLE_TAB_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Serves two roles: the window after a double-tap press in which another press counts as a
     * triple tap, and the delay before a double tap is reported.
     */
    private static final int TREBLE_TAB_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    /**
     * Label icons are resized to this many pixels square before they are cached.
     */
    private static final int LABEL_SIZE = 200;
    /**
     * Lifts the arrow's tip this many pixels above the bottom edge of the arrow bitmap.
     */
    private static final int TOUCH_SLOP = 8;
    //标签文字的纵向偏移
    private static final int TEXT_HEIGHT = 0;

    private Context mContext;

    //基础图像数据
    private PictureData mPictureData;

    //需要标点的标签名与对应图片id的map
    private Map<String, String> mLabelImagesMap;

    //以长整型为唯一索引
    private List<LabelData> mLabelDataList = new ArrayList<>();

    //RxJava异步处理列表
    private CompositeSubscription mCompositeDisposable = new CompositeSubscription();

    //cached的bitmap列表，以图片路径或标签样式为key
    private Map<String, Bitmap> mBitmapCachedMap = new HashMap<>();

    //是否缩放，是否使用inSample
    private boolean mIsInSample = true;

    //two flags for Observable done
    private boolean mIsOperationPictureIniting = false;
    /**
     * Set while the background part of addLabelStart runs; operationConfirm returns false until
     * the main-thread handler clears it.
     */
    private boolean mIsLabelIniting = false;

    //标签操作回调
    private OnLabelChangedListener mLabelChangedListener;
    private OnLabelClickedListener mLabelClickedListener;

    //当前选中的标签
    private LabelData mSelectedLabelData;

    //----------绘图----------
    private Matrix mGlobalScaleTransMatrix = new Matrix();
    /**
     * Receives the global matrix values so allScale can be read from MSCALE_X.
     */
    private float[] mGlobalScaleTransValues = new float[9];
    /**
     * Maps screen points back to picture coordinates; it is recomputed from the global matrix
     * before each use.
     */
    private Matrix mGlobalScaleTransInverseMatrix = new Matrix();

    /**
     * Scratch objects reused by onDraw and onTouchEvent so that drawing and touch handling need no
     * per-event allocation.
     */
    private Matrix tempMatrix = new Matrix();
    private Paint tempPaint = new Paint();
    private float[] tempPoint = new float[2];
    private RectF tempRectF = new RectF();

    /**
     * One instance is filled and passed to every listener call in operationConfirm.
     */
    private Label tempLabel = new Label();

    //视图大小 及 中心点
    private int[] viewSize = new int[2];
    /**
     * Both arrays stay zero until the runnable posted in init runs.
     */
    private float[] viewCenterPoint = new float[2];

    // ----------标签点类型----------
    //标签操作 or 标签标点
    private boolean mIsSelectPointMode = false;
    /**
     * Set when a label is placed only to read a position: confirm discards it instead of reporting
     * it, and onDraw draws its name above the arrow.
     */
    private boolean mIsJustForGetPosition = false;

    /**
     * True while an existing label is being moved rather than a new one placed, so cancel restores
     * cachePosBeforeChanged and confirm reports a change instead of an addition.
     */
    private boolean mIsChangingPosition = false;

    /**
     * Current zoom of the global matrix, taken from its X scale. Label drawing and label dragging
     * divide by it so icons keep their screen size and follow the finger.
     */
    private float allScale;

    // 标注图标Bitmap
    private Bitmap arrowBitmap;

    /**
     * Arrow tip in arrow-bitmap pixels; for the 96 by 96 arrow it is (48, 88).
     */
    private float[] arrowPeakPoint = new float[2];


    // ----------手势共用类：滑动与缩放----------
    private GestureDetector mScaleDragDetector;


    // ----------长按与双击同时触发冲突，手动给双击一个延迟响应事件----------
    private Handler mClickEventHandler;
    //第一次单击的时间
    private long firstTabTime = 0;
    //第一个双击操作时间
    private long firstDoubleTabTime = 0;
    //正在处理的标签按下事件
    private MotionEvent processingDownEvent;

    //操作标签UI的双指标志
    private boolean twoFinger = false;
    //正在操作标签时，用于撤回
    private float[] cachePosBeforeChanged = new float[2];

    public PictureOperationView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PictureOperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PictureOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Makes the view focusable and able to draw, records its size, and builds the gesture
     * detector, the click handler and the arrow bitmap.
     */
    private void init() {
        // 设置可获取焦点
        setFocusable(true);
        setWillNotDraw(false);

        //控件大小
        post(new Runnable() {
            @Override
            public void run() {
                viewSize[0] = getWidth();
                viewSize[1] = getHeight();
                //view中心点用于初始图片居中
                viewCenterPoint[0] = viewSize[0] / 2;
                viewCenterPoint[1] = viewSize[1] / 2;
            }
        });

        // The view is its own listener, so the detector calls back into onDrag, onScale and
        // onFling.
        mScaleDragDetector = new GestureDetector(mContext, this);

        //点击事件延迟分发
        mClickEventHandler = new ClickEventHandler();

        // The arrow is decoded once here and reused for every placement and move.
        initArrowView(mContext);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //-----------手势操作----------

    //拖拽
    @Override
    public void onDrag(float distanceX, float distanceY) {
        // Any drag cancels a pending long press, so a press that starts moving never reports one.
        mClickEventHandler.removeMessages(ClickEventHandler.EVENT_LONG_PRESS);
        // With one finger in select-point mode only the selected label moves. Its matrix lives in
        // picture space under the global matrix, so screen pixels are divided by allScale: at
        // allScale 2 a 100 px drag moves the label 50 picture units, which still shows as 100 px.
        if (mIsSelectPointMode && !twoFinger) {
            mSelectedLabelData.scaleTransMatrix.postTranslate(distanceX / allScale, distanceY / allScale);
        } else {
            // Otherwise the whole scene pans, and allScale is refreshed from the matrix.
            mGlobalScaleTransMatrix.postTranslate(distanceX, distanceY);
            mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
            allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];
            // When two fingers pan during select-point mode, the label is shifted back by the same
            // screen distance in picture units, so it stays put on screen while the picture slides
            // beneath it.
            if (mIsSelectPointMode) {
                mSelectedLabelData.scaleTransMatrix.postTranslate(-distanceX / allScale, -distanceY / allScale);
            }
        }
    }

    //缩放
    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Zoom changes the global matrix outside select-point mode or with two fingers; a
        // one-finger scale during select-point mode is ignored. Unlike onDrag, the selected
        // label's matrix gets no counter-move here.
        if (!mIsSelectPointMode || twoFinger) {
            mGlobalScaleTransMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
            allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];
        }
    }

    /**
     * Flings are ignored, so the scene stops as soon as the finger lifts.
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Normal mode: the detector handles panning and zooming, while the switch below classifies
        // presses that land on labels.
        if (!mIsSelectPointMode) {
            //手势触发事件回调
            mScaleDragDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    //获取在Matrix matrix作用前的点击位置
                    tempPoint[0] = event.getX();
                    tempPoint[1] = event.getY();
                    mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
                    mGlobalScaleTransInverseMatrix.mapPoints(tempPoint);

                    // Labels are tested in list order and the first one containing the point is
                    // handled.
                    for (LabelData labelData : mLabelDataList) {
                        if (labelData.region.contains((int) tempPoint[0], (int) tempPoint[1])) {
                            // Remembers that the press began on a label, so ACTION_UP can turn it
                            // into a tap.
                            processingDownEvent = event;
                            // A press within TREBLE_TAB_TIMEOUT of the press that made a double
                            // tap cancels that pending double tap and sends a triple tap at once.
                            if (event.getDownTime() - firstDoubleTabTime < TREBLE_TAB_TIMEOUT) {
                                //双击后的等待时间内再次按下，取消双击事件，直接发出三击事件
                                mClickEventHandler.removeMessages(ClickEventHandler.EVENT_DOUBLE_TAB);
                                Message msg = Message.obtain();
                                msg.what = ClickEventHandler.EVENT_TREBLE_TAB;
                                msg.obj = labelData;
                                mClickEventHandler.sendMessage(msg);

                                // Clearing the double-tap time stops a fourth press from counting
                                // as another triple tap. The null down event keeps the release
                                // from scheduling a tap.
                                firstDoubleTabTime = 0;
                                processingDownEvent = null;
                            } else if (event.getDownTime() - firstTabTime < DOUBLE_TAB_TIMEOUT) {
                                //单击后的等待时间内再次按下，取消单击事件
                                mClickEventHandler.removeMessages(ClickEventHandler.EVENT_TAB);

                                //延迟响应双击事件
                                Message msg = Message.obtain();
                                // MotionEvent times use the same uptime clock as
                                // sendMessageAtTime. If the timeout is 300 ms, a press at 1000
                                // fires the double tap at 1300 unless a third press removes it
                                // first.
                                msg.what = ClickEventHandler.EVENT_DOUBLE_TAB;
                                msg.obj = labelData;
                                mClickEventHandler.sendMessageAtTime(msg, event.getDownTime() + TREBLE_TAB_TIMEOUT);
                                firstDoubleTabTime = event.getDownTime();
                                // The release of this second press must not schedule a single tap.
                                processingDownEvent = null;

                            } else {
                                //长按
                                Message msg = Message.obtain();
                                // A first press schedules a long press. The release, a drag, a
                                // second pointer or a cancel removes it before it fires.
                                msg.what = ClickEventHandler.EVENT_LONG_PRESS;
                                msg.obj = labelData;
                                mClickEventHandler.sendMessageAtTime(msg, event.getDownTime() + TAP_TIMEOUT + LONGPRESS_TIMEOUT);

                                firstDoubleTabTime = 0;
                                //processingEvent不必要置null了
                            }
                            break;
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // Cleared on every release and set again below only when this release ends a
                    // quick tap on a label, so a double tap needs a completed tap before it.
                    firstTabTime = 0;
                    if (processingDownEvent != null) {
                        long pressDuringTime = event.getEventTime() - event.getDownTime();
                        // A press released before the long-press delay counts as a tap, however
                        // quick, so it can start a double tap.
                        if (pressDuringTime < LONGPRESS_TIMEOUT + TAP_TIMEOUT) {
                            // The release came before the long-press delay, so the pending long
                            // press is dropped.
                            mClickEventHandler.removeMessages(ClickEventHandler.EVENT_LONG_PRESS);
                            // The release point is mapped again, and a tap is scheduled only if
                            // the finger lifts over a label, which can differ from the pressed
                            // one.
                            tempPoint[0] = event.getX();
                            tempPoint[1] = event.getY();
                            mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
                            mGlobalScaleTransInverseMatrix.mapPoints(tempPoint);
                            for (LabelData labelData : mLabelDataList) {
                                if (labelData.region.contains((int) tempPoint[0], (int) tempPoint[1])) {
                                    //延迟发出单击事件
                                    Message msg = Message.obtain();
                                    msg.what = ClickEventHandler.EVENT_TAB;
                                    msg.obj = labelData;
                                    // The single tap waits DOUBLE_TAB_TIMEOUT so a second press
                                    // can remove it; when it does fire, the handler only logs it.
                                    mClickEventHandler.sendMessageAtTime(msg, event.getEventTime() + DOUBLE_TAB_TIMEOUT);

                                    // Release time, used by the next press to detect a double tap.
                                    firstTabTime = event.getEventTime();
                                    break;
                                }
                            }
                        }
                        //抬起后不再属于长按响应
                        processingDownEvent = null;
                    }
                    break;
                // A second finger or a cancelled gesture aborts any pending long press and the
                // press being tracked.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_CANCEL:
                    mClickEventHandler.removeMessages(ClickEventHandler.EVENT_LONG_PRESS);
                    processingDownEvent = null;
                    break;
            }

            //选点模式走这个分支
        } else {
            // Select-point mode: the flag is updated before the detector runs so that onDrag and
            // onScale see it. twoFinger stays true until the last finger lifts, so the rest of
            // that gesture keeps moving the whole scene.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    twoFinger = true;
                    break;
                case MotionEvent.ACTION_UP:
                    twoFinger = false;
                    break;
            }
            mScaleDragDetector.onTouchEvent(event);
        }
        // Every event redraws, and returning true keeps the rest of the gesture coming to this
        // view.
        invalidate();
        return true;
    }

    //------------绘图操作----------
    @Override
    protected void onDraw(Canvas canvas) {
        // After concat, everything below is drawn in picture coordinates.
        canvas.drawColor(Color.WHITE);
        canvas.concat(mGlobalScaleTransMatrix);
        if (mPictureData != null && mPictureData.bitmap != null) {
            //使用inSample时按4倍还原图片大小
            mPictureData.scaleTransMatrix.reset();
            if (mIsInSample) {
                mPictureData.scaleTransMatrix.preScale(4, 4);
            }
            canvas.drawBitmap(mPictureData.bitmap, mPictureData.scaleTransMatrix, null);
        }
        for (LabelData labelData : mLabelDataList) {
            Bitmap bitmap = labelData.bitmap;
            if (labelData == mSelectedLabelData) {
                //当前选中的LabelData使用箭头图像
                bitmap = arrowBitmap;
            }

            // A label without a bitmap is neither drawn nor given a fresh hit region.
            if (bitmap == null) {
                continue;
            }
            //抵消全局缩放，使标签保持固定显示大小
            tempMatrix.set(labelData.scaleTransMatrix);
            tempMatrix.preScale(1f / allScale, 1f / allScale);

            if (labelData != mSelectedLabelData) {
                // An unselected label, whose matrix is identity, is centred on its position. With
                // position (1000, 500), a 200 px icon and allScale 0.5, the top-left is (800,
                // 300).
                tempMatrix.postTranslate(labelData.posInPicX - (bitmap.getWidth() / 2f) / allScale, labelData.posInPicY - bitmap.getHeight() / 2f / allScale);
            } else {
                // For the selected label, the drag-moved matrix maps the arrow tip into picture
                // coordinates, and that point becomes the label's position. This is the value that
                // confirm stores and getSelectedLabelPosInPicAsPct reads.
                tempPoint[0] = arrowPeakPoint[0];
                tempPoint[1] = arrowPeakPoint[1];
                tempMatrix.mapPoints(tempPoint);
                labelData.posInPicX = tempPoint[0];
                labelData.posInPicY = tempPoint[1];
            }

            canvas.drawBitmap(bitmap, tempMatrix, null);

            //按标签位置手动构建path与region
            labelData.path.reset();
            // The hit box uses the label's own bitmap size, centred on its position, even while
            // the arrow is drawn for it.
            labelData.path.moveTo(labelData.posInPicX - (labelData.bitmap.getWidth() / 2f) / allScale, labelData.posInPicY - (labelData.bitmap.getHeight() / 2f) / allScale);
            labelData.path.lineTo(labelData.posInPicX + (labelData.bitmap.getWidth() / 2f) / allScale, labelData.posInPicY - (labelData.bitmap.getHeight() / 2f) / allScale);
            labelData.path.lineTo(labelData.posInPicX + (labelData.bitmap.getWidth() / 2f) / allScale, labelData.posInPicY + (labelData.bitmap.getHeight() / 2f) / allScale);
            labelData.path.lineTo(labelData.posInPicX - (labelData.bitmap.getWidth() / 2f) / allScale, labelData.posInPicY + (labelData.bitmap.getHeight() / 2f) / allScale);
            labelData.path.close();

            //由path边界设置点击区域
            labelData.path.computeBounds(tempRectF, true);
            // Bounds are truncated to ints, so (800.7, 300.2, 1200.9, 700.5) gives the region
            // (800, 300, 1200, 700).
            labelData.region.set((int) tempRectF.left, (int) tempRectF.top, (int) tempRectF.right, (int) tempRectF.bottom);

            // The name is drawn only for the label placed in get-position mode, centred on the
            // arrow's tip column at the arrow's top edge.
            if (mIsJustForGetPosition && labelData == mSelectedLabelData) {
                //测量字串宽度，使文字居中显示
                if (labelData.labelName == null) {
                    // Only the text is skipped; the region was already rebuilt.
                    continue;
                }
                // The label's paint is copied so its own text size stays unscaled; dividing the
                // size by allScale keeps 33 px text on screen.
                tempPaint.set(labelData.textPaint);
                tempPaint.setTextSize(labelData.textPaint.getTextSize() / allScale);
                float textWidth = tempPaint.measureText(labelData.labelName);
                tempPoint[0] = arrowPeakPoint[0];
                tempPoint[1] = 0;
                tempMatrix.mapPoints(tempPoint);
                canvas.drawText(labelData.labelName, tempPoint[0] - textWidth / 2, tempPoint[1] + TEXT_HEIGHT / allScale, tempPaint);
            }
        }
    }

    //初始化箭头图像
    private void initArrowView(Context context) {
        //拉伸图片为96*96
        arrowBitmap = ImageDispose.changeBitmapSize(BitmapFactory.decodeResource(context.getResources(), R.mipmap.add_location_img),
                96, 96);

        // Integer halving: 96 gives 48.
        arrowPeakPoint[0] = arrowBitmap.getWidth() / 2;
        arrowPeakPoint[1] = arrowBitmap.getHeight() - TOUCH_SLOP;
    }

    // --------------对外函数--------------

    //增加操作回调函数
    public void setLabelChangedListener(OnLabelChangedListener l) {
        mLabelChangedListener = l;
    }

    //点击点标签操作回调
    public void setLabelClickedListener(OnLabelClickedListener mLabelClickedListener) {
        this.mLabelClickedListener = mLabelClickedListener;
    }

    /**
     * Values are resource ids written as decimal strings and parsed with Integer.valueOf. Keys are
     * label styles.
     */
    public void initLabelImagesMap(Map<String, String> labelImagesMap) {
        mLabelImagesMap = labelImagesMap;
    }

    public void inputOperationPicture(ImageRow imageRow, List<Label> existLabelList) {
        // With no image or no path, the picture and labels are cleared at once and nothing is
        // loaded.
        if (imageRow == null || imageRow.getFilePath() == null) {
            mPictureData = null;
            mLabelDataList.clear();
            invalidate();
            return;
        }

        // Labels are collected here on the IO thread and swapped into mLabelDataList only on the
        // main thread.
        List<LabelData> loadedLabelList = new ArrayList<>();
        Subscription subscription = Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            mIsOperationPictureIniting = true;

            mPictureData = new PictureData();
            String path = imageRow.getFilePath();
            mPictureData.projectUid = imageRow.getProjectUid();
            mPictureData.imageName = imageRow.getFileName();
            //获取cached bitmap
            mPictureData.bitmap = mBitmapCachedMap.get(path);
            if (mPictureData.bitmap == null) {
                if (mIsInSample) {
                    mPictureData.bitmap = ImageDispose.getDiskBitmap(path);
                } else {
                    mPictureData.bitmap = ImageDispose.getDiskBitmapNoInSample(path);
                }
                mBitmapCachedMap.put(path, mPictureData.bitmap);
                Log.e(TAG, "subscribe:getDiskPictureBitmap " + path);
            }

            // The file's own dimensions define picture coordinates for the path, label positions
            // and stored percentages, whatever size the bitmap was decoded at.
            int[] picWidthHeight = ImageUtil.getImageWidthHeight(path);
            mPictureData.originWidth = picWidthHeight[0];
            mPictureData.originHeight = picWidthHeight[1];


            // Rectangle from (0, 0) to the original size: a 4000 by 3000 picture gives the region
            // (0, 0, 4000, 3000).
            mPictureData.path.reset();
            // 按图片原始大小构建path与region
            mPictureData.path.moveTo(0, 0);
            mPictureData.path.lineTo(mPictureData.originWidth, 0);
            mPictureData.path.lineTo(mPictureData.originWidth, mPictureData.originHeight);
            mPictureData.path.lineTo(0, mPictureData.originHeight);
            //path闭合曲面
            mPictureData.path.close();

            RectF pathBound = new RectF();
            mPictureData.path.computeBounds(pathBound, true);
            mPictureData.region.setPath(mPictureData.path, new Region((int) pathBound.left, (int) pathBound.top, (int) pathBound.right, (int) pathBound.bottom));

            // Without both the style map and a label list, the picture loads with no labels.
            if (mLabelImagesMap != null && existLabelList != null) {
                try {
                    for (Label label : existLabelList) {
                        LabelData labelData = new LabelData();
                        labelData.labelId = label.getId();
                        labelData.labelName = label.getLabelStyle();
                        labelData.labelStyle = label.getLabelStyle();
                        labelData.description = label.getDescription();

                        // The stored percentage is parsed as a float, so "25.0" of a 4000 px width
                        // gives 1000. A non-numeric string throws and goes to onError.
                        labelData.posInPicX = Float.valueOf(label.getWidthPercent()) / 100 * mPictureData.originWidth;
                        labelData.posInPicY = Float.valueOf(label.getHeightPercent()) / 100 * mPictureData.originHeight;
                        //获取cached bitmap
                        labelData.bitmap = mBitmapCachedMap.get(label.getLabelStyle());
                        //标签样式没有对应图片时跳过
                        if (labelData.bitmap == null) {
                            // A style missing from the map leaves the label out entirely, so it is
                            // neither drawn nor clickable.
                            String iconResid = mLabelImagesMap.get(label.getLabelStyle());
                            if (iconResid == null) {
                                continue;
                            }
                            labelData.bitmap = ImageDispose.changeBitmapSize(BitmapFactory.decodeResource(mContext.getResources(),
                                    Integer.valueOf(iconResid)), LABEL_SIZE, LABEL_SIZE);
                            mBitmapCachedMap.put(label.getLabelStyle(), labelData.bitmap);
                            Log.e(TAG, "subscribe:getDiskLabelBitmap " + iconResid);
                        }

                        // Text settings are prepared, but onDraw draws text only for the label
                        // placed in get-position mode.
                        labelData.textPaint.setStyle(Paint.Style.FILL);
                        //描边宽度
                        labelData.textPaint.setStrokeWidth(1f);
                        //抗锯齿
                        labelData.textPaint.setAntiAlias(true);
                        //画笔颜色
                        labelData.textPaint.setColor(Color.BLUE);
                        labelData.textPaint.setTextSize(33);

                        loadedLabelList.add(labelData);
                    }
                } catch (
                        Exception e) {
                    // On any failure the labels built so far still reach the error handler, which
                    // installs them without refitting or redrawing.
                    subscriber.onError(e);
                    return;
                }
            }
            // The emitted value is unused; it only signals that loading finished.
            subscriber.onNext(1);
        }).
                subscribeOn(Schedulers.io()).

                observeOn(AndroidSchedulers.mainThread()).

                subscribe(integer ->

                        {
                            // On the main thread: the label list is replaced, then fitting and
                            // redraw are posted so they run after runnables already queued on the
                            // view.
                            mIsOperationPictureIniting = false;
                            mLabelDataList.clear();
                            mLabelDataList.addAll(loadedLabelList);
                            Log.e(TAG, "robin test add bitmap success");
                            post(() -> {
                                initScaleAndPosition();
                                invalidate();
                            });
                        }, throwable ->

                        {
                            mIsOperationPictureIniting = false;
                            mLabelDataList.clear();
                            mLabelDataList.addAll(loadedLabelList);
                            Log.e(TAG, "accept: " + throwable);
                            throwable.printStackTrace();
                        }

                );
        // Kept so recycle() can unsubscribe work still running.
        mCompositeDisposable.add(subscription);
    }

    /**
     * Needs mPictureData with its path built. It centres the picture's bounds in the view and
     * zooms about the view centre by the smaller of the width and height ratios. A 4000 by 3000
     * picture in a 1080 by 1920 view gives ratios 0.27 and 0.64, so 0.27, and it shows as 1080 by
     * 810.
     */
    private void initScaleAndPosition() {
        mGlobalScaleTransMatrix.reset();
        mPictureData.scaleTransMatrix.reset();
        // Seeded with extreme values so the single bounds rectangle replaces each of them.
        float maxX = Integer.MIN_VALUE;
        float minX = Integer.MAX_VALUE;
        float maxY = Integer.MIN_VALUE;
        float minY = Integer.MAX_VALUE;
        RectF pathBound = new RectF();
        mPictureData.path.computeBounds(pathBound, true);
        if (pathBound.right > maxX) {
            maxX = pathBound.right;
        }
        if (pathBound.top < minY) {
            minY = pathBound.top;
        }
        if (pathBound.left < minX) {
            minX = pathBound.left;
        }
        if (pathBound.bottom > maxY) {
            maxY = pathBound.bottom;
        }
        float centerX = (maxX + minX) / 2;
        float centerY = (maxY + minY) / 2;
        float translateTargetX = (-centerX) + viewCenterPoint[0];
        float translateTargetY = (-centerY) + viewCenterPoint[1];
        //post时平移
        mGlobalScaleTransMatrix.postTranslate(translateTargetX, translateTargetY);

        //按比例缩放，使图片完整显示在view中
        float scaleWidth = Math.abs(maxX - minX);
        float scaleHight = Math.abs(maxY - minY);

        // The smaller ratio makes the whole picture fit on both axes.
        float maxScale = viewSize[0] / scaleWidth > viewSize[1] / scaleHight ? (viewSize[1] / scaleHight) : (viewSize[0] / scaleWidth);
        mGlobalScaleTransMatrix.postScale(maxScale, maxScale, viewCenterPoint[0], viewCenterPoint[1]);

        mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
        // allScale must follow the new matrix, since onDraw and onDrag divide by it.
        allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];
    }


    /**
     * Refused until a picture has loaded. The mode flag is set now, before the label is built in
     * the background.
     */
    public void addLabelStart(String labelName, boolean forGetPosMode) {//forGetPosMode = false 新增标签  == true 获取标签位置
        if (mPictureData == null || mIsOperationPictureIniting) {
            Log.e(TAG, "Base map cannot be null!");
            return;
        }
        mIsJustForGetPosition = forGetPosMode;

        Subscription subscription = Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            mIsLabelIniting = true;

            mSelectedLabelData = new LabelData();
            mSelectedLabelData.scaleTransMatrix.reset();
            if (forGetPosMode) {
                // In get-position mode the label's bitmap is a copy of the arrow, so its hit box
                // is the arrow's size.
                mSelectedLabelData.bitmap = Bitmap.createBitmap(arrowBitmap);
            } else {
                // A name missing from the map makes Integer.valueOf below throw, which is reported
                // through onError.
                String iconResid = mLabelImagesMap.get(labelName);
                //获取cached bitmap
                mSelectedLabelData.bitmap = mBitmapCachedMap.get(labelName);
                if (mSelectedLabelData.bitmap == null) {
                    try {
                        mSelectedLabelData.bitmap = ImageDispose.changeBitmapSize(BitmapFactory.decodeResource(mContext.getResources(),
                                Integer.valueOf(iconResid)), LABEL_SIZE, LABEL_SIZE);
                    } catch (Exception e) {
                        subscriber.onError(e);
                        return;
                    }
                    if (mSelectedLabelData.bitmap != null) {
                        Log.e(TAG, "subscribe:getDiskLabelBitmap " + iconResid);
                    } else {
                        // If resizing yields no bitmap, a black-tinted copy of the arrow is used
                        // and cached under the name.
                        mSelectedLabelData.bitmap = ImageDispose.tintBitmap(arrowBitmap, Color.BLACK);
                    }
                    mBitmapCachedMap.put(labelName, mSelectedLabelData.bitmap);
                }
            }


            // Style is set only when adding, so a get-position label has a name but a null style.
            mSelectedLabelData.labelName = labelName;
            if (!forGetPosMode) {
                mSelectedLabelData.labelStyle = labelName;
            }

            mSelectedLabelData.textPaint.setStyle(Paint.Style.FILL);
            //描边宽度
            mSelectedLabelData.textPaint.setStrokeWidth(1f);
            //抗锯齿
            mSelectedLabelData.textPaint.setAntiAlias(true);
            //画笔颜色
            mSelectedLabelData.textPaint.setColor(Color.RED);
            mSelectedLabelData.textPaint.setTextSize(33);


            // Start position: the view centre minus half the arrow, mapped into picture units,
            // becomes the label's translation. With centre (540, 960), the arrow's top-left shows
            // at (492, 912) and its tip at (540, 1000).
            mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
            //放在屏幕中心
            float[] pos = new float[2];
            pos[0] = viewCenterPoint[0];
            pos[1] = viewCenterPoint[1];
            Log.e(TAG, "pos:" + pos[0] + "," + pos[1]);
            pos[0] -= arrowBitmap.getWidth() / 2;
            pos[1] -= arrowBitmap.getHeight() / 2;
            mGlobalScaleTransInverseMatrix.mapPoints(pos);
            Log.e(TAG, "new pos:" + pos[0] + "," + pos[1]);

            mSelectedLabelData.scaleTransMatrix.postTranslate(pos[0], pos[1]);
            subscriber.onNext(1);
        }).
                subscribeOn(Schedulers.io()).

                observeOn(AndroidSchedulers.mainThread()).

                subscribe(integer ->

                        {
                            // Back on the main thread, the label joins the list and select-point
                            // mode begins, so touches now drag it.
                            mIsLabelIniting = false;
                            mLabelDataList.add(mSelectedLabelData);
                            mIsSelectPointMode = true;
                            invalidate();
                        }, throwable ->

                        {
                            // On failure no label is added and select-point mode is not entered.
                            mIsLabelIniting = false;
                            Log.e(TAG, throwable.getMessage());
                            throwable.printStackTrace();
                        }

                );
        mCompositeDisposable.add(subscription);
    }

    public boolean getIsJustForGetPosition() {
        return mIsJustForGetPosition;
    }

    /**
     * 确认当前的标签操作
     *
     * @return 标签仍在初始化时返回false
     */
    public boolean operationConfirm() {
        //点击过快 避免触发操作
        if (mIsLabelIniting) {
            // The caller can retry once the label has finished loading.
            return false;
        }

        //定位模式直接取消
        if (mIsJustForGetPosition) {
            // A get-position label is never reported. The flag is cleared first, and then
            // operationCancel removes the label because it is not marked as being moved.
            mIsJustForGetPosition = false;
            operationCancel();
            return true;
        }

        // Outside select-point mode nothing changes, yet true is still returned.
        if (mSelectedLabelData != null && mIsSelectPointMode) {
            if (mLabelChangedListener != null) {
                // A new label is reported as percentages, so posInPicX 1000 of 4000 becomes
                // "25.0". A returned Long.MAX_VALUE leaves the id null, and such a label is then
                // ignored by the click handler, deleteLabel and changeLabelPositionStart.
                if (!mIsChangingPosition) {
                    tempLabel.setProjectUid(mPictureData.projectUid);
                    tempLabel.setImageName(mPictureData.imageName);
                    tempLabel.setLabelStyle(mSelectedLabelData.labelStyle);
                    tempLabel.setDescription(mSelectedLabelData.description); // 标签描述
                    tempLabel.setWidthPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicX, mPictureData.originWidth));
                    tempLabel.setHeightPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicY, mPictureData.originHeight));
                    long labelId = mLabelChangedListener.onLabelAdded(tempLabel);
                    if (labelId != Long.MAX_VALUE) {
                        mSelectedLabelData.labelId = labelId;
                    }
                } else {
                    // A moved label is reported with only its id and new percentages set.
                    tempLabel.setId(mSelectedLabelData.labelId);
                    tempLabel.setWidthPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicX, mPictureData.originWidth));
                    tempLabel.setHeightPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicY, mPictureData.originHeight));
                    mLabelChangedListener.onLabelDataChanged(tempLabel);
                }
            }
            // Resetting the matrix returns the label to being centred on its position, which keeps
            // the arrow-tip point from the last draw.
            mIsChangingPosition = false;
            mIsSelectPointMode = false;
            mSelectedLabelData.scaleTransMatrix.reset();
            mSelectedLabelData = null;
            invalidate();
        }
        return true;
    }

    //取消当前的标签操作
    public void operationCancel() {
        // A new label is removed; a moved label gets its earlier position back and an identity
        // matrix.
        if (mSelectedLabelData != null && mIsSelectPointMode) {
            if (!mIsChangingPosition) {
                mLabelDataList.remove(mSelectedLabelData);
            } else {
                mSelectedLabelData.posInPicX = cachePosBeforeChanged[0];
                mSelectedLabelData.posInPicY = cachePosBeforeChanged[1];
                mSelectedLabelData.scaleTransMatrix.reset();
                mIsChangingPosition = false;
            }
            mIsSelectPointMode = false;
            mSelectedLabelData = null;
            invalidate();
        }
    }

    //按标签id删除标签
    public void deleteLabel(long labelId) {
        // Removes the first label with this id from the view only, without calling any listener.
        // Labels with a null id never match.
        if (mIsSelectPointMode) {
            Log.e(TAG, "operation deny in selected point mode");
            return;
        }
        LabelData deleteTarget = null;
        for (LabelData labelData : mLabelDataList) {
            if (labelData.labelId != null && labelData.labelId == labelId) {
                deleteTarget = labelData;
                break;
            }
        }
        if (deleteTarget != null) {
            mLabelDataList.remove(deleteTarget);
            invalidate();
        }
    }

    /**
     * Returns false in select-point mode or when no label has this id.
     */
    public boolean changeLabelPositionStart(long labelId) {
        if (mIsSelectPointMode) {
            Log.e(TAG, "operation deny in selected point mode");
            return false;
        }
        for (LabelData labelData : mLabelDataList) {
            if (labelData.labelId != null && labelData.labelId == labelId) {
                mIsSelectPointMode = true;
                mIsChangingPosition = true;
                //标签当前位置移动的对象
                mSelectedLabelData = labelData;
                cachePosBeforeChanged[0] = labelData.posInPicX;
                cachePosBeforeChanged[1] = labelData.posInPicY;
                //让箭头尖端对准标签当前位置
                mSelectedLabelData.scaleTransMatrix.postTranslate(labelData.posInPicX - arrowPeakPoint[0] / allScale, labelData.posInPicY - arrowPeakPoint[1] / allScale);
                invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * Affects decoding of pictures not yet cached, and onDraw's scaling from the next frame on.
     */
    public void setIsInSample(boolean inSample) {
        mIsInSample = inSample;
    }

    //设置定位模式下显示的标签名
    public void setFlagNameInGetPosMode(String name) {
        // Takes effect only while a get-position label is being placed.
        if (mIsJustForGetPosition && mIsSelectPointMode && mSelectedLabelData != null) {
            mSelectedLabelData.labelName = name;
            invalidate();
        }
    }

    public boolean getIsSelectPointMode() {
        return mIsSelectPointMode;
    }

    //计算百分比并保留一位小数
    private String divideAndFormatToPercent(float divisor, float dividend) {
        // The format uses the default half-even rounding: 1000 of 4000 gives "25.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Returns the first argument as a percentage of the second, with one decimal and a dot
        // as decimal separator. A zero second argument gives no finite number.
        return decimalFormat.format((divisor * 100) / dividend);
    }

    //未选中标签时返回null
    public String[] getSelectedLabelPosInPicAsPct() {
        // Reads the position computed in the last onDraw, so the value follows the arrow only
        // after a redraw.
        String[] position = null;
        if (mSelectedLabelData != null) {
            float posX = mSelectedLabelData.posInPicX;
            float posY = mSelectedLabelData.posInPicY;
            position = new String[]{divideAndFormatToPercent(posX, mPictureData.originWidth), divideAndFormatToPercent(posY, mPictureData.originHeight)};
        }
        return position;
    }

    /**
     * lifecycle function
     */
    public void recycle() {
        // Unsubscribes pending loads and nulls the field, so this must be the last call on the
        // view that loads data.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    /**
     * onLabelAdded returns the stored label's id, or Long.MAX_VALUE when there is none.
     */
    public interface OnLabelChangedListener {
        //标签更改回调
        long onLabelAdded(Label label);

        void onLabelDataChanged(Label label);

        void onLabelDeleted(Label label);
    }

    //标签的长按、双击与三击监听
    public interface OnLabelClickedListener {
        void onLongPress(long labelId);

        void onDoubleTab(long labelId);

        void onTrebleTab(long labelId);
    }

    /**
     * originWidth and originHeight are the picture's file dimensions, which serve as the
     * coordinate space for every label position.
     */
    private class PictureData {//图片原始数据
        Bitmap bitmap;
        Matrix scaleTransMatrix = new Matrix();
        float originWidth;
        float originHeight;

        Long projectUid;

        String imageName;

        //图片边界
        Path path = new Path();
        //感应范围
        Region region = new Region();
    }

    /**
     * posInPicX and posInPicY are in picture coordinates. scaleTransMatrix departs from identity
     * only while the label is selected, and region is rebuilt by onDraw.
     */
    private class LabelData {//标签原始数据
        Long labelId;
        float posInPicX;
        float posInPicY;
        Bitmap bitmap;
        Matrix scaleTransMatrix = new Matrix();
        String labelName;
        String labelStyle;
        String description;

        //标签边界
        Path path = new Path();
        //感应范围
        Region region = new Region();//标签鼠标事件感应范围

        Paint textPaint = new Paint();
    }

    /**
     * Created in init, so it runs on the looper of the thread that built the view. The four codes
     * are distinct and start at 5000.
     */
    class ClickEventHandler extends Handler {
        static final int EVENT_TAB = 5000;
        //双击事件延迟分发，等待是否有第三次点击
        static final int EVENT_DOUBLE_TAB = EVENT_TAB + 1;
        static final int EVENT_TREBLE_TAB = EVENT_TAB + 2;
        static final int EVENT_LONG_PRESS = EVENT_TAB + 3;

        @Override
        public void handleMessage(Message msg) {
            // Without a listener, every event is dropped.
            if (mLabelClickedListener == null) {
                return;
            }
            LabelData target = (LabelData) msg.obj;
            // A label the listener gave no id has no id to report.
            if (target.labelId == null) {
                return;
            }
            switch (msg.what) {
                case EVENT_LONG_PRESS:
                    Log.e(TAG, "label:" + target.labelName + ",long press");
                    // Haptic feedback is given before the listener runs.
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    mLabelClickedListener.onLongPress(target.labelId);
                    break;
                case EVENT_DOUBLE_TAB:
                    Log.e(TAG, "label:" + target.labelName + ",double tab");
                    mLabelClickedListener.onDoubleTab(target.labelId);
                    break;
                // Single taps are only logged and reach no listener.
                case EVENT_TAB:
                    Log.e(TAG, "label:" + target.labelName + ",single tab");
                    break;
                case EVENT_TREBLE_TAB:
                    Log.e(TAG, "label:" + target.labelName + ",treble tab");
                    mLabelClickedListener.onTrebleTab(target.labelId);
                    break;

            }
        }
    }

}
