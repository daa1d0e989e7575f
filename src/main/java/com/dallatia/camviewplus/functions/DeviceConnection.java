/*
 * Manages a native device handle through JniHandler across login, connection reset and logout.
 * startLogin classifies the address with getP2PType, builds the JSON login command, creates a
 * device and logs in; startLogout logs out and destroys the handle. getLoginRsp and
 * resetP2PConnection act only while a handle is held. While device_id is set, a second startLogin
 * reports success without logging in again, so a new login needs startLogout first.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one native device handle. device_id is -1 until a device is created, and returns to -1
 * after a successful logout or a failed login.
 */
public class DeviceConnection {
    private long device_id = -1;

    public long getDevice_id() {
        return device_id;
    }

    public String getLoginRsp() {
        String loginRsp = null;
        // With no positive handle the native query is skipped and null is returned.
        if (device_id > 0) {
            loginRsp = JniHandler.rs_get_login_rsp(device_id);
        }
        return loginRsp;
    }

    /**
     * Classifies an address by tests in a fixed order. Under 3 characters or containing a dot
     * gives "ip"; containing "sn" with length under 13 gives "id"; exactly 20 characters gives
     * "tutk" whatever the prefix. Then prefixes decide: "CHA..." gives "vv", any other "CH..."
     * gives "tutk", "KMC..." gives "shangyun v2", and unmatched addresses default to "tutk".
     */
    public String getP2PType(String address) {
        if (address.length() < 3)
            return "ip";
        else {
            if (address.contains(".")) {
                return "ip";
            }

            String subHead = address.substring(0, 2);
            String subWorst = address.substring(0, 3);

            if (address.contains("sn") && address.length() < 13) {
                return "id";
            } else if (address.length() == 20) {
                return "tutk";
            } else {
                if (subHead.equals("CH")) {
                    if (subWorst.equals("CHA")) {
                        return "vv";
                    } else {
                        return "tutk";
                    }
                } else if (subHead.equals("QR")) {
                    return "vv";
                } else if (subWorst.equals("BSC")
                        || subWorst.equals("DYN")
                        || subWorst.equals("HST")
                        || subWorst.equals("OPT")
                        || subWorst.equals("RDS")
                        || subWorst.equals("SAT")) {
                    return "vv";
                } else if (subWorst.equals("RSV") || subWorst.equals("HGV") || subWorst.equals("LZV")) {
                    return "rsvv";
                } else if (subWorst.equals("KMC") || subWorst.equals("KOC")) {
                    return "shangyun v2";
                } else {
                    return "tutk";
                }
            }
        }
    }

    public void resetP2PConnection(RSDevice device) {
        // Of the types getP2PType returns, only "tutk", "vv" and "rsvv" trigger a native reset;
        // "ip", "id" and "shangyun v2" addresses are left alone.
        if (device_id != -1 && null != device) {
            String p2p_type = getP2PType(device.getModel().getAddress());

            if (p2p_type.equals("tutk") || p2p_type.equals("lorex")
                    || p2p_type.equals("vv")
                    || p2p_type.equals("rsvv")) {
                JniHandler.rs_reset_connection(device_id);
            }
        }
    }

    public RSDefine.RSErrorCode startLogin(RSDevice deviceInfo) throws JSONException {
        if (device_id != -1) {
            return RSDefine.RSErrorCode.rs_success;
        }

        JSONObject json = new JSONObject();
        DeviceModel deviceModel = deviceInfo.getModel();
        String p2p_type = getP2PType(deviceModel.getAddress());
        json.put("ip or id", deviceModel.getAddress());
        json.put("media port", deviceModel.getPort());
        json.put("user", deviceModel.getUserName());
        json.put("password", deviceModel.getPassword());
        String ddns_address = "";
        // Only "id" addresses get the product's DDNS server address; all others send an empty
        // string.
        if ("id".equals(p2p_type)) {
            ddns_address = ProductFactory.product.getDDNSServerAddress();
        }
        json.put("ddns id server addr", ddns_address);
        json.put("p2p type", p2p_type);
        json.put("oem type", ProductFactory.product.getOemType());

        String cmd = json.toString();

        try {
            device_id = JniHandler.rs_create_device();
        } catch (Exception e) {
            LogUtils.e("rs_create_device", "error");
        }
        // On a failed login the handle just created is destroyed and device_id goes back to -1, so
        // the next startLogin starts from scratch; the native login code is still returned.
        int ret = JniHandler.rs_device_login(device_id, cmd, deviceInfo);
        if (RSDefine.RSErrorCode.valueOf(ret) != RSDefine.RSErrorCode.rs_success && device_id != -1) {
            JniHandler.rs_destroy_device(device_id);
            device_id = -1;
        }

        return RSDefine.RSErrorCode.valueOf(ret);
    }

    public RSDefine.RSErrorCode startLogout() {
        int ret1 = JniHandler.rs_device_logout(device_id);

        // A failed logout returns its code and keeps device_id, so the handle stays live. Only
        // after a successful logout is the device destroyed and the destroy result returned.
        if (RSDefine.RSErrorCode.valueOf(ret1) != RSDefine.RSErrorCode.rs_success) {

            return RSDefine.RSErrorCode.valueOf(ret1);
        } else {
            int ret2 = JniHandler.rs_destroy_device(device_id);
            device_id = -1;

            return RSDefine.RSErrorCode.valueOf(ret2);
        }
    }
}
