/*
 * Device list adapter. Each RSDevice row is bound through data binding with its model, the shared
 * DeviceListController and the device itself. Each row also shows a QR code built from the
 * device's address, user name and port. remove deletes a device from the list and from the
 * repository, purges group-channel rows and stored alarm records that no longer map to any device,
 * then notifies the list. The QR bitmap is one field reused across rows.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.serverlist.DeviceListController;
import com.dallatia.camviewplus.utils.QRCodeUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 设备列表适配器
 */

public class DevListRecyclerAdapter extends BaseQuickAdapter<RSDevice, DevListRecyclerAdapter.DevListViewHolder> {

    private Context context;
    private List<RSDevice> data;
    private DeviceListController viewModel;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private ServerListFragment fragment;
    /**
     * Device year class, computed once in the constructor and passed to the QR generator.
     */
    private int deviceYear;
    /**
     * Written by createQRCode and read right after it in convert.
     */
    private Bitmap bitmap;

    public DevListRecyclerAdapter(int layoutResId, List<RSDevice> data,Context context,ServerListFragment fragment){
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.deviceYear = YearClass.get(context.getApplicationContext());
        // The controller gets this adapter, so it can act on the list.
        viewModel = new DeviceListController(this,context,fragment);
    }


    // 创建二维码
    private void createQRCode(RSDevice device){
        // Example payload: {"Version":"version2","Address":...,"UserName":...,"Port":...}, drawn
        // as a 300 by 300 pixel code in black on white.
        JSONObject object = new JSONObject();
        try{
            DeviceModel deviceModel = device.getModel();
            object.put("Version","version2");
            object.put("Address",deviceModel.getAddress());
            object.put("UserName",deviceModel.getUserName());
            object.put("Port",deviceModel.getPort());
            bitmap = QRCodeUtils.createQRCodeBitmap(object.toString(), 300, 300, null,null, null, Color.BLACK, Color.WHITE, deviceYear);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //删除对应服务器推送数据库内容
    private void removeAlarmPush(){
        // Loads every stored alarm record and deletes those whose push id no longer resolves to a
        // device.
        List<AlarmInfoModel> alarmInfoModelList = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
        AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
        DeviceRepostiory deviceRepository=DeviceRepostiory.INSTANCE;
        for (AlarmInfoModel alarmInfoModel : alarmInfoModelList) {
            RSDevice rsDevice = deviceRepository.getDeviceByPushID(alarmInfoModel.getPushID());
            if (rsDevice==null)
                alarmInfoRepository.deleteRSAlarmInfo(new RSAlarmInfo(alarmInfoModel));
        }
    }

    //删除对应群组通道数据库内容
    private void removeGroupChannel(){
        // For each group, loads its channels by GROUP_KEY and deletes any whose channel key no
        // longer resolves in the repository.
        List<GroupModel> groupModels = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        DeviceRepostiory deviceRepository=DeviceRepostiory.INSTANCE;
        for (GroupModel groupModels1 : groupModels) {
            List<GroupChannelModel> groupChannelModelList = GreenDaoHelper.getDaoSession().getGroupChannelModelDao().queryRaw("where GROUP_KEY=?",groupModels1.getPrimaryKey()+"");
            for(GroupChannelModel groupChannelModel : groupChannelModelList){
                if(deviceRepository.getChannelByChannelKey(groupChannelModel.getChannelKey())==null)
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(groupChannelModel);
            }
        }
    }

    @Override
    protected void convert(DevListViewHolder helper, RSDevice item) {
        ViewDataBinding binding = helper.getBinding();
        // The model, controller and device are set under binding variable ids 17, 13 and 20.
        binding.setVariable(17,item.getModel());
        binding.setVariable(13,viewModel);
        binding.setVariable(20,item);

        // Taps on the alarm switch arrive through the adapter's child-click listener.
        helper.addOnClickListener(R.id.alarmsetting_switch);

        ImageView ivDevQrCode = helper.getView(R.id.iv_device_qr_code);
        // A new QR code is built on every bind, including rebinds of recycled rows.
        createQRCode(item);
        if(bitmap != null){
            Glide.with(context).load(bitmap).into(ivDevQrCode);
        }

        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class DevListViewHolder extends BaseViewHolder {

        public DevListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


    public DeviceListController getViewModel() {
        return viewModel;
    }


    public void remove(RSDevice device) {
        // Found with indexOf, so the match depends on RSDevice.equals.
        int position = getData().indexOf(device);
        // A device not in the list changes nothing, in memory or in the database.
        if (position != -1) {
            getData().remove(position);
            // Must run before the two cleanups, because they find orphans by looking devices and
            // channels up in the repository.
            deviceRepostiory.deleteDevice(device);//删除对应数据库表内容
            removeGroupChannel();
            removeAlarmPush();//删除对应服务器推送数据库内容
            // Notified with the position found before removal, so the row animates out at the
            // right place.
            notifyItemRemoved(position);
        }
    }

}
