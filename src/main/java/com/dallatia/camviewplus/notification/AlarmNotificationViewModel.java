/*
 * Drives an alarm list screen: it builds a recycler adapter over the shared alarm repository's
 * list, registers a listener so repository changes refresh that adapter on the handler's thread,
 * and handles taps on rows. A tap on a row's content area updates that entry in the repository
 * and, for six alarm types, starts the notification service with a play-alarm-video request; a tap
 * on the delete icon removes the entry. The empty flag in the observable state is recomputed after
 * each change that can alter the list's size, so bound views can show the empty layout. The
 * constructor must run initAdapter before init, since the listener dereferences adapter; onDestroy
 * detaches the listener and onResume attaches it again.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.service.PNotificationService;

import java.util.List;

public class AlarmNotificationViewModel {

    private static final String TAG = "d";
    private final Context context;
    private final RXHandler rxHandler;
    public AlarmClickHandler clickHandler;
    public AlarmListState state;

    public BaseRecyclerQuickAdapter adapter;
    public AlarmInfoRepostiory repository = AlarmInfoRepostiory.INSTANCE;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * view model; posted work runs there.
     */
    Handler uiHandler = new Handler();

    /**
     * Posts the refresh instead of running it in place, so the adapter and the empty flag are only
     * touched on the handler's thread, whichever thread the repository reports from.
     */
    AlarmInfoRepostiory.DataChangeNotify dataChangeListener = new AlarmInfoRepostiory.DataChangeNotify() {
        @Override
        public void changeNotify() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    state.empty.set(repository.getListSize() == 0);
                }
            });
        }
    };

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int id = view.getId();
            if (id == R.id.cl_alarm_content) {
                repository.updateRSAlarmInfo(position, true);
                AlarmNotificationViewModel.this.adapter.notifyDataSetChanged();
                List<RSAlarmInfo> list = repository.getList();
                // The bounds check comes after the repository update and redraw, so an
                // out-of-range position or a null list only ends the tap without starting the
                // service.
                if (list == null || position < 0 || position >= list.size()) {
                    return;
                }
                RSAlarmInfo alarmInfo = list.get(position);
                int alarmType = alarmInfo.getAlarmInfoModel().getAlarmType();
                // Only these six alarm types start the service; any other type gets just the
                // repository update and redraw above.
                if (alarmType == RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue()
                        || alarmType == RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()
                        || alarmType == RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue()
                        || alarmType == RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue()
                        || alarmType == RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue()
                        || alarmType == RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RSAlarmInfo", alarmInfo);
                    // The alarm travels serialized under the key "RSAlarmInfo", and the action
                    // string lets the service tell this request apart from its other actions.
                    Intent intent = new Intent(context.getApplicationContext(), PNotificationService.class);
                    intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
                    intent.putExtras(bundle);
                    context.startService(intent);
                }
            } else if (view.getId() == R.id.iv_alarm_deleted) {
                repository.deleteRSAlarmInfo(position);
                // notifyItemRemoved updates just that row; empty is then recomputed so the empty
                // layout appears once the last row is deleted.
                AlarmNotificationViewModel.this.adapter.notifyItemRemoved(position);
                state.empty.set(repository.getListSize() == 0);
            }
        }
    };

    public AlarmNotificationViewModel(Context context, RXHandler rxHandler) {
        this.context = context;
        this.rxHandler = rxHandler;
        this.clickHandler = new AlarmClickHandler();
        this.state = new AlarmListState();
        // Order matters: the listener registered in init reads adapter, so the adapter must exist
        // first.
        initAdapter();
        init();
    }

    private void init() {
        repository.setDataChangeNotify(dataChangeListener);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_alarm, R.layout.layout_empty, repository.getList());
        adapter.isUseEmpty(true);
        adapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Deletes every entry at once, unlike the click handler's clearAll, which only publishes an
     * action.
     */
    public void clearAll() {
        repository.deleteAll();
        adapter.notifyDataSetChanged();
        state.empty.set(repository.getListSize() == 0);

    }

    public void onDestroy() {
        // Clearing the listener stops the shared repository from posting refreshes to this view
        // model's adapter once it is destroyed.
        repository.setDataChangeNotify(null);
    }

    public void onResume() {
        // Recomputed before re-registering, because changes made while no listener was set caused
        // no refresh.
        state.empty.set(repository.getListSize() == 0);
        repository.setDataChangeNotify(dataChangeListener);
    }

    public class AlarmClickHandler {
        public void allChecked(View view) {
            repository.checkAllRSAlarmInfo(true);
            adapter.notifyDataSetChanged();
        }

        public void clearAll(View view) {
            // Nothing is deleted here; this only publishes the ShowDialog action through
            // rxHandler.
            rxHandler.subscribeAction(RSDefine.ActionEventType.ShowDialog.getValue());
        }
    }

    /**
     * Observable flags read by bound layouts; each starts as false.
     */
    public static class AlarmListState {
        public final ObservableField<Boolean> empty = new ObservableField<>(false);
        public final ObservableField<Boolean> selectAll = new ObservableField<>(false);
        public final ObservableField<Boolean> deleteMode = new ObservableField<>(false);
    }
}
