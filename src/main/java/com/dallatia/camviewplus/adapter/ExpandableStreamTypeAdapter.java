/*
 * Drives a two-level recycler list for choosing a channel's stream settings. Level-0 rows are
 * StreamHeadModel headers that show a setting name and its current value. Level-1 rows are
 * StreamItemModel options with a check box. Tapping a header toggles it and collapses every other
 * header. Tapping an unchecked option checks it, unchecks its siblings, writes the choice into the
 * header's value, updates the StreamSetModel at channelNo, posts a StreamViewModelEvent for two
 * option types and collapses the header; the stream set list, channel number and bitrate lists
 * must therefore be set through the setters before options are tapped.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamViewModelEvent;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableStreamTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ExpandableStreamTypeAdapter.StreamViewHolder> {

    /**
     * View type keys: headers are level 0 and options are level 1, and the constructor maps each
     * to its own layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Bitrate labels for each stream type. An option's position in the matching list is the
     * bitrate index stored in the stream set.
     */
    private ArrayList<String> mainStreamBitList = new ArrayList<>();
    private ArrayList<String> subStreamBitList = new ArrayList<>();
    private ArrayList<String> mobileStreamBitList = new ArrayList<>();

    /**
     * Per-channel settings, indexed by channelNo when an option is picked, so the list must be set
     * and must hold an entry at channelNo by then.
     */
    private List<StreamSetModel> mStreamSetModelList = null;
    private int channelNo;
    /**
     * The stream type used for the bitrate lookup. It starts as main stream and then follows the
     * last bound header that carries a type, or the option chosen under the header at position 0.
     */
    private RSDefine.StreamType streamType = RSDefine.StreamType.MainStream;

    public ExpandableStreamTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_stream_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_stream_item);
    }
    public static class StreamViewHolder extends BaseViewHolder{
        public StreamViewHolder(View view) {
            super(view);
        }
        /**
         * Reads the binding stored in the item view's tag under the data-binding key; it returns
         * whatever, if anything, was stored there.
         */
        public ViewDataBinding getBinding(){
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }



    @Override
    protected void convert(final StreamViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final StreamHeadModel streamHeadModel = (StreamHeadModel) item;
                helper.getView(R.id.layout_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because rows shift
                        // as headers expand and collapse.
                        int pos = helper.getAdapterPosition();
                        if (streamHeadModel.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }

                        // keep only one head expanded at a time
                        for (int i=0; i<mData.size(); i++){
                            // Indices are read from mData after the tapped header has expanded or
                            // collapsed, so they already include any option rows it inserted or
                            // removed.
                            if (mData.get(i) != streamHeadModel && mData.get(i) instanceof StreamHeadModel)
                                if (((StreamHeadModel)mData.get(i)).isExpanded())
                                collapse(i, false);
                        }
                    }
                });
                ((TextView) helper.getView(R.id.tv_stream_head)).setText(streamHeadModel.getTypeName());
                ((TextView) helper.getView(R.id.tv_stream_head_value)).setText(streamHeadModel.getTypeValue());

                // Binding any header that has a stream type overwrites the adapter-wide
                // streamType, so the last such header bound wins.
                if (streamHeadModel.getStreamType() != null)
                    streamType = streamHeadModel.getStreamType();

                break;
            case TYPE_LEVEL_1:
                final StreamItemModel streamItemModel = (StreamItemModel)item;
                ((TextView)helper.getView(R.id.tv_stream_item)).setText(streamItemModel.getItem());
                CheckBox checkBox = helper.getView(R.id.cb_select);
                // The checked state is shown only by swapping the button drawable.
                checkBox.setButtonDrawable(streamItemModel.isChecked() ? R.drawable.ic_selected_on_green : R.drawable.ic_unselected);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an option that is already checked does nothing, so an option
                        // cannot be unchecked directly.
                        if (!streamItemModel.isChecked()) {
                            streamItemModel.setChecked(true);

                            // The option's parent position is used as an index into the whole data
                            // list, and the header is updated only if that entry really is a
                            // header.
                            if (mData.get(streamItemModel.getParentPos()) instanceof StreamHeadModel) {
                                StreamHeadModel streamHeadModel = (StreamHeadModel) mData.get(streamItemModel.getParentPos());

                                // The header's value text depends on which header this is.
                                // Position 0 also switches streamType, position 2 appends the
                                // option's max frame rate after a slash, and position 3 appends k,
                                // so option 512 shows 512k.
                                switch (streamItemModel.getParentPos()) {
                                    case 0:
                                        streamType = streamItemModel.getStreamType();
                                        streamHeadModel.setTypeValue(streamItemModel.getItem());
                                        break;
                                    case 1:
                                        streamHeadModel.setTypeValue(streamItemModel.getItem());
                                        break;
                                    case 2:
                                        streamHeadModel.setTypeValue(streamItemModel.getItem()+"/"+streamItemModel.getMaxFramerate());
                                        break;
                                    case 3:
                                        streamHeadModel.setTypeValue(streamItemModel.getItem()+"k");
                                        break;
                                    default:
                                        break;
                                }
                                // Single choice: every other option under the same header is
                                // unchecked.
                                for (int i=0; i<streamHeadModel.getSubItems().size(); i++){
                                    if (streamHeadModel.getSubItems().get(i) != streamItemModel)
                                        streamHeadModel.getSubItems().get(i).setChecked(false);
                                }

                                // Type 1 stores the resolution index and posts the updated list
                                // with it. Type 2 parses the label as the fps, and a non-numeric
                                // label makes Integer.valueOf throw. Type 3 stores the label's
                                // index for the current streamType. Type 0 only posts an event.
                                switch (streamItemModel.getType()) {
                                    case 0:
                                        EventBus.getDefault().post(new StreamViewModelEvent(18));
                                        break;
                                    case 1:
                                        mStreamSetModelList.get(channelNo).setResolutionsetIndex(streamItemModel.getResolutionsetIndex());
                                        EventBus.getDefault().post(new StreamViewModelEvent(19,mStreamSetModelList,Integer.valueOf(streamItemModel.getResolutionsetIndex())));
                                        break;
                                    case 2:
                                        mStreamSetModelList.get(channelNo).setFps(Integer.valueOf(streamItemModel.getItem()));
                                        break;
                                    case 3:
                                        mStreamSetModelList.get(channelNo).setBitrate(getBitrateIndex(streamType,streamItemModel.getItem()));
                                        break;
                                }
                            }
                            // The header collapses after a choice, and the whole list is redrawn
                            // so sibling check boxes and the header value refresh.
                            collapse(streamItemModel.getParentPos(),false);
                            ExpandableStreamTypeAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                break;

        }


    }

    /**
     * Linear search for the label in the list for the given stream type, returning its position;
     * for example, 2048 in [512, 1024, 2048] gives 2. A missing label, or any other stream type,
     * also yields 0, the same result as a match on the first entry.
     */
    private int getBitrateIndex(RSDefine.StreamType streamType, String bitrate) {
        if (streamType == RSDefine.StreamType.MainStream) {
            if (mainStreamBitList != null) {
                for (int i = 0 ; i<mainStreamBitList.size(); i++) {
                    if (bitrate.equals(mainStreamBitList.get(i))) {
                        return i;
                    }
                }
            }
        } else if (streamType == RSDefine.StreamType.SubStream) {
            for (int i = 0 ; i<subStreamBitList.size(); i++) {
                if (bitrate.equals(subStreamBitList.get(i))) {
                    return i;
                }
            }
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            for (int i = 0 ; i<mobileStreamBitList.size(); i++) {
                if (bitrate.equals(mobileStreamBitList.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * These setters store the caller's list instance itself; getBitrateIndex reads them at click
     * time.
     */
    public void setMainStreamBitList(ArrayList<String> list) {
        mainStreamBitList = list;
    }

    public void setSubStreamBitList(ArrayList<String> list) {
        subStreamBitList = list;
    }

    public void setMobileStreamBitList(ArrayList<String> list) {
        mobileStreamBitList = list;
    }

    public void setChannelNo (int channelNo) {
        this.channelNo = channelNo;
    }

    public void setStreamSetModelList(List<StreamSetModel> streamSetModelList) {
        mStreamSetModelList = streamSetModelList;
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return mStreamSetModelList;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }
}
