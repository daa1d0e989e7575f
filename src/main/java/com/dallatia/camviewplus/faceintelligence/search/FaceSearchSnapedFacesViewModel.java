/*
 * Backs a screen that searches captured snapshots (faces, human bodies, vehicles or all of them)
 * against reference face images, then opens a results screen. The constructor picks a search
 * manager from a numeric type code, fills the editable criteria rows, copies the initial
 * similarity and time values into the manager, and loads reference images from a local picture or
 * from JSON stored under a key. Row clicks and the date picker push edits into the manager as they
 * happen. onStartSearch reads similarity and count, starts the search, stores a successful result
 * as JSON and launches the results activity with that key. Device replies arrive through the
 * shared dataCallback, which onStop unregisters while also cleaning the manager.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.SearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FaceSearchSnapedFacesViewModel extends BaseViewModel {
    private static final String TAG = "FaceSearchSnapedFacesViewModel";

    /**
     * Used for resources, intents and adapters; the group-selection row casts it to Activity to
     * start it for a result, so it must be an Activity there.
     */
    private final Context mContext;

    // 日期格式化类
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    // 日期选择器控件
    private CustomDatePicker timePicker;

    // Adapter
    public MultipleItemAdapter mDataAdapter;
    public BaseRecyclerQuickAdapter mPictureAdapter;

    // DataList
    public List<MultiItemData> dataList = new ArrayList<>();

    /**
     * Reference-image thumbnails; initPictureData only appends to this list, so images from the
     * picture path and from JSON both accumulate here.
     */
    public List<FaceThumbnailsItemViewModel<FaceInfoBean>> pictureDataList = new ArrayList<>();

    /**
     * Both visibility flags start as GONE and are switched only once initPictureData has posted
     * its results to the main thread.
     */
    public ObservableField<Bitmap> obserImageViewBitmap = new ObservableField<>();
    public ObservableField<Integer> obserShowImageView = new ObservableField<>(View.GONE);
    public ObservableField<Integer> obserShowImageRecycler = new ObservableField<>(View.GONE);

    /**
     * Chosen by createManager from the type code; stays null for any code outside 1282 to 1286,
     * which is why most methods check it first.
     */
    private SearchSnapedFacesManager mSearchSnapedFacesManager;

    private final AIHelper mAIHelper;

    /**
     * Filled from the group-config reply and used by setupGroup to turn selected group ids into
     * names.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();

    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    /**
     * Field initializers, including dataCallback and resultHandler, run after super() and before
     * this body, so the requests sent below already have a non-null callback.
     */
    public FaceSearchSnapedFacesViewModel(Context context, String pictruePath, int type, String jsonKey, ViewCallback viewCallback) {
        super(viewCallback);

        mContext = context;

        mAIHelper = new AIHelper(mFaceIntelligenceUtil);

        // The init steps run in this order on purpose: the adapter must exist before initDataList
        // notifies it, and initManager reads values from rows that initDataList has just filled.
        mSearchSnapedFacesManager = createManager(type);

        initAdapter();

        initDataList(type);

        initManager();

        initGroupConfig(type);

        initPathData(pictruePath);

        initJsonData(jsonKey);
    }

    /**
     * Maps the type code to a manager and the capture types it accepts, e.g. 1285 gives an objects
     * manager with ACPT_ALL and a list of the face, vehicle and body values; 1282 and 1286 use the
     * faces manager with ACPT_Face and ACPT_ALL_Face.
     */
    private SearchSnapedFacesManager createManager(int type) {
        SearchSnapedFacesManager manager = null;

        switch (type) {
            case 1282:
                manager = new AISearchSnapedFacesManager(mContext,
                        SdkConstants.AcceptTypeWithAll.ACPT_Face);
                break;
            case 1283:
                List<Integer> acceptType1 = new ArrayList<>();
                acceptType1.add(SdkConstants.AcceptTypeWithAll.ACPT_HumanBody.getValue());
                manager = new AISearchSnapedObjectsManager(mContext,
                        SdkConstants.AcceptTypeWithAll.ACPT_HumanBody, acceptType1);
                break;
            case 1284:
                List<Integer> acceptType2 = new ArrayList<>();
                acceptType2.add(SdkConstants.AcceptTypeWithAll.ACPT_Vehicle.getValue());
                manager = new AISearchSnapedObjectsManager(mContext,
                        SdkConstants.AcceptTypeWithAll.ACPT_Vehicle, acceptType2);
                break;
            case 1285:
                List<Integer> acceptType3 = new ArrayList<>();
                acceptType3.add(SdkConstants.AcceptTypeWithAll.ACPT_Face.getValue());
                acceptType3.add(SdkConstants.AcceptTypeWithAll.ACPT_Vehicle.getValue());
                acceptType3.add(SdkConstants.AcceptTypeWithAll.ACPT_HumanBody.getValue());
                manager = new AISearchSnapedObjectsManager(mContext,
                        SdkConstants.AcceptTypeWithAll.ACPT_ALL, acceptType3);
                break;
            case 1286:
                manager = new AISearchSnapedFacesManager(mContext,
                        SdkConstants.AcceptTypeWithAll.ACPT_ALL_Face);
                break;
        }

        return manager;
    }

    /**
     * The -1 arguments pass no layout for the adapters' other slots; the data adapter gets this
     * view model so its rows can report clicks back through onItemClick.
     */
    private void initAdapter() {
        mDataAdapter = new MultipleItemAdapter(R.layout.layout_edittexttype1, -1,
                R.layout.layout_textviewtype1, -1,
                dataList, this);

        mPictureAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_facethumbnailsitem,
                -1, pictureDataList);
    }

    /**
     * Code 1282 gets the face-search rows; 1283 to 1286 all share the object-search rows. The list
     * is copied into the existing dataList so the adapter keeps holding the same list object.
     */
    private void initDataList(int type) {
        List<MultiItemData> list = null;

        switch (type) {
            case 1282:
                list = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext);
                break;
            case 1283:
            case 1284:
            case 1285:
            case 1286:
                list = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext);
                break;
        }

        dataList.clear();
        dataList.addAll(list);
        mDataAdapter.notifyDataSetChanged();
    }

    /**
     * Only face search (1282) requests the alarm-group configuration; the other codes do nothing,
     * so for them groupBeanList stays empty and no alarm groups are set here.
     */
    private void initGroupConfig(int type) {
        switch (type) {
            case 1282:
                getGroupConfig();
                break;
            case 1283:
            case 1284:
            case 1285:
            case 1286:

                break;
        }
    }

    /**
     * 初始化本地json信息
     */
    private void initJsonData(String jsonKey) {
        // A null or empty key skips loading. Images read this way carry an id and feature version,
        // so they are passed with hasFeature false.
        if (!TextUtils.isEmpty(jsonKey)) {
            String json = mFaceIntelligenceUtil.getJsonValue(jsonKey);
            List<FaceInfoBean> list =
                    mFaceIntelligenceUtil.fromJsonList(json, FaceInfoBean.class);
            initPictureData(list, false);
        }
    }

    /**
     * Seeds the manager from the rows' initial text, so a search started without edits still has
     * similarity, start and end time set.
     */
    private void initManager() {
        if (null == mSearchSnapedFacesManager) {
            return;
        }

        // 最小相似度
        final String SDefaultSimilarity = "0";
        String similarity = "";
        MultiItemData similarityItemData =
                InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        if (similarityItemData instanceof EditTextType1ItemViewModel) {
            similarity =
                    ((EditTextType1ItemViewModel) similarityItemData).viewStatus.etCenterTextContent.get();
        }
        // An empty similarity field becomes "0" before conversion, so the manager always gets a
        // number.
        if (TextUtils.isEmpty(similarity)) {
            similarity = SDefaultSimilarity;
        }

        // 开始时间
        String startTime = "";
        MultiItemData startTimeItemData = InfoEditItemDataServer.getItemModelByKey(dataList,
                R.string.FACE_FACES_SEARCH_STARTTIME);
        if (startTimeItemData instanceof TextViewType1ItemViewModel) {
            startTime =
                    ((TextViewType1ItemViewModel) startTimeItemData).viewStatus.tvCenterTextContent.get();
        }

        // 结束时间
        String endTime = "";
        MultiItemData endTimeItemData = InfoEditItemDataServer.getItemModelByKey(dataList,
                R.string.FACE_FACES_SEARCH_ENDTIME);
        if (endTimeItemData instanceof TextViewType1ItemViewModel) {
            endTime = ((TextViewType1ItemViewModel) endTimeItemData).viewStatus.tvCenterTextContent.get();
        }

        // The start and end times are passed as shown, possibly empty strings when the rows have
        // no text.
        mSearchSnapedFacesManager.setSimilarity(Integer.valueOf(similarity));
        mSearchSnapedFacesManager.setStartTime(startTime);
        mSearchSnapedFacesManager.setEndTime(endTime);
    }

    /**
     * 初始化本地图片信息
     */
    private void initPathData(String pictruePath) {
        // The picture is decoded downsampled for a size of 800, turned upright by its rotation
        // degree, and sent as Base64 to the device for comparison with group id 1 and count 1.
        if (!TextUtils.isEmpty(pictruePath)) {
            final int Ssize = 800;
            final int group_id = 1;
            final int group_count = 1;

            Bitmap src = BitmapUtils.decodeSampledBitmapFromFile(pictruePath, Ssize);
            int rotateDegree = BitmapUtils.getRotateDegree(pictruePath);
            Bitmap rotated = BitmapUtils.getRotationAngleZeroBitmap(src, rotateDegree);
            String base64 = BitmapUtils.bitmapToBase64(rotated);
            // The source bitmap is freed only when rotation produced a separate bitmap, since
            // otherwise rotated is the same object and is still needed.
            if (src != rotated && !BitmapUtils.isEmptyBitmap(src)) {
                src.recycle();
            }

            // The dialog stays up until aiAddCompareFacesCallback fires; if the request cannot
            // even be sent, it is closed here with an error toast.
            showProgressDialog();
            RSDefine.RSErrorCode rsErrorCode =
                    mAIHelper.aiAddCompareFaces(base64, group_id, group_count, dataCallback);
            if (rsErrorCode.getValue() != RSDefine.RSErrorCode.rs_success.getValue()) {
                dismissProgressDialog();

                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
        }
    }

    /**
     * Splits each reference face in two: a trimmed FaceInfoBean for the manager (id plus feature
     * when hasFeature, id plus feature version otherwise) and a thumbnail model that keeps the
     * full item and its decoded image1 bitmap. Null items are skipped.
     */
    private void initPictureData(List<FaceInfoBean> list, final boolean hasFeature) {
        List<FaceInfoBean> listTemp = new ArrayList<>();
        List<FaceThumbnailsItemViewModel<FaceInfoBean>> pictureModels = new ArrayList<>();
        if (null != list) {
            for (FaceInfoBean item : list) {
                if (null == item) {
                    continue;
                }

                FaceInfoBean faceInfoBean = new FaceInfoBean();
                if (hasFeature) {
                    faceInfoBean.setId(item.getId());
                    faceInfoBean.setFeature(item.getFeature());
                } else {
                    faceInfoBean.setId(item.getId());
                    faceInfoBean.setFtVersion(item.getFtVersion());
                }
                listTemp.add(faceInfoBean);

                FaceThumbnailsItemViewModel<FaceInfoBean> model =
                        new FaceThumbnailsItemViewModel<>(mContext);
                model.setCheckBox(View.GONE);
                model.setData(item);

                byte[] image = EncodeUtils.base64Decode(item.getImage1());
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                model.obserBitmap.set(bitmap);
                pictureModels.add(model);
            }
        }

        // The trimmed list replaces the manager's face info on each call, while the thumbnail list
        // below is appended to.
        if (null != mSearchSnapedFacesManager) {
            mSearchSnapedFacesManager.setFaceInfo(listTemp);
        }

        // Posting through the main-thread scheduler makes sure the shared list, observable fields
        // and adapter are touched on the UI thread, whichever thread delivered the data.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            pictureDataList.addAll(pictureModels);
            // Exactly one thumbnail is shown large in the single image view; zero or two and more
            // show the recycler instead, e.g. three faces give recycler VISIBLE and image view
            // GONE.
            if (pictureDataList.size() == 1) {
                obserImageViewBitmap.set(pictureDataList.get(0).obserBitmap.get());
                obserShowImageView.set(View.VISIBLE);
                obserShowImageRecycler.set(View.GONE);
            } else {
                obserShowImageView.set(View.GONE);
                obserShowImageRecycler.set(View.VISIBLE);
            }

            mPictureAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The results activity reads the search result back from storage using jsonKey; requestCode
     * carries the type code so it knows which kind of objects it shows.
     */
    private void intentToFaceShowGetSnapedFaces(String jsonKey, int requestCode, String title) {
        Intent intent = new Intent(mContext, FaceShowGetSnapedFacesActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("mTitle", title);
        intent.putExtra("jsonKey", jsonKey);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Asks for the group configuration of channel 1, stream type 1; the reply arrives in
     * dataCallback.aiGetGroupConfigCallback. A failure to send only dismisses the dialog and shows
     * a toast.
     */
    public void getGroupConfig() {
        if (null == mAIHelper) {
            return;
        }

        final int channel_id = 1;
        final int stream_type = 1;
        final int reserve = 0;
        final int iSize = 1;

        RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiGetGroupConfig(channel_id, stream_type, reserve,
                iSize, dataCallback);
        if (rsErrorCode.getValue() != RSDefine.RSErrorCode.rs_success.getValue()) {
            dismissProgressDialog();

            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * Similarity is re-read here because its row is edited in place, while the start and end times
     * are already pushed to the manager by resultHandler whenever they are picked.
     */
    public void onStartSearch(View view) {
        if (null == mSearchSnapedFacesManager) {
            return;
        }

        // 最小相似度
        final String SDefaultSimilarity = "0";
        String similarity = "";
        MultiItemData similarityItemData =
                InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        if (similarityItemData instanceof EditTextType1ItemViewModel) {
            similarity =
                    ((EditTextType1ItemViewModel) similarityItemData).viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(similarity)) {
            similarity = SDefaultSimilarity;
        }
        mSearchSnapedFacesManager.setSimilarity(Integer.valueOf(similarity));

        // 最大数量
        final int DefaultCount = 0;
        int count = DefaultCount;
        String Scount = "";
        MultiItemData countItemData = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_COUNT);
        if (countItemData instanceof EditTextType1ItemViewModel) {
            Scount =
                    ((EditTextType1ItemViewModel) countItemData).viewStatus.etCenterTextContent.get();
        }
        if (!TextUtils.isEmpty(Scount)) {
            count = Integer.valueOf(Scount);
        }

        // Failure can show up two ways: startSearch returns a non-success code right away, or the
        // callback reports searchSnapedFailed later. Both close the dialog and show the same error
        // toast.
        showProgressDialog();
        RSDefine.RSErrorCode rsErrorCode = mSearchSnapedFacesManager.startSearch(mAIHelper, count,
                new SearchSnapedFacesManager.SearchResultCallback() {
                    @Override
                    public void searchSnapedResult(SnapedObjsInfoTempCallback callback) {
                        dismissProgressDialog();

                        processSearchSnapedResult(callback);
                    }

                    @Override
                    public void searchSnapedFailed() {
                        dismissProgressDialog();

                        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
        if (rsErrorCode.getValue() != RSDefine.RSErrorCode.rs_success.getValue()) {
            dismissProgressDialog();

            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }
    }

    public void onResume() {

    }

    /**
     * Cleans the manager's search state and unregisters dataCallback so device replies stop
     * reaching this view model once the screen stops.
     */
    public void onStop() {
        if (mSearchSnapedFacesManager != null) {
            mSearchSnapedFacesManager.clean();
        }

        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    public void onStartTime(String time) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_STARTTIME), time,
                REQUESTCODE_STARTTIME);
    }

    public void onEndTime(String time) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_ENDTIME), time,
                REQUESTCODE_ENDTIME);
    }

    /**
     * The picker is limited to years 1900 to 2100 and shows time as well as date; show(time) opens
     * it on the row's current text.
     */
    private void showDateTimeDialog(String title, String time, int requestCode) {
        if (null == timePicker) {
            timePicker = new CustomDatePicker(mContext, dateFormat, title, resultHandler,
                    "1900-01-01 08:00:00", "2100-12-31 23:59:59", requestCode);
            timePicker.showSpecificTime(true);
            timePicker.setIsLoop(true);
            timePicker.setSupportAnimation(false);
        } else {
            timePicker.updateTitle(title, requestCode);
        }
        timePicker.show(time);
    }

    /**
     * Called when a time is picked; the request code tells whether it goes to the start or end
     * time. The millisecond value is formatted with dateFormat, stored in the manager and written
     * to the matching row so both stay in step.
     */
    public CustomDatePicker.ResultHandler resultHandler =
            new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(long time, int requestCode) {
                    if (null == mSearchSnapedFacesManager) {
                        return;
                    }

                    String tempTime = dateFormat.format(new Date(time));
                    MultiItemData timeItemData = null;
                    switch (requestCode) {
                        case REQUESTCODE_STARTTIME:
                            mSearchSnapedFacesManager.setStartTime(tempTime);
                            timeItemData =
                                    InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
                            break;
                        case REQUESTCODE_ENDTIME:
                            mSearchSnapedFacesManager.setEndTime(tempTime);
                            timeItemData =
                                    InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
                            break;
                    }

                    if (timeItemData instanceof TextViewType1ItemViewModel) {
                        ((TextViewType1ItemViewModel) timeItemData).viewStatus.tvCenterTextContent.set(
                                tempTime);
                    }
                }
            };

    /**
     * Shared callback for both device requests. The add-compare branch unregisters this callback
     * before handling its reply; the group-config branch leaves it registered.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
            processGetGroupConfigCallback(callback);
        }

        @Override
        public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();

            // A reply without data leaves the thumbnails unchanged, though the progress dialog is
            // still closed above.
            if (null != callback && null != callback.getData()) {
                List<FaceInfoBean> info = callback.getData().getFaceInfo();
                initPictureData(info, true);
            }
        }
    };

    /**
     * A null reply, missing group list or non-success result shows the group error. Otherwise
     * every non-null group is kept, and all their ids are set as the manager's alarm groups, so by
     * default the search covers every group.
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
        if (null == callback || null == callback.getData() || null == callback.getData().getGroup()
                || callback.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();

            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        groupBeanList.clear();

        List<Long> idList = new ArrayList<>();
        List<GroupBean> list = callback.getData().getGroup();
        for (int i = 0; i < list.size(); i++) {
            GroupBean item = list.get(i);
            if (null == item) {
                continue;
            }

            groupBeanList.add(item);
            idList.add(item.getId());
        }

        mSearchSnapedFacesManager.setAlarmGroup(idList);
    }

    /**
     * A non-success reply returns without a message, since the progress dialog was already closed
     * by the search callback. A count of 0 shows the no-data toast instead of opening results.
     */
    private void processSearchSnapedResult(SnapedObjsInfoTempCallback callback) {
        if (null == mSearchSnapedFacesManager) {
            return;
        }

        if (null == callback || null == callback.getData() || SdkConstants.AiResultCode.AORT_SUCCESS.getValue() != callback.getData().getResult()) {
            return;
        }

        if (0 == callback.getData().getCount()) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
            return;
        }

        // The whole reply is stored as JSON under "AI_getSnapedObjects", and that same key is
        // passed to the results activity so it can read the result back.
        mFaceIntelligenceUtil.putJosn("AI_getSnapedObjects", mFaceIntelligenceUtil.toJson(callback));
        int functionId;
        // Maps the manager's capture type back to the type code used in createManager. Only face
        // search (1282) passes a title, the name of the first reference face or "" when there is
        // none; an unknown type opens nothing.
        if (SdkConstants.AcceptTypeWithAll.ACPT_HumanBody == mSearchSnapedFacesManager.getmAICamPicType()) {
            functionId = 1283;
        } else if (SdkConstants.AcceptTypeWithAll.ACPT_Vehicle == mSearchSnapedFacesManager.getmAICamPicType()) {
            functionId = 1284;
        } else if (SdkConstants.AcceptTypeWithAll.ACPT_ALL == mSearchSnapedFacesManager.getmAICamPicType()) {
            functionId = 1285;
        } else if (SdkConstants.AcceptTypeWithAll.ACPT_Face == mSearchSnapedFacesManager.getmAICamPicType()) {
            functionId = 1282;
            String name = "";
            if (pictureDataList.size() > 0) {
                name = pictureDataList.get(0).getData().getName();
            }
            intentToFaceShowGetSnapedFaces("AI_getSnapedObjects", functionId, name);
            return;
        } else if (SdkConstants.AcceptTypeWithAll.ACPT_ALL_Face == mSearchSnapedFacesManager.getmAICamPicType()) {
            functionId = 1286;
        } else {
            return;
        }
        intentToFaceShowGetSnapedFaces("AI_getSnapedObjects", functionId, "");
    }

    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }

    /**
     * Out-of-range positions are ignored. A row's data type holds the string-resource id of its
     * label as text, so it is converted to an int and compared with the R.string keys.
     */
    private void doOnItemClick(int position) {
        if (null == dataList || position < 0 || position >= dataList.size()) {
            return;
        }

        MultiItemData item = dataList.get(position);
        switch (Integer.valueOf(item.getDataType())) {
            case R.string.FACE_FACES_SEARCH_STARTTIME:
                if (item instanceof TextViewType1ItemViewModel) {
                    onStartTime(((TextViewType1ItemViewModel) item).viewStatus.tvCenterTextContent.get());
                }
                break;
            case R.string.FACE_FACES_SEARCH_ENDTIME:
                if (item instanceof TextViewType1ItemViewModel) {
                    onEndTime(((TextViewType1ItemViewModel) item).viewStatus.tvCenterTextContent.get());
                }
                break;
            // Opens group selection for result code 771, passing the ids currently selected as
            // JSON (or "" when the manager has none) so the picker can start with them checked.
            case R.string.FACE_FACES_SEARCH_ALARMGROUP:
                if (null == mSearchSnapedFacesManager) {
                    break;
                }
                String json = "";
                if (null != mSearchSnapedFacesManager.getAlarmGroup()) {
                    json = mFaceIntelligenceUtil.toJson(mSearchSnapedFacesManager.getAlarmGroup());
                }
                Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
                intent.putExtra("requestCode", 771);
                intent.putExtra("Group id list", json);
                ActivityUtils.startActivityForResult(((Activity) mContext), intent, 771);
                break;
        }
    }

    /**
     * Receives the groups chosen in the group-selection screen (request 771), hands the ids to the
     * manager, and updates the alarm-group row text.
     */
    public void setupGroup(int requestCode, List<Long> groupIdList) {
        switch (requestCode) {
            case 771:
                if (null != mSearchSnapedFacesManager) {
                    mSearchSnapedFacesManager.setAlarmGroup(groupIdList);
                }

                // Each selected id is matched against the known groups and its name appended with
                // a comma, e.g. ids [2, 5] with groups 1:A, 2:B, 5:C build "B,C,". An id with no
                // matching group adds nothing.
                if (null != groupIdList && null != groupBeanList) {
                    StringBuilder alarmGroup = new StringBuilder();
                    for (int i = 0; i < groupIdList.size(); i++) {
                        long temp = groupIdList.get(i);
                        for (int j = 0; j < groupBeanList.size(); j++) {
                            GroupBean groupBean = groupBeanList.get(j);
                            if (null == groupBean) {
                                continue;
                            }

                            if (temp == groupBean.getId()) {
                                alarmGroup.append(groupBean.getName()).append(",");
                            }
                        }
                    }

                    MultiItemData grouog = InfoEditItemDataServer.getItemModelByKey(this.dataList,
                            R.string.FACE_FACES_SEARCH_ALARMGROUP);
                    if (grouog instanceof TextViewType1ItemViewModel) {
                        String content = "";

                        // When as many groups are selected as are known, the row shows the
                        // all-groups label instead of the joined names.
                        if (groupBeanList.size() == mSearchSnapedFacesManager.getAlarmGroup().size()) {
                            content = mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
                        } else {
                            content = alarmGroup.toString();
                        }

                        ((TextViewType1ItemViewModel) grouog).viewStatus.tvCenterTextContent.set(
                                content);
                    }
                }
                break;
        }
    }

    /**
     * Clicks on a row's contentview child go to the same handler as whole-row clicks, passing the
     * adapter position.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            switch (view.getId()) {
                case R.id.contentview:
                    doOnItemClick(i);
                    break;
            }
        }
    };

    /**
     * Request codes that tell resultHandler whether the shared picker was opened for the start
     * time or the end time. They must differ, and they are compile-time constants so they can be
     * used as switch labels.
     */
    public static final int REQUESTCODE_STARTTIME = 0x11;

    public static final int REQUESTCODE_ENDTIME = 0x22;
}
