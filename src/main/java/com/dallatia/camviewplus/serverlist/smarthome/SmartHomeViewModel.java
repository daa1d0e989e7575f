/*
 * Runs one device's smart-home binding screen. setSmartHomeType starts an info query, and its
 * reply fills the observable fields. setSmartInfo sends an activeSmarthome request through the
 * native async set call. The reply comes back through async_set_json_callback and is reposted to
 * messageHandler. messageHandler hides the progress bar and passes the text to paseResult, which
 * reads pendingAction to decide how to treat states "1" and "0". setDevice must be called before
 * any query or set, because both read the device's connection id on an io thread.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.smarthome.bean.BindingBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeInfoResponseBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeRequestBean;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for one device's smart-home binding. It holds the observable UI state (isBind,
 * bindEmail, isCheckedMain) and sends get/set JSON requests through JniHandler. Replies to set
 * requests arrive in async_set_json_callback.
 */
public class SmartHomeViewModel implements AsyncJsonCallback {
    private static final String TAG = "a";
    /**
     * These values select the command in setSmartInfo and are stored in pendingAction; save passes
     * the literal 2, which equals APPLY_ACTION.
     */
    public static final int BIND_ACTION = 0;
    public static final int UNBIND_ACTION = 1;
    public static final int APPLY_ACTION = 2;
    public final ObservableBoolean isBind = new ObservableBoolean(false);
    public final ObservableField<String> bindEmail = new ObservableField<>("");
    public final ObservableBoolean isCheckedMain = new ObservableBoolean(false);
    private final Context context;
    private RSDevice device;
    /**
     * 1 means sub stream and 0 means main stream. This matches how isCheckedMain is read from the
     * info reply (ScreenStream == 0).
     */
    private int screenStream = 1;
    /**
     * 0 sends Type "Google" and 1 sends "Amazon"; any other value leaves Type unset in both the
     * query and the set request.
     */
    private int smartHomeType = 0;
    private String email = "";
    /**
     * Read only by paseResult. With APPLY_ACTION, a reply with state "1" or "0" matches no branch
     * and changes nothing.
     */
    private int pendingAction = BIND_ACTION;
    private Gson gson;

    public SmartHomeViewModel(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Queries the current binding for the given type (0 Google, 1 Amazon) and updates isBind,
     * bindEmail and isCheckedMain from the reply. The native query runs on the scheduler passed to
     * subscribeOn, not on the caller's thread.
     */
    private void getSmartInfo(int type) {

        final JSONObject json = new JSONObject();

        SmartHomeRequestBean smartHomeRequestBean = new SmartHomeRequestBean();
        smartHomeRequestBean.setMsgType("getSmarthomeInfo");
        SmartHomeRequestBean.Data dataBean = new SmartHomeRequestBean.Data();

        if (type == 0) {
            dataBean.setType("Google");
        } else if (type == 1) {
            dataBean.setType("Amazon");
        }

        smartHomeRequestBean.setData(dataBean);
        try {
            json.put("message", 429);
            json.put("type", 900);
            // The request bean is stored as a JSON string under "data", not as a nested object, so
            // it is quoted and escaped inside the outer message.
            json.put("data", gson.toJson(smartHomeRequestBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The query runs on the io scheduler and emits once with no onComplete;
                        // the literal "err" signals failure.
                        String response = JniHandler.rs_query_param(device.getmConnection().getDevice_id(), json.toString());
                        emitter.onNext(response);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.e(TAG, " smarthome info: " + s);
                        if (!"err".equals(s)) {
                            SmartHomeInfoResponseBean response = gson.fromJson(s, SmartHomeInfoResponseBean.class);
                            LogUtils.e(TAG, "response: " + response);
                            // bindEmail takes the reported user even when the state is "unactived"
                            // or "unconnect".
                            bindEmail.set(response.getData().getUser());
                            String state = response.getData().getState();
                            // A state other than these three leaves isBind unchanged.
                            if ("actived".equals(state)) {
                                isBind.set(true);
                            } else if ("unactived".equals(state) || "unconnect".equals(state)) {
                                isBind.set(false);
                            }
                            isCheckedMain.set(response.getData().getScreenStream() == 0);


                        } else {
                            isBind.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Expects text like {"msgType":"activeSmarthome","data":{"State":"1"}}. Example: state "1"
     * with pendingAction UNBIND_ACTION shows "Unbind success", clears isBind and bindEmail, and
     * resets the stream choice to sub (screenStream 1).
     */
    private void paseResult(String dataStr) {
        try {
            JSONObject object = new JSONObject(dataStr);
            String msgType = object.optString("msgType");
            if (!"".equals(msgType)) {
                JSONObject data = object.optJSONObject("data");
                // With no data object the state is "", so none of the state branches below runs.
                String state = data != null ? data.optString("State") : "";
                if ("activeSmarthome".equals(msgType)) {
                    if ("1".equals(state)) {

                        if (pendingAction == BIND_ACTION) {
                            ToastUtils.showShort("Bind success");
                            isBind.set(true);
                            bindEmail.set(email);
                        } else if (pendingAction == UNBIND_ACTION) {
                            ToastUtils.showShort("Unbind success");
                            isBind.set(false);
                            bindEmail.set("");
                            onCheckSubStream();
                        }

                    } else if ("0".equals(state)) {
                        if (pendingAction == BIND_ACTION) {
                            ToastUtils.showShort(R.string.SMARTHOME_BINDED_OTHER_USER);
                            // data cannot be null here, because state "0" could only be read from
                            // it.
                            String user = data.optString("User");
                            // bindEmail is overwritten only when the reply names the current
                            // holder.
                            if (!"".equals(user)) {
                                bindEmail.set(user);
                            }
                        } else if (pendingAction == UNBIND_ACTION) {
                            ToastUtils.showShort("No bind user!");
                            bindEmail.set("");
                        }
                    } else if ("2".equals(state)) {
                        ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                    } else if ("-1".equals(state)) {
                        ToastUtils.showShort("Network err");
                    }
                }
            } else {
                String result = object.optString("result");
                if ("failed".equals(result)) {
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void async_set_json_callback(String s) {
        LogUtils.e(TAG, "async_set_json_callback: " + s);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = s;
        messageHandler.sendMessage(msg);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model, so it
     * must be constructed on a thread that has a looper.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Every reply with what 1 hides the progress bar before it is parsed, whatever it
                // contains.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                paseResult(msg.obj.toString());
            }
        }
    };


    /**
     * Sends no request and shows no progress bar. It posts GetSmartHomeAccount and records
     * BIND_ACTION, so a later reply is read as a bind.
     */
    public void bind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.GetSmartHomeAccount));
        pendingAction = BIND_ACTION;
    }

    public String getEmail() {
        return email;
    }

    /**
     * isCheckedMain and screenStream change locally before the device confirms anything.
     */
    public void onCheckMainStream() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.SetSmartHomeMainStream));
        screenStream = 0;
        isCheckedMain.set(true);
    }

    /**
     * Unlike onCheckMainStream, this posts no event; it only changes local state, which goes out
     * with the next set request.
     */
    public void onCheckSubStream() {
        screenStream = 1;
        isCheckedMain.set(false);
    }

    public void save() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(2);
        // pendingAction is set after setSmartInfo. If this runs on the handler's thread, the reply
        // message cannot be handled before this method returns.
        pendingAction = APPLY_ACTION;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setScreenStream(int screenStream) {
        this.screenStream = screenStream;
    }

    /**
     * Also starts getSmartInfo right away, so device must already be set.
     */
    public void setSmartHomeType(int smartHomeType) {
        this.smartHomeType = smartHomeType;
        getSmartInfo(this.smartHomeType);
    }

    /**
     * An action of 0 sends "bind", 1 sends "unbind" and any other value sends "Apply". A bind with
     * an empty email returns early, hides the progress bar and shows "Get user failed".
     */
    public void setSmartInfo(int action) {

        final BindingBean bindingBean = new BindingBean();
        BindingBean.BindingDataBean bindingDataBean = new BindingBean.BindingDataBean();

        if (action == BIND_ACTION) {
            bindingDataBean.setCommand("bind");
            if("".equals(email)) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort("Get user failed");
                return;
            }
        } else if (action == UNBIND_ACTION) {
            bindingDataBean.setCommand("unbind");
        } else {
            bindingDataBean.setCommand("Apply");
        }

        if (smartHomeType == 0) {
            bindingDataBean.setType("Google");
        } else if (smartHomeType == 1) {
            bindingDataBean.setType("Amazon");
        }
        bindingDataBean.setUser(email);
        // Sent as the string "0" or "1", while the info reply carries ScreenStream as an int.
        bindingDataBean.setScreenStream("" + screenStream);

        bindingBean.setMsgType("activeSmarthome");
        bindingBean.setData(bindingDataBean);

        LogUtils.e(TAG, "set: " + gson.toJson(bindingBean));

        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // Passing this as the callback routes the later reply to
                        // async_set_json_callback. The emitter never emits, so all the work
                        // happens inside subscribe on the io thread.
                        int result = JniHandler.rs_start_async_set_json(device.getmConnection().getDevice_id(), gson.toJson(bindingBean), SmartHomeViewModel.this);
                        // Only a call that fails to start is handled here. A started call reports
                        // its outcome through the callback.
                        if (RSDefine.RSErrorCode.valueOf(result) != RSDefine.RSErrorCode.rs_success) {
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            ToastUtils.showShort("Network err");
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }


    /**
     * Shows the progress bar first; the reply handler hides it again.
     */
    public void unBind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(UNBIND_ACTION);
        pendingAction = UNBIND_ACTION;
    }
}
