/*
 * Builds one DevicePushViewModel per device in DeviceRepostiory and relays push-related RxBus
 * events to the screen as Intents posted through updateObservable. The device list is built once
 * in the Context constructor, after which an InitDataFinished intent is posted. While subscribed,
 * StartProcessDevicePush, EndProcessDevicePush and ShowToast events are mapped to ShowProgressBar,
 * DisMissProgressBar and ShowToast actions. onResume opens the bus subscription and onStop
 * disposes it.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;

import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationViewModel {

    private static final String TAG = "b";

    public DeviceRepostiory repository = DeviceRepostiory.INSTANCE;
    /**
     * Filled in the same order as repository.getList() during construction; EndProcessDevicePush
     * handling relies on that order to pair each device with its view model by index.
     */
    public List<DevicePushViewModel> devicePushViewModels = new ArrayList<>();
    private Context context;
    public UIUpdateObservable updateObservable;
    private Disposable disposable;

    /**
     * Leaves context, updateObservable and the device list unset; only the Context constructor
     * builds them.
     */
    public NotificationViewModel() {

    }

    public NotificationViewModel(Context context) {
        this.context = context;
        updateObservable = new UIUpdateObservable();
        initData();
    }


    private void initData() {
        // With no scheduler the iteration runs synchronously on the calling thread, so the list is
        // complete when the constructor returns and onComplete runs last.
        Observable.fromIterable(repository.getList()).subscribe(new Observer<RSDevice>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RSDevice rsDevice) {
                devicePushViewModels.add(new DevicePushViewModel(rsDevice));
            }

            @Override
            public void onComplete() {
                //所有的数据创建完毕后，用intent通知UI更新
                Intent intent = new Intent();
                intent.setAction(RSDefine.ActionEventType.InitDataFinished.getValue());
                updateObservable.setUpdateUI(intent);
            }
        });
    }

    /*
     * 目前 NotificationViewModel 有一个 RXBus 用于监听修改设备推送事件
     * */
    private void initRXBus() {
        // Disposing any earlier subscription first keeps repeated onResume calls from stacking
        // subscriptions and handling each event more than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Events are handled on the main thread because the handler sets bound switch fields and
        // posts UI intents.
        disposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) {
                        if (RSDefine.ActionEventType.StartProcessDevicePush.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowProgressBar.getValue());
                            updateObservable.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(actionEvent.getEventType())) {
                            // The event object carries the registration outcome, which is passed
                            // on under the extra result.
                            Boolean result = (Boolean) actionEvent.getObject();

                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
                            intent.putExtra("result", result);

                            // Only DallaTia switches are refreshed here, from the stored pushOn
                            // flag. Other push types keep their current value.
                            Observable.fromIterable(repository.getList()).subscribe(new Observer<RSDevice>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(RSDevice rsDevice) {

                                    // Finds the emitted device by identity in the repository list
                                    // and uses its position as the index into
                                    // devicePushViewModels. Example: a device matching at i = 2
                                    // updates devicePushViewModels.get(2).
                                    for (int i = 0; i < repository.getList().size(); i++) {
                                        if (repository.getList().get(i) == rsDevice) {
                                            DeviceModel model = (repository.getList().get(i)).getModel();
                                            if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                                                devicePushViewModels.get(i).pushEnabled.set(model.getPushOn() == 1 ? true : false);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                            // Posted after the synchronous refresh above, so the switches already
                            // hold their new values when the progress bar is dismissed.
                            updateObservable.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.ShowToast.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowToast.getValue());
                            Object object = actionEvent.getObject();
                            // A non-String object still produces the ShowToast intent, only
                            // without a msg extra.
                            if (object instanceof String) {
                                String msg = (String) object;
                                intent.putExtra("msg", msg);
                            }
                            updateObservable.setUpdateUI(intent);
                        }
                    }
                });
    }

    public void onResume() {
        initRXBus();
    }


    /**
     * Disposing here stops event handling until onResume subscribes again.
     */
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
