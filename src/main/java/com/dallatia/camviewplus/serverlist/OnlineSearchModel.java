/*
 * Runs the SDK online device search and collects its results for the list screen.
 * searchOnlineDevice clears the list and starts a new SdkOnlineSearch with this object as its
 * callback. Each call to online_search_callback parses one JSON device record, appends it to the
 * list and forwards it to an optional SearchCallback. A call whose content is null or is not a
 * JSON object ends the search. The collected list is then emitted on the main thread to the
 * observer set through setObserver.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.SdkOnlineSearch;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineSearchModel extends BaseObservable implements OnlineDeviceCallback {
    private static final String TAG = OnlineSearchModel.class.getSimpleName();

    private SdkOnlineSearch rsOnlineSearch;
    /**
     * Shared by the search callbacks, the click listener and the observer. The emitter passes this
     * same object rather than a copy, and each new search clears it.
     */
    private List<DeviceDetailViewModel> list = new ArrayList<>();
    private Context context;
    private DeviceDetailViewModel deviceItemViewModel;
    /**
     * Raw-typed observer set by setObserver. While it is null, finished searches are not
     * delivered.
     */
    Observer recevier = null;
    private SearchCallback onlineSearchDeviceCallback;

    // 点击列表项时打开添加设备页面
    public BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent();
            // position is used as an index into list, so the adapter's order must match it.
            // context must already be set by setContext, or a null context throws here.
            intent.putExtra("id", list.get(position).p2pId.get());
            intent.putExtra("ip", list.get(position).deviceIp.get());
            intent.putExtra("port", list.get(position).devicePort.get());
            intent.putExtra("isfromonline", true);
            intent.setClass(context, DeviceAddActivity.class);
            context.startActivity(intent);
        }
    };


    /**
     * Dagger builds the model through this constructor, which starts a search at once, before any
     * observer or context has been set.
     */
    @Inject
    public OnlineSearchModel() {
        searchOnlineDevice();
    }

    public void searchOnlineDevice() {
        list.clear();
        // A new SdkOnlineSearch is created for each search, with the product's OEM type and two
        // empty string arguments.
        rsOnlineSearch = new SdkOnlineSearch();
        rsOnlineSearch.searchOnlineDevice(ProductFactory.product.getOemType(), "", "", this);
    }

    private void searchOnlineDeviceOver() {
        Observable<List<DeviceDetailViewModel>> observable = Observable.create(new ObservableOnSubscribe<List<DeviceDetailViewModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceDetailViewModel>> emitter) throws Exception {
                emitter.onNext(list);
                emitter.onComplete();
            }
        });

        // Checked after the Observable is built but before subscribing. The source runs only on
        // subscribe, so with no receiver the list is kept but not sent.
        if (recevier == null) {
            return;
        }

        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(recevier);
    }

    public void setObserver(Observer recevier) {
        this.recevier = recevier;
    }

    public void setOnlineDeviceCallback(SearchCallback onlineSearchDeviceCallback) {
        this.onlineSearchDeviceCallback = onlineSearchDeviceCallback;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void online_search_callback(String content) {
        LogUtils.e(TAG, "online_search_callback: =====" + content);


        JSONObject deviceInfo = null;

        OnlineDeviceDetail onlineDeviceDetail;
        // A null content counts as a failure. The optional callback gets searchOnlineDeviceFail,
        // and because deviceInfo stays null, the search is ended below.
        if (content != null) {
            try {
                deviceInfo = new JSONObject(content);
                String name = deviceInfo.getString("device name");
                String type = deviceInfo.getString("device type");
                String ip = deviceInfo.getString("ip");
                String port = deviceInfo.getString("media port");
                // getString throws JSONException for a missing key, so a record that lacks any of
                // the five fields is skipped. deviceInfo is already set by then, so that case does
                // not end the search.
                String id = deviceInfo.getString("p2p id");

                onlineDeviceDetail = new OnlineDeviceDetail(name, type, id, ip, port);

                deviceItemViewModel = new DeviceDetailViewModel(onlineDeviceDetail);
                list.add(deviceItemViewModel);

                if (onlineSearchDeviceCallback != null) {
                    onlineSearchDeviceCallback.deviceCallback(onlineDeviceDetail);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (onlineSearchDeviceCallback != null) {
                onlineSearchDeviceCallback.searchOnlineDeviceFail();
            }
        }

        // 没有解析出设备信息时，视为搜索结束
        if (deviceInfo == null) {

            // For example, content "end" fails to parse, leaves deviceInfo null and delivers the
            // list collected so far.
            searchOnlineDeviceOver();

            LogUtils.e(TAG, "online_search_callback: " + list.size());
        }
    }

    /**
     * Optional listener for per-device results and search failure, set by setOnlineDeviceCallback.
     * Both methods are called directly from within online_search_callback.
     */
    public interface SearchCallback {
        void deviceCallback(OnlineDeviceDetail onlineDeviceDetail);

        void searchOnlineDeviceFail();
    }

}
