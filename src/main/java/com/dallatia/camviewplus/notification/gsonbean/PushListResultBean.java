package com.dallatia.camviewplus.notification.gsonbean;

import java.util.ArrayList;

/**
 * A relation server reply: the api answered, its code and message, and for a list request the
 * devices bound to this phone.
 */
public class PushListResultBean {
    public String api;
    public int code;
    public String msg;
    public ArrayList<Device> cam_info;

    public static class Device {
        public String dev_id;
        public int chl_id;
        public String cam_name;
    }
}
