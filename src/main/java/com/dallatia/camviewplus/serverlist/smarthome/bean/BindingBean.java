/*
 * Gson serializes this bean into the activeSmarthome set request. Field names become the JSON
 * keys, so msgType and command stay lowercase, while the data keys Type, User and ScreenStream
 * stay capitalized as declared.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

public class BindingBean {
    private BindingDataBean data;
    private String msgType;

    public BindingDataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(BindingDataBean data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "BindingBean{" +
                "msgType='" + msgType + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * command takes "bind", "unbind" or "Apply"; Type takes "Google" or "Amazon"; User holds the
     * account email.
     */
    public static class BindingDataBean {
        private String command;
        private String Type;
        private String User;
        /**
         * Kept as a String, so the request carries "0" for main stream or "1" for sub stream.
         */
        private String ScreenStream;

        public String getCommand() {
            return command;
        }

        public String getScreenStream() {
            return ScreenStream;
        }

        public String getType() {
            return Type;
        }

        public String getUser() {
            return User;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setScreenStream(String screenStream) {
            ScreenStream = screenStream;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setUser(String user) {
            User = user;
        }

        @Override
        public String toString() {
            return "BindingDataBean{" +
                    "command='" + command + '\'' +
                    ", Type='" + Type + '\'' +
                    ", User='" + User + '\'' +
                    ", ScreenStream=" + ScreenStream +
                    '}';
        }
    }


}
