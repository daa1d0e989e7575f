/*
 * Maps two lists: Ipc, whose IpcBean entries pair an int Channel with an int AlarmOutCnt, and
 * Local, a list of strings.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class AlarmOut {

    /**
     * Both lists are null when their keys are missing from the JSON.
     */
    private List<IpcBean> Ipc;
    private List<String> Local;

    public List<IpcBean> getIpc() {
        return Ipc;
    }

    public List<String> getLocal() {
        return Local;
    }

    public void setIpc(List<IpcBean> Ipc) {
        this.Ipc = Ipc;
    }

    public void setLocal(List<String> Local) {
        this.Local = Local;
    }

    /**
     * Static, so Gson can create it without an enclosing AlarmOut instance.
     */
    public static class IpcBean {

        private int AlarmOutCnt;
        private int Channel;

        public int getAlarmOutCnt() {
            return AlarmOutCnt;
        }

        public int getChannel() {
            return Channel;
        }

        public void setAlarmOutCnt(int AlarmOutCnt) {
            this.AlarmOutCnt = AlarmOutCnt;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }
    }
}
