/*
 * Drives a two-level face-intelligence menu: a toolbar list whose selected entry fills an item
 * list, and item taps that open a face activity once the shared FaceIntelligenceUtil status reads
 * "success". attachToLiveVideoView or videoViewSelected must supply the video view model first;
 * initData then rebuilds both lists from the channel's support flags and selects a default toolbar
 * entry. The constructor builds both adapters once over the two list fields, and later code clears
 * and refills those same lists and notifies the adapters. A tapped item becomes an IntentTask that
 * starts the activity at once or waits on the status field through a callback, which this class
 * removes when it replaces the task or stops the session.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator.FaceIntelligenceToolbarDataGenerator;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.SearchByNameActivity;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.VideoViewSelectListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FaceIntelligenceViewModel implements VideoViewSelectListener {
    private final FaceIntelligenceUtil intelligenceUtil;
    private static final String TAG = "FaceIntelligenceViewModel";
    private final Context mContext;
    /**
     * Starts GONE; initData sets it VISIBLE only when the toolbar holds more than one entry.
     */
    public final ObservableField<Integer> obserToolbarRecyclerVisibility = new ObservableField<>(View.GONE);
    /**
     * initData and the toolbar listener clear and refill this same list object, then notify
     * mItemAdapter, which was built over it.
     */
    public List<FaceIntelligenceItemViewModel> faceIntelligenceItemViewMoelList = new ArrayList<>();
    public List<FaceIntelligenceToolbarItemViewModel> toolbarItemViewMoelList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mItemAdapter;
    public BaseRecyclerQuickAdapter mToolbarAdapter;

    /**
     * Currently selected toolbar entry, compared by reference to ignore repeat taps; onClose
     * resets it to null.
     */
    FaceIntelligenceToolbarItemViewModel oldToolbarItemViewModel = null;
    private LiveVideoViewViewModel videoViewModel;
    /**
     * Pending task whose callback stays registered on the shared status until it sees "success" or
     * is removed here.
     */
    private IntentTask mIntentTask;

    private BaseQuickAdapter.OnItemClickListener toolbarItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (position < 0 || position > toolbarItemViewMoelList.size()) {
                return;
            }
            FaceIntelligenceToolbarItemViewModel itemViewModel = toolbarItemViewMoelList.get(position);
            // Tapping the entry that is already selected changes nothing and does not reload the
            // items.
            if (oldToolbarItemViewModel == itemViewModel) {
                return;
            }
            // Deselect the previous entry so only one toolbar entry shows as selected.
            if(oldToolbarItemViewModel!=null){
                oldToolbarItemViewModel.viewStatus.obserSelected.set(false);
            }
            itemViewModel.viewStatus.obserSelected.set(true);
            oldToolbarItemViewModel = itemViewModel;

            // Replace the visible items with the chosen entry's data, keeping the list object the
            // adapter was built over.
            faceIntelligenceItemViewMoelList.clear();
            faceIntelligenceItemViewMoelList.addAll(itemViewModel.getDataList());
            mItemAdapter.notifyDataSetChanged();
        }
    };


    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (position < 0 || position > faceIntelligenceItemViewMoelList.size()) {
                return;
            }
            FaceIntelligenceItemViewModel faceIntelligenceItemViewModel = faceIntelligenceItemViewMoelList.get(position);
            // Unregister the earlier task's callback so an older pending tap does not also open an
            // activity when the status turns "success".
            if (mIntentTask != null) {
                intelligenceUtil.status.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            }
            mIntentTask = new IntentTask(mContext, faceIntelligenceItemViewModel);
            mIntentTask.intent2FacePart();
        }
    };


    @Inject
    public FaceIntelligenceViewModel(Context context) {
        mContext = context;
        // Shared singleton; IntentTask reads the same status field through
        // FaceIntelligenceUtil.INSTANCE.
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        initAdapter();
    }

    private void initAdapter() {
        mToolbarAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_faceintelligence_toolbar, -1, toolbarItemViewMoelList);
        mToolbarAdapter.setOnItemClickListener(toolbarItemClickListener);
        mItemAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_faceintelligence, -1, faceIntelligenceItemViewMoelList);
        mItemAdapter.setOnItemClickListener(itemClickListener);
    }

    private void initData(){
        // Without an attached video view model there is no channel to read, so the lists are left
        // as they are.
        if(videoViewModel==null)return;

        RSChannel rsChannel = videoViewModel.getRsChannel();
        // A null channel makes both support flags false.
        boolean supportFaceParameter = null == rsChannel ? false : videoViewModel.getRsChannel().isSupportFaceParameter();
        boolean isSupportFaceObjectsSearch = null == videoViewModel.getRsChannel() ? false : videoViewModel.getRsChannel().isSupportFaceObjectsSerach();

        toolbarItemViewMoelList.clear();
        faceIntelligenceItemViewMoelList.clear();
        // Which toolbar entries exist depends on the two support flags.
        toolbarItemViewMoelList.addAll(FaceIntelligenceToolbarDataGenerator.getToolbarItemData(supportFaceParameter, isSupportFaceObjectsSearch));
        // The default selection is the entry with the face drawable; when none is found, the entry
        // with the figure/vehicle drawable is used instead.
        oldToolbarItemViewModel = FaceIntelligenceToolbarDataGenerator.getAIToolbarItemViewModel(toolbarItemViewMoelList, R.drawable.selector_face);
        if (oldToolbarItemViewModel != null) {
            oldToolbarItemViewModel.viewStatus.obserSelected.set(true);
            faceIntelligenceItemViewMoelList.addAll(oldToolbarItemViewModel.getDataList());
        }
        if (oldToolbarItemViewModel == null) {
            oldToolbarItemViewModel = FaceIntelligenceToolbarDataGenerator.getAIToolbarItemViewModel(toolbarItemViewMoelList, R.drawable.selector_figure_vehicle);
            oldToolbarItemViewModel.viewStatus.obserSelected.set(true);
            faceIntelligenceItemViewMoelList.addAll(oldToolbarItemViewModel.getDataList());
        }
        // For example, one entry gives GONE and hides the toolbar, while two or more give VISIBLE.
        obserToolbarRecyclerVisibility.set(toolbarItemViewMoelList.size() == 1 ? View.GONE : View.VISIBLE);
        mToolbarAdapter.notifyDataSetChanged();
        mItemAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the view model to a live video view and rebuilds both lists for its channel.
     */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel){
        videoViewModel = liveVideoViewViewModel;
        initData();
    }


    /**
     * Any status other than "success", including null, counts as closed.
     */
    public boolean isSessionClose(){
        return !"success".equals(intelligenceUtil.status.get());
    }

    /**
     * Clears the selection and stops the session before posting the close event with code 1.
     */
    public void onClose(View view) {
        oldToolbarItemViewModel = null;
        stopHumanFaceParam();
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * Does nothing when no video view model is attached or it has no channel.
     */
    public void startHumanFaceParam() {
        if(videoViewModel ==null)return;
        RSChannel rsChannel = videoViewModel.getRsChannel();
        if (rsChannel != null)
            intelligenceUtil.startHumanFaceParam(rsChannel, null);
    }

    /**
     * The pending task's callback is removed first so a later "success" status cannot open an
     * activity after stopping.
     */
    public void stopHumanFaceParam() {
        if (mIntentTask != null) {
            intelligenceUtil.status.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            mIntentTask = null;
        }
        intelligenceUtil.stopHumanFaceParam();
    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel liveVideoViewViewModel) {
        videoViewModel =liveVideoViewViewModel;
        initData();
    }

    /**
     * Opens the activity for one tapped item, either immediately or once the shared status becomes
     * "success".
     */
    public static class IntentTask {
        private final FaceIntelligenceItemViewModel faceIntelligenceItemViewModel;
        private final Context context;

        public IntentTask(Context context, FaceIntelligenceItemViewModel faceIntelligenceItemViewModel) {
            this.context = context;
            this.faceIntelligenceItemViewModel = faceIntelligenceItemViewModel;
        }


        /**
         * One-shot: on the first change that leaves the status at "success" it unregisters itself
         * and starts the intent; other status values leave it waiting.
         */
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String status = FaceIntelligenceUtil.INSTANCE.status.get();
                if ("success".equals(status)) {
                    FaceIntelligenceUtil.INSTANCE.status.removeOnPropertyChangedCallback(this);
                    startIntent();
                }
            }
        };

        /**
         * While the session is not yet at "success", a connecting toast is shown and the start is
         * deferred to the callback.
         */
        private void intent2FacePart() {
            String status = FaceIntelligenceUtil.INSTANCE.status.get();
            //人脸参数可用
            if ("success".equals(status)) {
                startIntent();
            } else {
                ToastUtils.showShort(R.string.FACE_DATA_SESSION_CONNECTING);
                FaceIntelligenceUtil.INSTANCE.status.addOnPropertyChangedCallback(onPropertyChangedCallback);
            }
        }

        /**
         * Returns without starting anything when the util has no channel or no item was given.
         */
        private void startIntent() {
            if (FaceIntelligenceUtil.INSTANCE.getRsChannel() == null) return;
            if (faceIntelligenceItemViewModel == null) return;
            Intent intent = new Intent();
            // The data type is matched first against string resource ids, then against plain
            // numeric codes.
            int dataType = faceIntelligenceItemViewModel.getDataType();
            if (R.string.FACE_TITLE_ADDNEWFACE == dataType) {
                // Adding a face and searching by image both open FaceCameraActivity; only the
                // requestCode extra tells them apart.
                intent.putExtra("requestCode", 264);
                intent.setClass(context, FaceCameraActivity.class);
            } else if (R.string.FACE_TITLE_SEARCHBYIMAGE == dataType) {
                intent.putExtra("requestCode", 265);
                intent.setClass(context, FaceCameraActivity.class);
            } else if (R.string.FACE_TITLE_SEARCHBYNAME == dataType) {
                intent.setClass(context, SearchByNameActivity.class);
            } else if (R.string.FACE_TITLE_EDITGROUP == dataType) {
                intent.setClass(context, FaceGroupsActivity.class);
            } else if (1283 == dataType) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1283);
                String mTitle = context.getString(R.string.FACE_TITLE_SEARCHFIGURE);
                intent.putExtra("mTitle", mTitle);
            } else if (1284 == dataType) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1284);
                String mTitle = context.getString(R.string.FACE_TITLE_SEARCHVEHICLE);
                intent.putExtra("mTitle", mTitle);
            } else if (1285 == dataType
                    || 1286 == dataType) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", dataType);
                String mTitle = context.getString(R.string.FACE_TITLE_SEARCHALL);
                intent.putExtra("mTitle", mTitle);
            }
            ActivityUtils.startActivity(intent);
        }

        /**
         * Exposed so the outer view model can unregister this task's callback when replacing or
         * stopping it.
         */
        public Observable.OnPropertyChangedCallback getOnPropertyChangedCallback() {
            return onPropertyChangedCallback;
        }
    }
}
