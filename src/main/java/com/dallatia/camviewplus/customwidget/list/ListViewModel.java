/*
 * Holds the list screen's state for one activity: an observable item list, the registered row
 * layouts, a title LiveData and an OnListViewListener. Item models report clicks by position
 * through OnItemClickCallback. The ViewModel looks the item up in its list and forwards the item
 * itself to the listener, doing nothing when no listener is set. Layouts and title are created
 * lazily on first access.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.LayoutRes;
import android.util.Log;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class ListViewModel extends LifecycleViewModel implements OnItemClickCallback{

    /**
     * Created on demand by getLayouts, so read it only through that getter.
     */
    private List<Integer> layouts;
    private OnListViewListener mOnListViewListener;
    /**
     * Final, so the list that getDatas returns stays valid; setData changes its contents in place.
     */
    private final ObservableList<MultiItemData> dataList = new ObservableArrayList<>();
    /**
     * Created on demand by getTitle.
     */
    private MutableLiveData<String> titleDate;

    public ListViewModel() {
        Log.e("TAG","ListViewModel");
    }

    public void setData(List<MultiItemData> dataList) {
        // The old items are cleared first, so a null argument makes addAll throw after the list is
        // already empty.
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public void addLayout(@LayoutRes int layout){
        // Duplicates are ignored: adding the same layout id twice leaves one entry.
        if (!getLayouts().contains(layout)) {
            getLayouts().add(layout);
        }
    }

    public void setLayouts(List<Integer> layouts) {
        // Replaces the contents but keeps the same list object.
        getLayouts().clear();
        getLayouts().addAll(layouts);
    }

    public List<Integer> getLayouts() {
        if (layouts == null) {
            layouts = new ArrayList<>();
        }
        return layouts;
    }

    public void setTitle(String title) {
        getTitle().setValue(title);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the current item list; a position outside it makes get throw.
        if (mOnListViewListener != null){
            mOnListViewListener.onItemClick(getDatas().get(position));
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
        if (mOnListViewListener != null){
            mOnListViewListener.onChecked(getDatas().get(position));
        }
    }

    @Override
    public void onSwitchCompatClick(int position) {
        if (mOnListViewListener != null){
            mOnListViewListener.onSwich(getDatas().get(position));
        }
    }

    public void setOnListViewListener(OnListViewListener onListViewListener) {
        this.mOnListViewListener = onListViewListener;
    }

    public boolean doSave() {
        // Returns false when no listener is set; otherwise the listener decides, and its default
        // onSave also returns false.
        return mOnListViewListener != null && mOnListViewListener.onSave(getDatas());
    }

    public MutableLiveData<String> getTitle() {
        if (titleDate == null){
            titleDate = new MutableLiveData<>();
        }
        return titleDate;
    }

    public ObservableList<MultiItemData> getDatas() {
        return dataList;
    }

    /**
     * Every hook has a do-nothing or false default, so callers override only the events they need.
     */
    public static abstract class OnListViewListener{
        public void onChecked(MultiItemData item){}

        public void onItemClick(MultiItemData item){}

        public boolean onSwich(MultiItemData item) {
            return false;
        }

        public boolean onSave(List<MultiItemData> datas) {
            return false;
        }
    }

}
