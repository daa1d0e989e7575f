/*
 * Backs a live-view stream settings panel: it exposes observable visibility, selection and colour
 * flags for the main, sub and mobile streams, and builds a flat list of four expandable headers
 * (stream type, resolution, frame rate, bitrate) whose children come from the device's stream
 * settings. setLiveVideoViewViewModel must run first, since it records the channel and device that
 * clickCustom and refreshCustomList use to query settings through StreamTypeUtil and rebuild
 * mData. When a resolution changes, changeFrameBitRateList rewrites the frame rate and bitrate
 * headers at positions 2 and 3. save serializes the adapter's edited list with Gson, sends it on
 * an IO thread, and on the main thread updates the selection and shows a toast.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.StreamItemComparator;
import com.dallatia.camviewplus.utils.StreamTypeUtil;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class StreamTypeViewModel {

    private final static String TAG="StreamTypeViewModel";
    /**
     * 主码流/子码流/移动流是否显示
     */
    public final ObservableBoolean isShowMain =new ObservableBoolean(true);
    public final ObservableBoolean isShowSub =new ObservableBoolean(true);
    public final ObservableBoolean isShowMobile =new ObservableBoolean(true);
    /**
     * Set from the channel's isSupportCustomStream in setLiveVideoViewViewModel.
     */
    public final ObservableBoolean isShowCustomBtn =new ObservableBoolean(true);


    /**
     * 主码流/子码流/移动流的选中状态
     */
    public final ObservableBoolean isCheckMain=new ObservableBoolean(false);
    /**
     * All start false; changeStreamTypeStatus leaves exactly one true, and addBitrateList and
     * refreshCustomList test them in main, sub, mobile order to choose a bitrate list or stream
     * type.
     */
    public final ObservableBoolean isCheckSub=new ObservableBoolean(false);
    public final ObservableBoolean isCheckMobile=new ObservableBoolean(false);
    /**主码流/子码流/移动流的文字颜色*/
    public final ObservableField<Integer> textMainColor;
    public final ObservableField<Integer> textSubColor;
    public final ObservableField<Integer> textMobileColor;
    /**
     * 自定义码流显示/隐藏
     */
    public final ObservableBoolean isShowCustomView=new ObservableBoolean(false);
    /**
     * 当前自定义码流的标签颜色
     */
    public final ObservableField<Integer> customStreamColor;

    /**
     * Bitrate values read from resource arrays, parsed later with Integer.valueOf, so each entry
     * must be a decimal integer; a device bitrate index and the bits of a bitrate-range mask both
     * index into these lists.
     */
    public ArrayList<String> mainStreamList=new ArrayList<>();
    public ArrayList<String> subStreamList=new ArrayList<>();
    public ArrayList<String> mobileStreamList=new ArrayList<>();

    /**
     * Filled by field injection after the constructor has run, so it cannot be used from the
     * constructor; refreshCustomList and changeStreamType return early while it is null.
     */
    @Inject
    StreamTypeUtil mStreamTypeUtil;
    private Context mContext;
    private StreamItemComparator mStreamItemComparator=new StreamItemComparator();
    private RSDevice mRSDevice;
    private RSChannel mRSChannel;
    /**
     * Holds the four headers in fixed order: stream type at 0, resolution at 1, frame rate at 2
     * and bitrate at 3; changeFrameBitRateList relies on positions 2 and 3. It stays empty when
     * the device query returns nothing.
     */
    private List<MultiItemEntity> mData=new ArrayList<>();
    private ExpandableStreamTypeAdapter mAdapter;
    private List<StreamSetModel> streamSetModelList=null;
    /**
     * Channel number from the last initData, used as the index into the stream-set list both here
     * and in save.
     */
    private int channelNo=0;
    /**
     * Created lazily and set back to null after it is dismissed, so the next save builds a fresh
     * dialog.
     */
    private ProgressDialog waitDialog;

    @Inject
    public StreamTypeViewModel(Context context) {
        this.mContext=context;
        // Must follow the mContext assignment because it reads string arrays from the context's
        // resources.
        initBitrateList();
        // All four colours start as item_text_color; changeStreamTypeStatus later switches the
        // selected stream's colour to white.
        textMainColor=new ObservableField<>(mContext.getResources().getColor(R.color.item_text_color));
        textSubColor=new ObservableField<>(mContext.getResources().getColor(R.color.item_text_color));
        textMobileColor=new ObservableField<>(mContext.getResources().getColor(R.color.item_text_color));
        customStreamColor=new ObservableField<>(mContext.getResources().getColor(R.color.item_text_color));
    }

    private void initBitrateList(){
      // Clearing each list before filling it means a repeated call replaces the entries instead of
      // appending them.
      mainStreamList.clear();
      String[] mainStreamArray=mContext.getResources().getStringArray(R.array.ipc_mainstream_bitrate_arr_sel);
      for (String item:mainStreamArray){
          mainStreamList.add(item);
      }
      subStreamList.clear();
      String[] subStreamArray=mContext.getResources().getStringArray(R.array.ipc_substream_bitrate_arr_sel);
      for(String subStreamitem:subStreamArray){
          subStreamList.add(subStreamitem);
      }
      mobileStreamList.clear();
      String[] thirdStreamArray=mContext.getResources().getStringArray(R.array.ipc_mobilestream_bitrate_arr_sel);
      for(String thirdStreamItem:thirdStreamArray){
          mobileStreamList.add(thirdStreamItem);
      }
    }

    /**
     * 初始化数据
     * @param rsChannel 当前的通道
     */
    public List<MultiItemEntity> initData(RSDevice rsDevice, RSChannel rsChannel, RSDefine.StreamType streamType){
        // mData is cleared rather than replaced, so every call returns the same list instance,
        // which callers and the adapter see refilled.
        mData.clear();
        // If the query returns null or an empty list, no headers are added and an empty mData is
        // returned.
        streamSetModelList=StreamTypeUtil.queryStream(rsDevice,getMessageType(streamType));
        if(streamSetModelList!=null&&streamSetModelList.size()>0){
            channelNo=rsChannel.getModel().getChannelNO();
            // The settings list is indexed by channel number, so channel 3 reads element 3. The
            // headers below are appended as type, resolution, frame rate, bitrate, and the
            // stream-type flags are set before the bitrate header because addBitrateList picks its
            // list from them.
            StreamSetModel streamSetModel=streamSetModelList.get(rsChannel.getModel().getChannelNO());
            //码流类型
            addStreamTypeList(rsChannel,streamType);
            //分辨率设置
            addResolutionList(streamSetModel);
            //帧率设置
            addFrameRateList(streamSetModel);
            //选中当前的码流类型
            changeStreamTypeStatus(streamType);
            //码率设置
            addBitrateList(streamSetModel);
        }
        return  mData;
    }

    /**
     * Maps each stream type to a fixed message code passed to StreamTypeUtil; any other value,
     * including null, yields 0.
     */
    private int getMessageType(RSDefine.StreamType streamType) {
        if (streamType == RSDefine.StreamType.MainStream) {
            return 570;
        } else if (streamType == RSDefine.StreamType.SubStream) {
            return 571;
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            return 572;
        }

        return 0;
    }

    /**
     * 码流类型
     */
    private void addStreamTypeList(RSChannel rsChannel,RSDefine.StreamType streamType){
        // Adds one child per stream the channel supports, in the channel's order. The child equal
        // to streamType is checked, and its label becomes the header's value and stream type; if
        // streamType is not supported, the header gets no value.
        StreamHeadModel headModel0=new StreamHeadModel();
        headModel0.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_STREAM));
        for(RSDefine.StreamType item : rsChannel.getSupportStreams()){
            StreamItemModel childStreamType=null;
            if(item== RSDefine.StreamType.MainStream){
                childStreamType=generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_MAIN),item);
                if(streamType==item) {
                    childStreamType.setChecked(true);
                    headModel0.setTypeValue(childStreamType.getItem());
                    headModel0.setStreamType(item);
                }
            }else if(item== RSDefine.StreamType.SubStream){
                childStreamType=generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_SUB),item);
                if(streamType==item){
                    childStreamType.setChecked(true);
                    headModel0.setTypeValue(childStreamType.getItem());
                    headModel0.setStreamType(item);
                }
            }else if(item== RSDefine.StreamType.MobileStream){
                childStreamType=generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_MOBILE),item);
                if(streamType==item){
                    childStreamType.setChecked(true);
                    headModel0.setTypeValue(childStreamType.getItem());
                    headModel0.setStreamType(item);
                }
            }else{
                // Skipping here keeps the null child of an unknown type out of the header.
                continue;
            }
            headModel0.addSubItem(childStreamType);
        }
        mData.add(headModel0);
    }

    /**
     * 帧率设置
     * @param streamSetModel 当前通道码流model
     */
    private void addFrameRateList( StreamSetModel streamSetModel){
        // The frame rate range depends on the currently set resolution index.
        StreamHeadModel headModel2=new StreamHeadModel();
        headModel2.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RATE));
        headModel2.setFps(streamSetModel.getFps());
        //帧率是根据分辨率的类型来生成的
        int resolutionTypePos=streamSetModel.getResolutionsetIndex();
        // Inclusive range from min to max for that resolution: min 1 and max 25 give children "1"
        // through "25", and fps 15 checks "15" and sets the value "15/25". An fps outside the
        // range checks nothing and leaves the value and max frame rate unset.
        for(int i=streamSetModel.getFrameRateMin().get(resolutionTypePos).getItem();i<=streamSetModel.getFrameRateMax().get(resolutionTypePos).getItem();i++){
            StreamItemModel frameItem=generationFrameRateItem(streamSetModel,resolutionTypePos,i);
            if(streamSetModel.getFps()==i){
                frameItem.setChecked(true);
                headModel2.setTypeValue(frameItem.getItem()+"/"+streamSetModel.getFrameRateMax().get(resolutionTypePos).getItem());
                headModel2.setMaxFramerate(streamSetModel.getFrameRateMax().get(resolutionTypePos).getItem());
            }
            headModel2.addSubItem(frameItem);
        }
        mData.add(headModel2);
    }

    /**
     * 分辨率设置
     * @param streamSetModel 当前通道码流model
     */
    private void addResolutionList( StreamSetModel streamSetModel){

        StreamHeadModel headModel1=new StreamHeadModel();
        headModel1.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RESOLUTION));
        // The header's width and height come from entry 0 of the lists, not from the selected
        // index.
        headModel1.setResolutionHight(streamSetModel.getResolutionHight().get(0).getItem());
        headModel1.setResolutionWidth(streamSetModel.getResolutionWidth().get(0).getItem());
        // The header is appended before its children are built; the children live inside the
        // header, so the order within mData is unaffected.
        mData.add(headModel1);
        for(int i=0;i<streamSetModel.getResolutionWidth().size();i++){
            // Entries with zero width are skipped but i keeps counting, so each child's
            // resolutionsetIndex still matches the device list position: widths 1920, 0, 1280 give
            // children with indices 0 and 2.
            if(0==streamSetModel.getResolutionWidth().get(i).getItem()){
                continue;
            }
            StreamItemModel resolutionItem=generationResolutionItem(streamSetModel,i);
            //如果是当前分辨率选中
            if(streamSetModel.getResolutionsetIndex()==i){
                // Only the child whose index equals the device's resolutionsetIndex is checked and
                // names the header value.
                resolutionItem.setChecked(true);
                headModel1.setTypeValue(resolutionItem.getItem());
            }
            headModel1.addSubItem(resolutionItem);
        }
    }

    /**
     * 码率设置
     * @param streamSetModel 当前通道码流model
     */
    private void addBitrateList(StreamSetModel streamSetModel){
        // When none of the three check flags is set, the header is still added, with no children
        // and no value.
        StreamHeadModel headModel3=new StreamHeadModel();
        headModel3.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_BITRATE));
        //码率是根据分辨率的类型来生成的

        if(isCheckMain.get()){
            // Builds the clamped header bitrate and the mask-filtered children, then marks the
            // child that matches.
            headModel3=generationBitRateHeadAndItem(mainStreamList,streamSetModel,headModel3);
            headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,mainStreamList);
        }else if(isCheckSub.get()){
            headModel3=generationBitRateHeadAndItem(subStreamList,streamSetModel,headModel3);
            headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,subStreamList);
        }else if(isCheckMobile.get()){
            headModel3=generationBitRateHeadAndItem(mobileStreamList,streamSetModel,headModel3);
            headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,mobileStreamList);
        }
        mData.add(headModel3);
    }

    /**
     * Checks one bitrate child against the header bitrate. Example with children 256, 512, 1024: a
     * header value of 512 skips index 0 and checks 512 ("512k"); 100 checks the first child
     * ("256k"); 2048, or a device index not below the list size, checks the last child ("1024k");
     * 600 matches no child and nothing is checked. An empty child list returns the header
     * unchanged.
     */
    private StreamHeadModel setHeadModelParam(List<StreamItemModel> mSubItems,StreamHeadModel headModel3,StreamSetModel streamSetModel,ArrayList<String> streamList){
        if(mSubItems==null||mSubItems.size()<=0){
            return headModel3;
        }
        // mSubItems is the header's own child list, so getSubItem(i) refers to the same element as
        // mSubItems.get(i).
        int maxIndex=mSubItems.size()-1;
        for(int i=0;i<mSubItems.size();i++){
            // The first branch applies only while the header bitrate is below the last child and
            // the device index is inside the list; otherwise the last child is chosen at once.
            if((headModel3.getBitrate()<Integer.valueOf(mSubItems.get(maxIndex).getItem()))&&streamSetModel.getBitrate()<streamList.size()){
                if(headModel3.getBitrate()<=Integer.valueOf(mSubItems.get(0).getItem())){
                    headModel3.getSubItem(0).setChecked(true);
                    headModel3.setTypeValue(headModel3.getSubItem(0).getItem()+"k");
                    break;
                }
                if(headModel3.getBitrate()==Integer.valueOf(mSubItems.get(i).getItem())) {
                    headModel3.getSubItem(i).setChecked(true);
                    headModel3.setTypeValue(headModel3.getSubItem(i).getItem() + "k");
                    break;
                }
            }else{
                headModel3.getSubItem(maxIndex).setChecked(true);
                headModel3.setTypeValue(headModel3.getSubItem(maxIndex).getItem()+"k");
                break;
            }
        }
        return headModel3;
    }

    /**
     * save reads the edited list and stream type from this adapter, so it must be set before save
     * is called.
     */
    public void setStreamTypeAdapter(ExpandableStreamTypeAdapter adapter){
        this.mAdapter=adapter;
    }

    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel){
        // A null view model leaves all state unchanged.
        if(liveVideoViewViewModel==null){
            return;
        }
        isShowCustomView.set(false);
        // Registers the live view model as StreamTypeUtil's interface; mStreamTypeUtil must
        // already be injected at this point.
        mStreamTypeUtil.setiInsterface(liveVideoViewViewModel);
        if(liveVideoViewViewModel.getRsChannel()!=null){
            mRSChannel=liveVideoViewViewModel.getRsChannel();
            mRSDevice=liveVideoViewViewModel.getRsChannel().getmDevice();
            //码流类型设置
            refreshStreamType(mRSChannel.getSupportStreams());
            //是否显示自定义码流按钮
            showCustomBtn(mRSChannel.isSupportCustomStream());
            // Only the displayed selection is synced to the channel's current stream; nothing is
            // sent to the device.
            onStreamTypeSelected(mRSChannel.streamTypeObservable.get());
        }
    }

    /**
     * 刷新自定义的当前码流item的数据
     *
     */
    private void refreshCustomList(){
        // Both setLiveVideoViewViewModel with a channel and injection must have happened,
        // otherwise this only logs.
        if(mRSDevice==null||mStreamTypeUtil==null||mRSChannel==null){
            LogUtils.e(TAG,"mRSChannel is null");
            return;
        }
        // If no check flag is set, mData is not rebuilt, but the event below still posts the
        // previous settings list.
        if(isCheckMain.get()){
            initData(mRSDevice,mRSChannel, RSDefine.StreamType.MainStream);
        }else if(isCheckSub.get()){
            initData(mRSDevice,mRSChannel, RSDefine.StreamType.SubStream);
        }else if(isCheckMobile.get()){
            initData(mRSDevice,mRSChannel, RSDefine.StreamType.MobileStream);
        }
        // Posts the stream-set list from the last query, which may be null, with code 17 on the
        // default EventBus.
        EventBus.getDefault().post(new StreamViewModelEvent(17,streamSetModelList));
    }

    /**
     * 刷新码流类型，只显示通道支持的码流
     */
    public void refreshStreamType(List<RSDefine.StreamType> supportStreams) {
        //先把数据都隐藏
        isShowMain.set(false);
        isShowSub.set(false);
        isShowMobile.set(false);
        // An empty list leaves all three hidden; duplicate or unknown types change nothing
        // further.
        for(RSDefine.StreamType item: supportStreams){
            if(item== RSDefine.StreamType.MainStream){
                isShowMain.set(true);
            }else if(item== RSDefine.StreamType.SubStream){
                isShowSub.set(true);
            }else if(item== RSDefine.StreamType.MobileStream){
                isShowMobile.set(true);
            }
        }
    }

    /**
     * 码流类型选中状态
     */
    private void onStreamTypeSelected(RSDefine.StreamType streamType){
        // Unlike the click methods, this only updates flags and colours and never calls
        // StreamTypeUtil.
        changeStreamTypeStatus(streamType);
    }


    /**
     * The selected stream gets white text and the other two item_text_color; a null or unknown
     * type changes no state.
     */
    private void changeStreamTypeStatus(RSDefine.StreamType streamType){
        if(RSDefine.StreamType.MainStream==streamType){
            isCheckMain.set(true);
            isCheckSub.set(false);
            isCheckMobile.set(false);
            textMainColor.set(mContext.getResources().getColor(R.color.white));
            textSubColor.set(mContext.getResources().getColor(R.color.item_text_color));
            textMobileColor.set(mContext.getResources().getColor(R.color.item_text_color));
        }else if(RSDefine.StreamType.SubStream==streamType){
            isCheckMain.set(false);
            isCheckSub.set(true);
            isCheckMobile.set(false);
            textMainColor.set(mContext.getResources().getColor(R.color.item_text_color));
            textSubColor.set(mContext.getResources().getColor(R.color.white));
            textMobileColor.set(mContext.getResources().getColor(R.color.item_text_color));
        }else if(RSDefine.StreamType.MobileStream==streamType){
            isCheckMain.set(false);
            isCheckSub.set(false);
            isCheckMobile.set(true);
            textMainColor.set(mContext.getResources().getColor(R.color.item_text_color));
            textSubColor.set(mContext.getResources().getColor(R.color.item_text_color));
            textMobileColor.set(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * A JSONException is only printed, so the flags set before this call stay changed even if the
     * request was not built.
     */
    private void changeStreamType(RSDefine.StreamType streamType){
        if(mStreamTypeUtil==null){
            return;
        }
        try {
            mStreamTypeUtil.changeStreamType(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 码流类型的item
     */
    private StreamItemModel generationStreamTypeItem(String StreamTypeName,RSDefine.StreamType streamType){
        // Type and parent position 0 tie these children to the stream-type header at index 0 of
        // mData.
        StreamItemModel item0=new StreamItemModel();
        item0.setItem(StreamTypeName);
        item0.setParentPos(0);
        item0.setType(0);
        item0.setStreamType(streamType);
        return item0;
    }

    /**
     * 分辨率的item
     * @param position 当前列表的pos
     */
    private StreamItemModel generationResolutionItem(StreamSetModel streamSetModel,int position){
        // The label joins width and height, for example "1920 x 1080"; the stored position lets a
        // selection map back to the device's resolution index.
        StreamItemModel item1=new StreamItemModel();
        item1.setResolutionWidth(streamSetModel.getResolutionWidth().get(position).getItem());
        item1.setResolutionHight(streamSetModel.getResolutionHight().get(position).getItem());
        item1.setResolutionsetIndex(position);
        item1.setItem(""+item1.getResolutionWidth()+" x "+item1.getResolutionHight());
        item1.setParentPos(1);
        item1.setType(1);
        return item1;
    }

    /**
     * 帧率的item
     */
    private StreamItemModel generationFrameRateItem( StreamSetModel streamSetModel,int resolutionTypePos,int frameItem){
        // Carries the max frame rate so changeFrameBitRateList can build the "fps/max" header
        // value from the item alone.
        StreamItemModel item2=new StreamItemModel();
        item2.setItem(frameItem+"");
        item2.setParentPos(2);
        item2.setType(2);
        item2.setMaxFramerate(streamSetModel.getFrameRateMax().get(resolutionTypePos).getItem());
        return item2;
    }

    /**
     * 码率的head和item
     * @param streamList 对应的主码流、子码流、移动流的码率范围
     */
    private StreamHeadModel generationBitRateHeadAndItem(List<String> streamList, StreamSetModel streamSetModel, StreamHeadModel headModel3){
        // The device bitrate is an index into streamList and is clamped: with list 512, 1024,
        // 2048, an index of 5 gives 2048 and "2048k", an index of -1 gives 512, and an index of 1
        // gives 1024.
        if(streamSetModel.getBitrate()>=streamList.size()){
            headModel3.setBitrate(Integer.valueOf(streamList.get(streamList.size()-1)));
            headModel3.setTypeValue(streamList.get(streamList.size()-1)+"k");
        }else if(streamSetModel.getBitrate()<0){
            headModel3.setBitrate(Integer.valueOf(streamList.get(0)));
            headModel3.setTypeValue(streamList.get(0)+"k");
        }else{
            headModel3.setBitrate(Integer.valueOf(streamList.get(streamSetModel.getBitrate())));
            headModel3.setTypeValue(streamList.get(streamSetModel.getBitrate())+"k");
        }
        for(int i=0;i<streamList.size();i++){
            // The range value for the current resolution is a bit mask where bit i includes
            // streamList entry i; a mask of 0b101 keeps entries 0 and 2.
            if(0==((streamSetModel.getBitrateRange().get(streamSetModel.getResolutionsetIndex()).getItem()>>i)&0x01)){
                continue;
            }
            StreamItemModel bitRateItem=generationBitRateItem(streamList.get(i));
            headModel3.addSubItem(bitRateItem);
        }
        if(headModel3.getSubItems()!=null&&headModel3.getSubItems().size()>0){
            // The order comes from StreamItemComparator, and setHeadModelParam treats the first
            // and last children as the bounds.
            Collections.sort(headModel3.getSubItems(),mStreamItemComparator);
        }
        return headModel3;
    }

    /**
     * 改变帧率和码率列表值
     * @param resolutionTypePos 分辨率类型
     */
    public List<MultiItemEntity> changeFrameBitRateList(List<StreamSetModel> streamSetModelList, int resolutionTypePos, RSDefine.StreamType streamType){
        // Requires initData to have filled all four headers; with fewer, get throws
        // IndexOutOfBoundsException.
        if(mData.get(2) instanceof StreamHeadModel){
            // Reads the passed list, not the stored one, at the stored channel number, and uses
            // the new resolution index instead of the model's resolutionsetIndex.
            StreamSetModel streamSetModel=streamSetModelList.get(channelNo);
            StreamHeadModel headModel2=(StreamHeadModel)mData.get(2);
            headModel2.getSubItems().clear();
            //改变帧率
            headModel2.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RATE));
            headModel2.setFps(streamSetModelList.get(channelNo).getFps());
            // Same inclusive min-to-max loop as addFrameRateList, with the header value taken from
            // the item's stored max.
            for(int i=streamSetModel.getFrameRateMin().get(resolutionTypePos).getItem();i<=streamSetModel.getFrameRateMax().get(resolutionTypePos).getItem();i++){
                StreamItemModel frameItem=generationFrameRateItem(streamSetModel,resolutionTypePos,i);
                if(streamSetModel.getFps()==i){
                    frameItem.setChecked(true);
                    headModel2.setTypeValue(frameItem.getItem()+"/"+frameItem.getMaxFramerate());
                    headModel2.setMaxFramerate(frameItem.getMaxFramerate());
                }
                headModel2.addSubItem(frameItem);
            }
        }

        // The header's bitrate field is not reset here, so setHeadModelParam compares the bitrate
        // left from the last build against the new children.
        if(mData.get(3) instanceof StreamHeadModel){
            StreamSetModel streamSetModel=streamSetModelList.get(channelNo);
            StreamHeadModel headModel3=(StreamHeadModel)mData.get(3);
            headModel3.getSubItems().clear();
            headModel3.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_BITRATE));
            headModel3.setFps(streamSetModelList.get(channelNo).getFps());
            // Unlike addBitrateList, the list is chosen from the streamType argument rather than
            // the check flags.
            if(streamType==RSDefine.StreamType.MainStream){
                headModel3=changeBitRateHeadModel(mainStreamList,streamSetModel,resolutionTypePos,headModel3);
                headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,mainStreamList);
            }else if(streamType==RSDefine.StreamType.SubStream){
                headModel3=changeBitRateHeadModel(subStreamList,streamSetModel,resolutionTypePos,headModel3);
                headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,subStreamList);
            }else if(streamType==RSDefine.StreamType.MobileStream){
                headModel3=changeBitRateHeadModel(mobileStreamList,streamSetModel,resolutionTypePos,headModel3);
                headModel3=setHeadModelParam(headModel3.getSubItems(),headModel3,streamSetModel,mobileStreamList);
            }
        }
        return  mData;
    }

    /**
     * 根据分辨率类型，重新设置对应的码率列表
     */
    private StreamHeadModel changeBitRateHeadModel(List<String> list,StreamSetModel streamSetModel,int position,StreamHeadModel headModel){
        // Uses the same bit-mask filter as generationBitRateHeadAndItem but for the given
        // resolution position, and leaves the header's bitrate and value untouched.
        for(int i=0;i<list.size();i++){
            if(0==((streamSetModel.getBitrateRange().get(position).getItem()>>i)&0x01)){
                continue;
            }
            StreamItemModel bitRateItem=generationBitRateItem(list.get(i));
            headModel.addSubItem(bitRateItem);
        }
        if(headModel.getSubItems()!=null&&headModel.getSubItems().size()>0){
            Collections.sort(headModel.getSubItems(),mStreamItemComparator);
        }
        return headModel;
    }

    /**
     * Parent position 3 ties these children to the bitrate header at index 3.
     */
    private StreamItemModel generationBitRateItem(String bitRate){
        StreamItemModel item3=new StreamItemModel();
        item3.setType(3);
        item3.setItem(bitRate);
        item3.setParentPos(3);
        return item3;
    }


    public int getChannelNo(){
        return channelNo;
    }

    /**
     * Returns the live list, which later calls to initData and changeFrameBitRateList mutate in
     * place.
     */
    public List<MultiItemEntity> getData() {
        return mData;
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return streamSetModelList;
    }

    public RSChannel getRSChannel() {
        return mRSChannel;
    }

    public RSDevice getRSDevice() {
        return mRSDevice;
    }



    /**
     * Flags and colours change first, so the panel shows the new stream even if the request below
     * fails.
     */
    public void clickMainStream(){
        changeStreamTypeStatus(RSDefine.StreamType.MainStream);
        changeStreamType(RSDefine.StreamType.MainStream);
    }

    public void clickSubStream(){
        changeStreamTypeStatus(RSDefine.StreamType.SubStream);
        changeStreamType(RSDefine.StreamType.SubStream);
    }

    public void clickMobileStream(){
        changeStreamTypeStatus(RSDefine.StreamType.MobileStream);
        changeStreamType(RSDefine.StreamType.MobileStream);
    }

    public void clickCustom(){
        // Shows the custom view first, then rebuilds the list from the device.
        isShowCustomView.set(true);
        refreshCustomList();
    }

    /**
     * 自定义按钮是否显示
     */
    private void showCustomBtn(boolean isShow){
        isShowCustomBtn.set(isShow);
    }

    /**
     * mAdapter must be set. The call returns early when the adapter's list is null or empty;
     * otherwise it sets bit rate mode 0 on the current channel's entry before serializing the
     * whole list.
     */
    public void save(){
        if(mAdapter.getStreamSetModelList()==null||mAdapter.getStreamSetModelList().size()<=0){
            return;
        }
        showLoadingDialog();
        mAdapter.getStreamSetModelList().get(channelNo).setBitRateMode(0);
        int messageType=getMessageType(mAdapter.getStreamType());
        String requestString=new Gson().toJson(mAdapter.getStreamSetModelList());
        setCustomStreamParameter(mRSDevice,messageType,requestString, mAdapter.getStreamType());
        // Runs right away, before the device replies, so the selection reflects the saved stream
        // even while the request is pending.
        onStreamTypeSelected(mAdapter.getStreamType());
    }

    /**
     * 加载中对话框
     */
    private void showLoadingDialog() {
        // The dialog is non-cancelable, so the user cannot dismiss it while a save is running.
        if(waitDialog==null){
            waitDialog = new ProgressDialog(mContext);
            waitDialog.setCancelable(false);
        }
        waitDialog.show();
    }


    /**
     * Emits one value, the result code of setStream, computed on an IO thread and delivered on the
     * main thread; an exception thrown in subscribe reaches onError instead.
     */
    private void setCustomStreamParameter(final RSDevice rsDevice, final int MessageType, final String requestString,final RSDefine.StreamType streamType) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                e.onNext(StreamTypeUtil.setStream(rsDevice, MessageType, requestString).getValue());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer res) {
                        dismissLoadingDialog();
                        // A result of 0 counts as success: the selection is applied and the stream
                        // type is sent; any other code only shows the failure toast.
                        if(res==0){
                            changeStreamTypeStatus(streamType);
                            changeStreamType(streamType);
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        }else{
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * A dialog that exists but is not showing is kept for reuse; a showing one is dismissed and
     * dropped.
     */
    private void dismissLoadingDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
                this.waitDialog = null;
            }
        }
    }
}
