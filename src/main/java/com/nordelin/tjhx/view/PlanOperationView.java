/*
 * Displays a floor-plan image that can be panned and zoomed, with label icons placed at positions
 * stored as percentages of the original image size, and lets the user add, move, delete and tap
 * those labels. inputOperationPicture loads the picture and labels on an IO thread and swaps them
 * in on the main thread. onDraw then draws everything through mGlobalScaleTransMatrix, which maps
 * original-image pixels to view pixels, and rebuilds each label's hit rectangle. In browse mode,
 * touches are hit-tested against those rectangles and turned into delayed single, double, treble
 * and long-press messages for ClickEventHandler. Placement follows a fixed order: addLabelStart or
 * changeLabelPositionStart enters select-point mode, dragging moves the arrow, and
 * operationConfirm or operationCancel leaves it.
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

import androidx.annotation.NonNull;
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
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives drag, scale and fling callbacks from the package's GestureDetector, which onTouchEvent
 * feeds.
 */
public class PlanOperationView extends View implements GestureDetector.OnGestureListener {

    private static final String TAG = "PictureOperationView";

    private OnLabelChangedListener mLabelChangedListener;

    /**
     * Reports label edits made in this view; onLabelAdded must return the stored id, or
     * Long.MAX_VALUE when there is none, in which case the label keeps a null id.
     */
    public interface OnLabelChangedListener{
        long onLabelAdded(Label newLabel);

        void onLabelDataChanged(Label label);

        void onLabelDeleted(Label label);
    }

    private OnLabelClickedListener mLabelClickedListener;

    /**
     * Receives ids of tapped labels; taps on labels whose id is null are dropped before they reach
     * these methods.
     */
    public interface OnLabelClickedListener{
        void onLongPress(long labelId);

        void onDoubleTab(long labelId);

        void onTrebleTab(long labelId);
    }

    public void setLabelChangedListener(OnLabelChangedListener listener){
        mLabelChangedListener = listener;
    }

    public void setLabelClickedListener(OnLabelClickedListener listener){
        mLabelClickedListener = listener;
    }

    /**
     * Maps a label style to a drawable resource id written as a decimal string, which is parsed
     * with Integer.valueOf; while it is null, inputOperationPicture loads no labels.
     */
    private Map<String,String> mLabelImagesMap;

    public void initLabelImagesMap(Map<String,String> labelImagesMap){
        mLabelImagesMap = labelImagesMap;
    }

    private Context mContext;

    //手势判断类
    private GestureDetector mScaleDragDetector;

    //RxJava的异步Disposable
    private CompositeSubscription mCompositeDisposable = new CompositeSubscription();

    //底图和标签图的bitmap缓存
    private Map<String, Bitmap> mBitmapCachedMap = new HashMap<>();

    //默认将底图进行降采样，以便快速显示图片
    private boolean mIsInSample = true;

    //正在新增/修改/删除操作
    private boolean mIsOperationPictureIniting = false;
    /**
     * Set when addLabelStart's background work starts and cleared by either of its result
     * handlers; operationConfirm refuses to run meanwhile.
     */
    private boolean mIsLabelIniting = false;

    //标签点击手势事件处理Handler
    private Handler mClickEventHandler;

    //描绘范围相关
    private int[] viewSize = new int[2];
    /**
     * Maps original-image pixel coordinates to view pixels; every hit test and placement inverts
     * it to get back to image coordinates.
     */
    private Matrix mGlobalScaleTransMatrix = new Matrix();
    private float[] mGlobalScaleTransValues = new float[9];
    /**
     * Recomputed after every change of the global matrix, because onDraw divides by it to keep
     * icons at a constant screen size; it is 0 until initScaleAndPosition runs.
     */
    private float allScale;//mGlobalScaleTransValues[0]
    private Matrix mGlobalScaleTransInverseMatrix = new Matrix();//mGlobalScaleTransMatrix的逆矩阵
    /**
     * Scratch objects reused by onDraw and the touch handlers so drawing allocates nothing; their
     * contents only hold within one call.
     */
    private Matrix tempMatrix = new Matrix();
    private Paint tempPaint = new Paint();
    private float[] tempPoint = new float[2];
    private RectF tempRectF = new RectF();
    /**
     * A single Label instance filled and handed to the listener on each confirm; fields set by an
     * earlier confirm stay unless overwritten.
     */
    private Label tempLabel = new Label();
    private float[] viewCenterPoint = new float[2];

    //箭头图
    private Bitmap arrowBitmap;
    //箭头尖坐标
    private float[] arrowPeakPoint = new float[2];

    //两指放大操作
    private boolean twoFinger=false;

    //底图，标签配置
    private PictureData mPictureData;
    /**
     * The label being placed while select-point mode is on; it is drawn with the arrow bitmap and
     * its scaleTransMatrix carries the drag offset.
     */
    private LabelData mSelectedLabelData;
    /**
     * Position saved by changeLabelPositionStart so operationCancel can put a moved label back.
     */
    private float[] cachePosBeforeChanged = new float[2];
    /**
     * Select-point mode sends single-finger drags to the selected label instead of the map and
     * turns off tap detection.
     */
    private boolean mIsSelectPointMode = false;
    /**
     * True while the selected label exists only to pick a point; it is never reported to the
     * listener and is removed on confirm.
     */
    private boolean mIsJustForGetPosition = false;
    /**
     * Tells moving an existing label (confirm reports a change, cancel restores it) apart from
     * adding a new one (confirm reports an add, cancel removes it).
     */
    private boolean mIsChangingPosition = false;
    /**
     * Sets both draw order and hit-test order; the first label in the list whose rectangle
     * contains a touch wins.
     */
    private List<LabelData> mLabelDataList = new ArrayList<>();

    public PlanOperationView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PlanOperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PlanOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Shared by all three constructors, so gesture detection, the click handler and the arrow
     * bitmap are ready before the first touch or draw.
     */
    private void init(){
        //使View具有焦点（如数字符号键盘）
        setFocusable(true);
        // Needed so that onDraw is called for this view.
        setWillNotDraw(false);

        //在View渲染完成后获取
        post(new Runnable() {
            // Runs after the first layout pass, because width and height are 0 while the
            // constructor runs; initScaleAndPosition relies on these values.
            @Override
            public void run() {
                viewSize[0] = getWidth();
                viewSize[1] = getHeight();
                // Integer division, so a 1081 px wide view gets its center at 540.
                viewCenterPoint[0] = viewSize[0]/2;
                viewCenterPoint[1] = viewSize[1]/2;
            }
        });

        mScaleDragDetector = new GestureDetector(mContext, this);
        // Created on the constructing thread, normally the main thread, so click callbacks and
        // performHapticFeedback run there.
        mClickEventHandler = new ClickEventHandler();

        initArrowView(mContext);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * In select-point mode a single finger moves the arrow; otherwise, or with two fingers down,
     * the map pans.
     */
    @Override
    public void onDrag(float distanceX, float distanceY) {
        // Dividing by allScale turns screen pixels into image pixels: at allScale 2, a 10 px drag
        // moves the label 5 image pixels, so the arrow follows the finger.
        if(mIsSelectPointMode && !twoFinger){
            //处于标签选点模式，拖拽选点图标
            mSelectedLabelData.scaleTransMatrix.postTranslate(
                    distanceX/allScale,
                    distanceY/allScale);
        } else {
            //处于平面图浏览模式，可放大缩小平面图，拖拽选点模式拖拽平面图
            mGlobalScaleTransMatrix.postTranslate(distanceX, distanceY);
            mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
            allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];

            // When two fingers pan the map during select-point mode, the label gets the opposite
            // image-space shift, so the arrow stays still on screen while the plan slides under
            // it.
            if(mIsSelectPointMode){
                mSelectedLabelData.scaleTransMatrix.postTranslate(
                        -distanceX/allScale,
                        -distanceY/allScale);
            }
        }
    }

    /**
     * Zooms about the gesture focus; in select-point mode only a two-finger gesture may zoom, so
     * the arrow keeps its place under a single finger.
     */
    @Override
    public void onScale(float scale, float px, float py) {
        if(!mIsSelectPointMode || twoFinger){
            //非位置选择模式，可正常放大缩小
            mGlobalScaleTransMatrix.postScale(scale, scale, px, py);
            mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
            allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];
        }
    }

    /**
     * Flings are ignored, so the map stops when the finger lifts.
     */
    @Override
    public void onFling(float velocityX, float velocityY, float distanceX, float distanceY) {
    }


    /**
     * Set when a down on a label may still become a single tap or a long press; cleared when a
     * double or treble tap takes over.
     */
    private MotionEvent processingDownEvent;
    /**
     * Up time of the last tap released over a label, or 0; a down within the double-tap timeout of
     * it counts as a second tap.
     */
    private long firstTabTime = 0;
    /**
     * Down time of the last second tap, or 0; a down within the treble timeout of it counts as a
     * third tap.
     */
    private long firstDoubleTabTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In browse mode every event also feeds the gesture detector, so panning and zooming work
        // alongside tap detection.
        if(!mIsSelectPointMode){
            mScaleDragDetector.onTouchEvent(event);

            switch (event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                    tempPoint[0] = event.getX();
                    tempPoint[1] = event.getY();
                    // Touch coordinates are in view pixels while label regions are in image
                    // pixels, so the point goes through the inverse global matrix. Example: at
                    // scale 0.5 with no translation, a touch at (100, 40) becomes image point
                    // (200, 80).
                    mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
                    mGlobalScaleTransInverseMatrix.mapPoints(tempPoint);
                    for (LabelData labelData : mLabelDataList) {
                        if(labelData.region.contains((int)tempPoint[0], (int)tempPoint[1])){
                            processingDownEvent = event;
                            // Checked before the double-tap case so that a third quick tap
                            // replaces the pending double-tap message and fires at once.
                            if(event.getDownTime() - firstDoubleTabTime < TREBLE_TAB_TIMEOUT){
                                mClickEventHandler.removeMessages(ClickEventHandler.EVENT_DOUBLE_TAB);
                                Message handlerMessage = Message.obtain();
                                handlerMessage.what = ClickEventHandler.EVENT_TREBLE_TAB;
                                handlerMessage.obj = labelData;
                                mClickEventHandler.sendMessage(handlerMessage);
                                firstDoubleTabTime = 0;
                                processingDownEvent = null;
                            } else if(event.getDownTime() - firstTabTime < DOUBLE_TAB_TIMEOUT) {
                                mClickEventHandler.removeMessages(ClickEventHandler.EVENT_TAB);
                                Message handlerMessage = Message.obtain();
                                handlerMessage.what = ClickEventHandler.EVENT_DOUBLE_TAB;
                                handlerMessage.obj = labelData;
                                // MotionEvent times use the same uptime clock that
                                // sendMessageAtTime expects, so the event time serves directly as
                                // the delivery time.
                                mClickEventHandler.sendMessageAtTime(handlerMessage,
                                        event.getDownTime() + TREBLE_TAB_TIMEOUT);
                                firstDoubleTabTime = event.getDownTime();
                                processingDownEvent = null;
                            } else {
                                Message handlerMessage = Message.obtain();
                                handlerMessage.what = ClickEventHandler.EVENT_LONG_PRESS;
                                handlerMessage.obj = labelData;
                                mClickEventHandler.sendMessageAtTime(handlerMessage,
                                        event.getDownTime() + TAP_TIMEOUT + LONGPRESS_TIMEOUT);
                                firstDoubleTabTime = 0;
                            }
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Cleared on every up, so only an up that schedules a new single tap can open
                    // a double-tap window.
                    firstTabTime = 0;
                    if(processingDownEvent != null){
                        // A press counts as a single tap only if released before the long-press
                        // deadline. For example, with 100 ms and 400 ms timeouts, a press must
                        // last less than 500 ms.
                        if(event.getEventTime() - event.getDownTime() < TAP_TIMEOUT+LONGPRESS_TIMEOUT){
                            mClickEventHandler.removeMessages(ClickEventHandler.EVENT_LONG_PRESS);
                            // The up point is hit-tested again, so lifting the finger outside
                            // every label schedules no single tap.
                            tempPoint[0] = event.getX();
                            tempPoint[1] = event.getY();
                            mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
                            mGlobalScaleTransInverseMatrix.mapPoints(tempPoint);
                            for (LabelData labelData : mLabelDataList) {
                                if(labelData.region.contains((int)tempPoint[0], (int)tempPoint[1])){
                                    Message handlerMessage = Message.obtain();
                                    handlerMessage.what = ClickEventHandler.EVENT_TAB;
                                    handlerMessage.obj = labelData;
                                    // Delivered only after the double-tap timeout, which gives a
                                    // following down time to remove it and send a double tap
                                    // instead.
                                    mClickEventHandler.sendMessageAtTime(handlerMessage,
                                            event.getEventTime() + DOUBLE_TAB_TIMEOUT);
                                    firstTabTime = event.getEventTime();
                                    break;
                                }
                            }
                        }
                        processingDownEvent = null;
                    }
                    break;
                default:
                    break;
            }
        } else {//正在编辑标签模式
            // Edit mode does no tap detection; it only tracks whether a second finger came down,
            // so onDrag and onScale can switch between moving the arrow and moving the map.
            switch (event.getActionMasked()){
                case MotionEvent.ACTION_POINTER_DOWN:
                    twoFinger = true;
                    break;
                // ACTION_UP is the last finger leaving, so two-finger state ends only when every
                // finger is up.
                case MotionEvent.ACTION_UP:
                    twoFinger = false;
                    break;
            }
            mScaleDragDetector.onTouchEvent(event);
        }
        // Redraws after each event because the gesture callbacks change matrices without
        // invalidating.
        invalidate();
        // Consumes every event so later moves and ups keep arriving here.
        return true;
    }

    /**
     * Read once from the platform defaults; TREBLE_TAB_TIMEOUT also uses the double-tap timeout
     * value.
     */
    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAB_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int TREBLE_TAB_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Runs the delayed click messages posted by onTouchEvent; each message carries the touched
     * LabelData in obj.
     */
    class ClickEventHandler extends Handler{
        /**
         * These what codes are used only inside this handler and in removeMessages calls.
         */
        static final int EVENT_TAB = 5000;
        static final int EVENT_DOUBLE_TAB = 5001;
        static final int EVENT_TREBLE_TAB = 5002;
        static final int EVENT_LONG_PRESS = 5003;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if(null == mLabelClickedListener){
                return;
            }
            LabelData tapLabelData = (LabelData)msg.obj;
            // A label the listener gave no id has no id to report.
            if(null == tapLabelData.labelId){
                return;
            }
            switch (msg.what){
                case EVENT_TAB:
                    Log.e(TAG, "label:" + tapLabelData.labelName + ",single tab");
                    break;
                case EVENT_DOUBLE_TAB:
                    Log.e(TAG, "label:" + tapLabelData.labelName + ",double tab");
                    mLabelClickedListener.onDoubleTab(tapLabelData.labelId);
                    break;
                case EVENT_TREBLE_TAB:
                    Log.e(TAG, "label:" + tapLabelData.labelName + ",treble tab");
                    mLabelClickedListener.onTrebleTab(tapLabelData.labelId);
                    break;
                case EVENT_LONG_PRESS:
                    Log.e(TAG, "label:" + tapLabelData.labelName + ",long press");
                    // Haptic feedback marks the long press just before the listener is called.
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    mLabelClickedListener.onLongPress(tapLabelData.labelId);
                    break;
            }
        }
    }

    /**
     * Draws in image coordinates: the canvas is concatenated with the global matrix, the picture
     * and each label are drawn, and each label's hit rectangle is rebuilt for the touch handlers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //目前默认填充为白色背景色
        canvas.drawColor(Color.WHITE);

        canvas.concat(mGlobalScaleTransMatrix);

        if(null != mPictureData && mPictureData.bitmap != null){
            // Reset on each draw so the scale below is not applied again and again.
            mPictureData.scaleTransMatrix.reset();
            // Labels are positioned in original-image pixels from ImageUtil, so a picture loaded
            // in sampled mode is drawn enlarged to cover that same area.
            if(mIsInSample){
                //降采样的底图放大还原到原尺寸
                mPictureData.scaleTransMatrix.preScale(4.0f, 4.0f);
            }
            canvas.drawBitmap(mPictureData.bitmap, mPictureData.scaleTransMatrix, null);
        }
        for (LabelData labelData : mLabelDataList) {
            //当前点击对象使用箭头图（模式切换）
            Bitmap bitmap = labelData.bitmap;
            if(labelData == mSelectedLabelData){
                bitmap = arrowBitmap;
            }
            // Labels without a bitmap are skipped, which also leaves their hit region as it was.
            if (bitmap == null) {
                continue;
            }

            // For unselected labels, scaleTransMatrix is identity after confirm or cancel, so only
            // the scale and translate below place them.
            tempMatrix.set(labelData.scaleTransMatrix);
            //使标签图标不受全局缩放影响(放大或缩小)
            float allScaleInvert = 1/allScale;
            // Cancels the global zoom for icons: at allScale 0.5 the factor is 2, so a 200 px icon
            // covers 400 image pixels and still shows as 200 screen pixels.
            tempMatrix.preScale(allScaleInvert, allScaleInvert);
            // Centering uses half the icon size in image pixels, so the icon's middle sits on
            // posInPicX, posInPicY.
            if(labelData != mSelectedLabelData){
                //不是点击对象的标签，以标签图片中心为对齐中心对齐到来源数据
                tempMatrix.postTranslate(
                        labelData.posInPicX - (labelData.bitmap.getWidth()/2f)*allScaleInvert,
                        labelData.posInPicY - (labelData.bitmap.getHeight()/2f)*allScaleInvert
                );
            } else {
                //是点击对象的标签，箭头尖对齐
                tempPoint[0] = arrowPeakPoint[0];
                // For the selected label the position is derived: the arrow tip is mapped through
                // the drag matrix, and the result becomes the image position that confirm later
                // stores.
                tempPoint[1] = arrowPeakPoint[1];
                tempMatrix.mapPoints(tempPoint);
                labelData.posInPicX = tempPoint[0];
                labelData.posInPicY = tempPoint[1];
            }

            canvas.drawBitmap(bitmap, tempMatrix, null);

            //更新当前触碰范围
            labelData.path.reset();
            // The hit rectangle is centered on the label position and sized from the label's own
            // bitmap in image pixels, even while the arrow is drawn instead.
            labelData.path.moveTo(
                    labelData.posInPicX - (labelData.bitmap.getWidth()/2f)*allScaleInvert,
                    labelData.posInPicY - (labelData.bitmap.getHeight()/2f)*allScaleInvert);
            labelData.path.lineTo(
                    labelData.posInPicX + (labelData.bitmap.getWidth()/2f)*allScaleInvert,
                    labelData.posInPicY - (labelData.bitmap.getHeight()/2f)*allScaleInvert);
            labelData.path.lineTo(
                    labelData.posInPicX + (labelData.bitmap.getWidth()/2f)*allScaleInvert,
                    labelData.posInPicY + (labelData.bitmap.getHeight()/2f)*allScaleInvert);
            labelData.path.lineTo(
                    labelData.posInPicX - (labelData.bitmap.getWidth()/2f)*allScaleInvert,
                    labelData.posInPicY + (labelData.bitmap.getHeight()/2f)*allScaleInvert);
            labelData.path.close();
            labelData.path.computeBounds(tempRectF, true);
            // Region coordinates are ints, so the rectangle edges are truncated toward zero.
            labelData.region.set((int)tempRectF.left, (int)tempRectF.top,
                    (int)tempRectF.right, (int)tempRectF.bottom);

            // Only a position-picking arrow that has a name shows text; the name is set through
            // setFlagNameInGetPosMode.
            if(mIsJustForGetPosition && labelData == mSelectedLabelData && null != labelData.labelName){
                // Copies the label paint so the per-draw text size leaves the stored paint
                // unchanged.
                tempPaint.set(labelData.textPaint);
                tempPaint.setTextSize(labelData.textPaint.getTextSize()*allScaleInvert);
                float lenPix = tempPaint.measureText(labelData.labelName);
                float textHeight = -TEXT_HEIGHT*allScaleInvert;
                // Mapping the top-center of the arrow gives the point the text is centered above,
                // with TEXT_HEIGHT as an extra screen-pixel lift.
                tempPoint[0] = arrowPeakPoint[0];
                tempPoint[1] = 0;
                tempMatrix.mapPoints(tempPoint);
                canvas.drawText(labelData.labelName, tempPoint[0] - lenPix/2 , tempPoint[1]+textHeight, tempPaint);
            }
        }
    }


    /**
     * Zero, so the text baseline sits on the top edge of the arrow.
     */
    private static final int TEXT_HEIGHT = 0;//这里仅当通过对标签名位置的结果进行调整，需要一定数值调试

    /**
     * Loads the placement arrow once per view; its tip is the spot reported as the label position.
     */
    private void initArrowView(Context context){
        arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.add_location_img);
        //压缩bitmap
        arrowBitmap = ImageDispose.changeBitmapSize(arrowBitmap,
                96, 96);
        // For a 96 by 96 arrow the tip is (48, 88): centered horizontally and 8 px above the
        // bottom edge.
        arrowPeakPoint[0] = arrowBitmap.getWidth()/2;
        arrowPeakPoint[1] = arrowBitmap.getHeight() - 8;
    }

    /**
     * Target size passed to changeBitmapSize for label icons, in bitmap pixels before the
     * 1/allScale display scaling.
     */
    private static final int LABEL_SIZE = 200;
    /**
     * A null picture or path clears the plan at once; otherwise loading is asynchronous, and
     * mIsOperationPictureIniting blocks addLabelStart until the result is applied.
     */
    public void inputOperationPicture(@Nullable ImageRow picture, @Nullable  List<Label> labelList){
        if(null == picture || null == picture.getFilePath()){
            //bitmap地址为空，提前返回
            mPictureData = null;
            mLabelDataList.clear();
            invalidate();
            return;
        }
        mIsOperationPictureIniting = true;
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                PictureData pictureData = new PictureData();
                List<LabelData> labelDataList = new ArrayList<>();
                String filePath = picture.getFilePath();
                pictureData.projectUid = picture.getProjectUid();
                pictureData.imageName = picture.getFileName();
                // The cache is keyed by file path for pictures and by label style for icons, so a
                // picture loaded once is not decoded again.
                pictureData.bitmap = mBitmapCachedMap.get(filePath);
                if(pictureData.bitmap == null){
                    if(mIsInSample){
                        pictureData.bitmap = ImageDispose.getDiskBitmap(filePath);
                    }else {
                        pictureData.bitmap = ImageDispose.getDiskBitmapNoInSample(filePath);
                    }
                    mBitmapCachedMap.put(filePath, pictureData.bitmap);
                    Log.e(TAG, "subscribe:getDiskPictureBitmap " + filePath);
                }
                // Label percentages are relative to these original dimensions, not to the possibly
                // sampled bitmap.
                int[] widthHeight = ImageUtil.getImageWidthHeight(filePath);
                //图片边框存储
                pictureData.originWidth = widthHeight[0];
                pictureData.originHeight = widthHeight[1];
                // initScaleAndPosition measures this outline rectangle to fit the picture to the
                // view.
                pictureData.path.reset();
                pictureData.path.moveTo(0, 0);
                pictureData.path.lineTo(pictureData.originWidth, 0);
                pictureData.path.lineTo(pictureData.originWidth, pictureData.originHeight);
                pictureData.path.lineTo(0, pictureData.originHeight);
                pictureData.path.close();
                //path中记录了图片来源的空间位置，创建一个region
                RectF rectF = new RectF();
                pictureData.path.computeBounds(rectF, true);
                pictureData.region.setPath(
                        pictureData.path,
                        new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                // Without an icon map or a label list, the picture loads with no labels.
                if(null != mLabelImagesMap && null != labelList){
                    try{
                        //映射标签数据
                        for (Label label : labelList) {
                            LabelData labelData = new LabelData();
                            labelData.labelId = label.getId();
                            labelData.labelName = label.getLabelStyle();
                            labelData.labelStyle = label.getLabelStyle();
                            labelData.description = label.getDescription();
                            // Percent strings become image pixels: "25.0" with an original width
                            // of 2000 gives 500.
                            labelData.posInPicX = Float.valueOf(label.getWidthPercent())/100 * pictureData.originWidth;
                            labelData.posInPicY = Float.valueOf(label.getHeightPercent())/100 * pictureData.originHeight;
                            // Each style's icon is decoded and resized once, then shared by every
                            // label of that style.
                            labelData.bitmap = mBitmapCachedMap.get(label.getLabelStyle());
                            if(labelData.bitmap == null){
                                String iconResid = mLabelImagesMap.get(label.getLabelStyle());
                                // A label whose style has neither a cached bitmap nor an icon
                                // entry is left out of the displayed list.
                                if(iconResid == null){
                                    continue;
                                }
                                labelData.bitmap = BitmapFactory.decodeResource(mContext.getResources(), Integer.valueOf(iconResid));
                                //压缩bitmap
                                labelData.bitmap = ImageDispose.changeBitmapSize(labelData.bitmap,
                                        LABEL_SIZE, LABEL_SIZE);
                                mBitmapCachedMap.put(label.getLabelStyle(), labelData.bitmap);
                                Log.e(TAG, "subscribe:getDiskLabelBitmap " + iconResid);
                            }
                            labelData.textPaint.setStyle(Paint.Style.FILL);
                            labelData.textPaint.setStrokeWidth(1);
                            labelData.textPaint.setAntiAlias(true);
                            labelData.textPaint.setColor(Color.BLUE);
                            labelData.textPaint.setTextSize(33);
                            labelDataList.add(labelData);
                        }
                    }catch (Exception e){
                        // Any parse or decode failure, such as a non-numeric percent, fails the
                        // whole load; the error handler only clears the loading flag, so the
                        // previous plan stays on screen.
                        subscriber.onError(e);
                        return;
                    }
                }
                // Picture and labels are sent together as one array so the main thread swaps both
                // at once.
                subscriber.onNext(new Object[]{pictureData, labelDataList});
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        final Object[] result = (Object[]) o;
                        // This runs on the main thread after loading. The data is applied in a
                        // posted task that runs after the view size is read, so the flag clears
                        // and the redraw happens only once data and layout are ready.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mPictureData = (PictureData) result[0];
                                mLabelDataList.clear();
                                mLabelDataList.addAll((List<LabelData>) result[1]);
                                initScaleAndPosition();
                                mIsOperationPictureIniting = false;
                                Log.e(TAG, "morgan test add bitmap success");
                                postInvalidate();
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mIsOperationPictureIniting = false;
                        Log.e(TAG, "accept: " + throwable);
                        throwable.printStackTrace();
                    }
                });
        // Kept in the composite so recycle can unsubscribe a load still in progress.
        mCompositeDisposable.add(subscription);
    }

    /**
     * 初始化并将底图移动到显示中心
     * 此方法应在数据填充后调用
     */
    private void initScaleAndPosition(){
        // Resets the view so the whole picture is centered and fitted inside it, keeping its
        // aspect ratio.
        mGlobalScaleTransMatrix.reset();
        mPictureData.scaleTransMatrix.reset();

        // Starting from opposite extremes, the comparisons below end with exactly the picture's
        // outline bounds.
        float maxX = Integer.MIN_VALUE;
        float maxY = Integer.MIN_VALUE;
        float minX = Integer.MAX_VALUE;
        float minY = Integer.MAX_VALUE;
        RectF rectF = new RectF();
        mPictureData.path.computeBounds(rectF, true);
        if(rectF.right > maxX){
            maxX = rectF.right;
        }
        if(rectF.top < minY){
            minY = rectF.top;
        }
        if(rectF.left < minX){
            minX = rectF.left;
        }
        if(rectF.bottom > maxY){
            maxY = rectF.bottom;
        }

        float centerXinPic = (maxX + minX)/2;
        float centerYinPic = (maxY + minY)/2;

        //先移动一次到屏幕中心，再以屏幕中心缩放
        float moveTransX1 = -(centerXinPic) + viewCenterPoint[0];
        float moveTransY1 = -(centerYinPic) + viewCenterPoint[1];

        //全局缩放的scale
        mGlobalScaleTransMatrix.postTranslate(moveTransX1, moveTransY1);
        // Example: a 2000 by 1000 picture in a 1000 by 1000 view gives ratios 0.5 and 1; the first
        // is not larger, so the width ratio 0.5 is used and the picture fills the view width.
        float maxScaleX = Math.abs(maxX - minX);
        float maxScaleY = Math.abs(maxY - minY);
        float maxScale = 1;
        if(viewSize[0]/maxScaleX > viewSize[1]/maxScaleY){
            maxScale = viewSize[1] / maxScaleY;
        }else {
            maxScale = viewSize[0] / maxScaleX;
        }
        // Scaling about the view center after the translation keeps the picture's center on the
        // view center.
        mGlobalScaleTransMatrix.postScale(maxScale, maxScale, viewCenterPoint[0], viewCenterPoint[1]);
        mGlobalScaleTransMatrix.getValues(mGlobalScaleTransValues);
        allScale = mGlobalScaleTransValues[Matrix.MSCALE_X];
    }


    /**
     * 调用此步骤后需要启动选点模式进行选点
     * @param labelStyle 标签类型
     */
    public void addLabelStart(@NonNull String labelStyle, boolean justForGetPosition){
        // Requires a loaded picture; calls made during a load are ignored.
        if(null == mPictureData || mIsOperationPictureIniting){
            Log.e(TAG, "Base map cannot be null!");
            return;
        }
        this.mIsJustForGetPosition = justForGetPosition;
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                mIsLabelIniting = true;
                LabelData newLabelData = new LabelData();
                newLabelData.scaleTransMatrix.reset();
                // A position-only marker uses a copy of the arrow as its own bitmap, so its hit
                // rectangle matches the arrow.
                if(justForGetPosition){
                    newLabelData.bitmap = Bitmap.createBitmap(arrowBitmap);
                }else {
                    String iconResid = mLabelImagesMap.get(labelStyle);
                    newLabelData.bitmap = mBitmapCachedMap.get(labelStyle);
                    if(newLabelData.bitmap == null){
                        try{
                            newLabelData.bitmap = BitmapFactory.decodeResource(mContext.getResources(), Integer.valueOf(iconResid));
                            //压缩bitmap
                            newLabelData.bitmap = ImageDispose.changeBitmapSize(newLabelData.bitmap,
                                    LABEL_SIZE, LABEL_SIZE);
                        }catch (Exception e){
                            subscriber.onError(e);
                            return;
                        }
                        // A null decode falls back to a black-tinted arrow, which is cached under
                        // the style so later labels of that style reuse it.
                        if(newLabelData.bitmap != null) {
                            Log.e(TAG, "subscribe:getDiskLabelBitmap " + iconResid);
                        }else {//图片缺失反黑填充
                            newLabelData.bitmap = ImageDispose.tintBitmap(arrowBitmap, Color.BLACK);
                        }
                        mBitmapCachedMap.put(labelStyle, newLabelData.bitmap);
                    }
                }
                newLabelData.labelName = labelStyle;
                // Position-only markers keep a null style; labelName starts as the style text and
                // can be replaced by setFlagNameInGetPosMode.
                if(!justForGetPosition){
                    newLabelData.labelStyle = labelStyle;
                }
                newLabelData.textPaint.setStyle(Paint.Style.FILL);
                newLabelData.textPaint.setStrokeWidth(1);
                newLabelData.textPaint.setAntiAlias(true);
                newLabelData.textPaint.setColor(Color.RED);
                newLabelData.textPaint.setTextSize(33);

                // Places the arrow near the view center: the point is moved by half the arrow size
                // in screen pixels, then mapped back to image pixels to become the label's
                // starting translation.
                mGlobalScaleTransMatrix.invert(mGlobalScaleTransInverseMatrix);
                float[] point = new float[2];
                point[0] = viewCenterPoint[0];
                point[1] = viewCenterPoint[1];

                Log.e(TAG, "pos:" + point[0] + "," + point[1]);
                point[0] -= arrowBitmap.getWidth()/2;
                point[1] -= arrowBitmap.getHeight()/2;
                mGlobalScaleTransInverseMatrix.mapPoints(point);
                Log.e(TAG, "new pos:" + point[0] + "," + point[1]);
                newLabelData.scaleTransMatrix.postTranslate(point[0], point[1]);

                subscriber.onNext(newLabelData);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Added to the shared list on the main thread, so it is drawn and
                        // hit-tested like the other labels until confirm or cancel.
                        mSelectedLabelData = (LabelData) o;
                        mLabelDataList.add(mSelectedLabelData);
                        mIsLabelIniting = false;
                        mIsSelectPointMode = true;
                        invalidate();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mIsLabelIniting = false;
                        Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                });
        mCompositeDisposable.add(subscription);
    }

    /**
     * Lets callers tell a position pick from a label add before they call operationConfirm.
     */
    public boolean getIsJustForGetPosition(){
        return mIsJustForGetPosition;
    }

    /**
     * 确定新增/修改标签
     */
    public boolean operationConfirm(){
        // Returns false only while a new label is still being prepared; true means the placement,
        // if there was one, has ended.
        if(mIsLabelIniting){
            //设置mSelectedLabelData
            return false;
        }
        // A position pick is finished by removing its marker; callers read the position with
        // getSelectedLabelPosInPicAsPct before confirming.
        if(mIsJustForGetPosition){
            mIsJustForGetPosition = false;
            operationCancel();
            return true;
        }
        // Confirm acts only in select-point mode with a selected label; otherwise it returns true
        // and changes nothing.
        if(null != mSelectedLabelData && mIsSelectPointMode){
            if(null != mLabelChangedListener){
                // Positions are stored as one-decimal percentages of the original picture size.
                if(!mIsChangingPosition){
                    tempLabel.setProjectUid(mPictureData.projectUid);
                    tempLabel.setImageName(mPictureData.imageName);
                    tempLabel.setLabelStyle(mSelectedLabelData.labelStyle);
                    tempLabel.setDescription(mSelectedLabelData.description);
                    tempLabel.setWidthPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicX, mPictureData.originWidth));
                    tempLabel.setHeightPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicY, mPictureData.originHeight));
                    long genId = mLabelChangedListener.onLabelAdded(tempLabel);
                    // Long.MAX_VALUE means no id was generated; the label then keeps its null id
                    // and its taps are not reported.
                    if(genId != Long.MAX_VALUE){
                        mSelectedLabelData.labelId = genId;
                    }
                }else {
                    tempLabel.setId(mSelectedLabelData.labelId);
                    tempLabel.setWidthPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicX, mPictureData.originWidth));
                    tempLabel.setHeightPercent(divideAndFormatToPercent(mSelectedLabelData.posInPicY, mPictureData.originHeight));
                    mLabelChangedListener.onLabelDataChanged(tempLabel);
                }
            }
            // The label stays shown and hit-tested even when no listener is set.
            mIsChangingPosition = false;
            mIsSelectPointMode = false;
            // Resetting the drag matrix returns the label to centered drawing at the position
            // onDraw last derived from the arrow tip.
            mSelectedLabelData.scaleTransMatrix.reset();
            mSelectedLabelData = null;
            invalidate();
        }
        return true;
    }

    /**
     * 取消新增/修改标签
     */
    public void operationCancel(){
        // Does nothing outside select-point mode.
        if(null != mSelectedLabelData && mIsSelectPointMode){
            // A new label or position-pick marker is dropped from the list; a moved label goes
            // back to its saved position.
            if(!mIsChangingPosition){
                mLabelDataList.remove(mSelectedLabelData);
            }else {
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

    /**
     * 删除标签
     * @param labelId 标签id
     */
    public void deleteLabel(long labelId){
        // Removes the label only from this view, with no listener call; it is refused during
        // placement so the selected label cannot be removed.
        if(mIsSelectPointMode){
            Log.e(TAG, "operation deny in selected point mode");
            return;
        }
        LabelData label = null;
        for (LabelData labelData : mLabelDataList) {
            // Long.equals handles a null labelId, so labels without an id never match.
            if(Long.valueOf(labelId).equals(labelData.labelId)){
                label = labelData;
                break;
            }
        }

        if(null != label){
            mLabelDataList.remove(label);
            invalidate();
        }
    }

    /**
     * 重新选点，从标签原位置开始
     * @param labelId 标签id
     */
    public boolean changeLabelPositionStart(long labelId){
        // Enters select-point mode with the arrow tip on the label's current position; returns
        // false if a placement is active or no label has the id.
        if(mIsSelectPointMode){
            Log.e(TAG, "operation deny in selected point mode");
            return false;
        }
        for (LabelData labelData : mLabelDataList) {
            if(Long.valueOf(labelId).equals(labelData.labelId)){
                mIsSelectPointMode = true;
                mIsChangingPosition = true;
                mSelectedLabelData = labelData;
                //缓存原位置，取消时恢复
                cachePosBeforeChanged[0] = mSelectedLabelData.posInPicX;
                cachePosBeforeChanged[1] = mSelectedLabelData.posInPicY;
                // Because onDraw scales the arrow by 1/allScale, subtracting the tip divided by
                // allScale puts the tip on the label: at (500, 300) with tip (48, 88) and allScale
                // 2, the translation is (476, 256), and the tip maps back to (500, 300).
                mSelectedLabelData.scaleTransMatrix.postTranslate(
                        labelData.posInPicX - arrowPeakPoint[0]/allScale,
                        labelData.posInPicY - arrowPeakPoint[1]/allScale);
                invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * Read both when a picture is loaded and on every draw, so set it before
     * inputOperationPicture.
     */
    public void setIsInSample(boolean isInSample){
        mIsInSample = isInSample;
    }

    /**
     * 设置位置方位选点标识，默认为空
     * @param flag 标识名
     */
    public void setFlagNameInGetPosMode(String flag){
        // Applies only to a position pick in progress.
        if(!mIsJustForGetPosition || !mIsSelectPointMode || mSelectedLabelData == null){
            return;
        }
        mSelectedLabelData.labelName = flag;
        invalidate();
    }

    public boolean getIsSelectPointMode(){
        return mIsSelectPointMode;
    }

    /**
     * Formats position/origin as a percentage with one decimal; Locale.ROOT keeps a dot separator,
     * so Float.valueOf can read it back. Example: 500 of 2000 gives "25.0".
     */
    private String divideAndFormatToPercent(float position, float originPosition){
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return df.format(position * 100/originPosition);
    }

    /**
     * @return 位置百分比，第一个为宽度
     */
    public String[] getSelectedLabelPosInPicAsPct(){
        // Returns null when no label is selected; otherwise the width percentage then the height
        // percentage, taken from the position onDraw last derived.
        if(null != mSelectedLabelData){
            float posX = mSelectedLabelData.posInPicX;
            float posY = mSelectedLabelData.posInPicY;
            return new String[]{divideAndFormatToPercent(posX, mPictureData.originWidth),
                    divideAndFormatToPercent(posY, mPictureData.originHeight)};
        }
        return null;
    }

    /**
     * Unsubscribes pending loads; call this once the view is no longer used.
     */
    public void recycle(){
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * The loaded plan: its bitmap, the original pixel size used for every label coordinate, and
     * the outline that initScaleAndPosition measures.
     */
    private class PictureData{
        Bitmap bitmap;
        float originWidth;
        float originHeight;

        String imageName;
        Long projectUid;
        Matrix scaleTransMatrix = new Matrix();
        Path path = new Path();
        Region region = new Region();
    }


    /**
     * One label as drawn: its icon, its position in original-image pixels, a drag matrix used only
     * while it is selected, and a hit rectangle rebuilt on each draw.
     */
    private class LabelData{
        /**
         * Null until the label comes from stored data or onLabelAdded returns an id.
         */
        Long labelId;

        String labelName;

        String labelStyle;//标签类型

        String description;//标签描述

        //标签图标
        Bitmap bitmap;

        /**
         * 坐标点在图片中的绝对位置，以图片左上角为坐标原点（0,0）
         */
        float posInPicX;
        float posInPicY;

        Matrix scaleTransMatrix = new Matrix();
        Path path = new Path();
        Region region = new Region();
        Paint textPaint = new Paint();
    }

}
