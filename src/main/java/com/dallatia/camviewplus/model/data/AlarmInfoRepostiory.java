/*
 * Keeps an in-memory, newest-first list of alarm records mirrored from the greenDAO AlarmInfoModel
 * table, exposed through a singleton enum. Each reload reads the table on an io thread, wraps each
 * row in an RSAlarmInfo, and replaces and re-sorts the list on the Android main thread. Some
 * changes edit the list and the database together, while others write only to the database and
 * rely on that asynchronous reload to refresh the list. Most changes end by recounting unselected
 * entries into obserUnselectedCount, and some also call the registered DataChangeNotify.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum AlarmInfoRepostiory implements DataSource<RSAlarmInfo> {

    INSTANCE;
    private final static String TAG = AlarmInfoRepostiory.class.getSimpleName();
    public DataChangeNotify dataChangeNotify;
    /**
     * Bindable count of entries whose model is not selected, recomputed in full by
     * updateUnSelectedCount rather than adjusted step by step.
     */
    public ObservableField<Integer> obserUnselectedCount = new ObservableField<>(0);
    private List<RSAlarmInfo> models = new ArrayList<>();
    /**
     * Sorts by getNowTime descending, so index 0 is the newest alarm and the tail holds the
     * oldest; for nowTime 200 and 100, compare returns 100 - 200 = -100, putting 200 first.
     */
    Comparator<RSAlarmInfo> comparator = new Comparator<RSAlarmInfo>() {
        @Override
        public int compare(RSAlarmInfo o1, RSAlarmInfo o2) {
            return (int) (o2.getAlarmInfoModel().getNowTime() - o1.getAlarmInfoModel().getNowTime());
        }
    };

    ObservableOnSubscribe<List<AlarmInfoModel>> mObservable = new ObservableOnSubscribe<List<AlarmInfoModel>>() {
        @Override
        public void subscribe(ObservableEmitter<List<AlarmInfoModel>> e) throws Exception {
            e.onNext(GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll());
        }
    };

    Function<List<AlarmInfoModel>, List<RSAlarmInfo>>  mFunction= new Function<List<AlarmInfoModel>, List<RSAlarmInfo>>() {
        @Override
        public List<RSAlarmInfo> apply(List<AlarmInfoModel> alarmInfoModels) throws Exception {
            List<RSAlarmInfo> rsAlarmInfos = new ArrayList<>();
            for (AlarmInfoModel alarmInfoModel : alarmInfoModels) {
                rsAlarmInfos.add(new RSAlarmInfo(alarmInfoModel));
            }
            return rsAlarmInfos;
        }
    };

    /**
     * Runs on the main thread, replaces the list contents and recounts; it does not call
     * dataChangeNotify.
     */
    Consumer<List<RSAlarmInfo>> mConsumer = new Consumer<List<RSAlarmInfo>>() {
        @Override
        public void accept(List<RSAlarmInfo> rsAlarmInfos) throws Exception {
            setList(rsAlarmInfos);
            LogUtils.e(TAG, "================>>loadAllAlarmInfoMode ");
            updateUnSelectedCount();
        }
    };

    /**
     * The enum constructor runs on first access to INSTANCE, so the database helper must be usable
     * by then; the list stays empty until the background load delivers.
     */
    AlarmInfoRepostiory() {
        loadAllAlarmInfoMode();
    }

    /**
     * Cuts the list down to its first 299 entries and deletes each removed record from the
     * database; walking from the end keeps the indices still to visit valid after each remove.
     */
    private void deleteRSAlarmInfo() {
        if (models != null) {
            for (int i = models.size() - 1; i >= 299; i--) {
                LogUtils.e("alarm","====delete alarm index:" + i);
                RSAlarmInfo alarmInfo = models.remove(i);
                GreenDaoHelper.getAlarmInfoModelDao().delete(alarmInfo.getAlarmInfoModel());
            }
            updateUnSelectedCount();
        }
    }

    /**
     * Deletes only the row; getList may still show the record until the asynchronous reload
     * finishes.
     */
    public void deleteRSAlarmInfo(RSAlarmInfo rsAlarmInfo) {
        GreenDaoHelper.getAlarmInfoModelDao().delete(rsAlarmInfo.getAlarmInfoModel());
        loadAllAlarmInfoMode();
    }

    /**
     * An out-of-range index deletes nothing, yet the unselected count is still recomputed.
     */
    public void deleteRSAlarmInfo(int index) {
        if (models != null) {
            if (index >= 0 && index < models.size()) {
                RSAlarmInfo alarmInfo = models.remove(index);
                GreenDaoHelper.getAlarmInfoModelDao().delete(alarmInfo.getAlarmInfoModel());
            }

            updateUnSelectedCount();
        }
    }

    public void deleteAll() {
        if (models != null) {
            models.clear();
        }

        GreenDaoHelper.getAlarmInfoModelDao().deleteAll();
        updateUnSelectedCount();
    }

    public interface DataChangeNotify {
        void changeNotify();
    }

    @Override
    public List<RSAlarmInfo> getList() {
        return models;
    }

    public int getListSize() {
        return models == null ? 0 : models.size();
    }

    public void setDataChangeNotify(DataChangeNotify dataChangeNotify) {
        this.dataChangeNotify = dataChangeNotify;
    }

    /**
     * insert a AlarmInfo
     */
    public void insertRSAlarmInfo(RSAlarmInfo rsAlarmInfo) {
        if (rsAlarmInfo != null) {
            // With 300 entries, trimming drops index 299 onward, leaving 299, and the add below
            // brings it back to 300, so the list holds at most 300 entries after any insert.
            if (models.size() > 299) {
                deleteRSAlarmInfo();
            }
            GreenDaoHelper.getDaoSession().insert(rsAlarmInfo.getAlarmInfoModel());
            models.add(rsAlarmInfo);
            Collections.sort(models, comparator);

            // The listener call is scheduled onto the main thread through a one-item Observable
            // instead of being made inline.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((n) -> {
                        if (dataChangeNotify != null) {
                            dataChangeNotify.changeNotify();
                        }
                    });
            updateUnSelectedCount();
        }
    }

    @Override
    public void setList(List<RSAlarmInfo> list) {
        // Clears and refills the same list object instead of replacing it, so a list earlier
        // returned by getList sees the new contents.
        models.clear();
        models.addAll(list);
        Collections.sort(models, comparator);
    }

    public void checkAllRSAlarmInfo(boolean check) {
        List<AlarmInfoModel> alarmInfoModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            RSAlarmInfo model = models.get(i);
            model.updateSeleted(check);
            alarmInfoModels.add(model.getAlarmInfoModel());
        }

        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
        GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().updateInTx(alarmInfoModels);
        updateUnSelectedCount();
    }

    /**
     * Calls equals on each stored push ID, so every stored model needs a non-null one here;
     * matching rows are saved one by one, then the whole list is reloaded asynchronously.
     */
    public void updateDeviceNameOfAlarmInfo(String deviceName, String pushID) {
        for (RSAlarmInfo alarmInfo : models) {
            if (alarmInfo.getAlarmInfoModel().getPushID().equals(pushID)) {
                alarmInfo.getAlarmInfoModel().setDeviceName(deviceName);
                GreenDaoHelper.getDaoSession().update(alarmInfo.getAlarmInfoModel());
            }
        }
        loadAllAlarmInfoMode();
    }

    public void updateRSAlarmInfo(int index, boolean check) {
        if (index >= 0 && index < models.size()) {
            RSAlarmInfo model = models.get(index);
            model.updateSeleted(check);
            GreenDaoHelper.getDaoSession().update(model.getAlarmInfoModel());
            updateUnSelectedCount();
        }

        // The listener is notified even when the index was out of range and nothing changed.
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }

    }

    public void updateRSAlarmInfo(RSAlarmInfo rsAlarmInfo) {
        GreenDaoHelper.getDaoSession().update(rsAlarmInfo.getAlarmInfoModel());
        loadAllAlarmInfoMode();
    }

    private void loadAllAlarmInfoMode() {
        Observable.create(mObservable)
                .map(mFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mConsumer);
    }

    /**
     * Skips null entries; for three entries of which one is selected, the count set is 2.
     */
    private void updateUnSelectedCount() {
        int unSelectedCount = 0;
        if (models != null) {
            for (RSAlarmInfo model : models) {
                if (model != null && !model.getAlarmInfoModel().getSelected()) {
                    unSelectedCount ++;
                }
            }
        }

        LogUtils.e(TAG,"===============>> unSelectedCount: " + unSelectedCount);
        obserUnselectedCount.set(unSelectedCount);
    }
}
