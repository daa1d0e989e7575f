/*
 * Validates a device password change from three entered fields and, if every check passes, sends
 * the new password to the device through a remote parameter call. The constructor captures the
 * device model's stored user name and password. The three setters must be called before
 * modifyDevicePassword, which checks for empty fields, compares the entry with the stored
 * password, and only then calls modifyPasswordSuccess. On success the hosting Activity gets result
 * code 2 with the new password under "data_return" and is finished; every failed check shows a
 * toast instead.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DevicePasswordModifier {
    private Context context ;
    private RSDevice device ;

    private String userName = "" ;
    private String password = "" ;
    private String originalPassword = "";
    private String newPassword = "" ;
    private String verifyPassword = "" ;

    /**
     * The context must be an Activity, because modifyPasswordSuccess casts it to set a result and
     * finish. The stored password is read once here, so later changes to the model are not seen.
     */
    protected DevicePasswordModifier(Context context, RSDevice device){
        this.context = context ;
        this.device = device ;
        password = device.getModel().getPassword() ;
        userName = device.getModel().getUserName() ;
    }
    public String getOriginalPassword() {
        return originalPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void setOriginalPassword(String originalPassword){
        this.originalPassword = originalPassword;
    }

    public void setNewPassword(String newPassword){
        this.newPassword = newPassword ;
    }

    public void setVerifyPassword(String verifyPassword){
        this.verifyPassword = verifyPassword ;
    }

    //修改设备密码
    public void modifyDevicePassword(){
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty field, original not equal to the stored password, new and verify differing, new
        // equal to the old one. Example: stored "abc", original "abc", new "xyz", verify "xyz"
        // reaches the remote call.
        if(checkIsNull()){
            if(password.equals(originalPassword)){
                if(newPassword.equals(verifyPassword)){
                    if(!newPassword.equals(password)){
                        modifyPasswordSuccess(device,newPassword);
                    }else{
                        ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
                    }
                }else{
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            }else{
                ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
            }
        }
    }

    //检查密码是否为空
    private boolean checkIsNull(){
        int id;
        if (TextUtils.isEmpty(originalPassword)){
            id = R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP;
            ToastUtils.showShort(id);
        }else if (TextUtils.isEmpty(newPassword)) {
            id = R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP;
            ToastUtils.showShort(id);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            id = R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP;
            ToastUtils.showShort(id);
        }

        // Only the first empty field gets a toast, but the result is true only when all three are
        // non-empty; TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(originalPassword)
                && !TextUtils.isEmpty(newPassword)
                && !TextUtils.isEmpty(verifyPassword);
    }

    //修改设备密码远程命令
    private void modifyPasswordSuccess(RSDevice device,String password){
        // Only rs_success returns the new password to the caller and closes the screen; any other
        // code leaves the screen open with a failure toast.
        if(RSRemoteSetting.setParameter(device,505,800,password)== RSDefine.RSErrorCode.rs_success){
            Intent intent = new Intent();
            intent.putExtra("data_return",password);
            ((Activity)context).setResult(2,intent);
            ((Activity)context).finish();
        }else{
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }

    }

}
