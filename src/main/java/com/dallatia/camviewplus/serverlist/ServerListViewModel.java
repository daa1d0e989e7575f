package com.dallatia.camviewplus.serverlist;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Model of the device list screen: the alarm repository whose unread count the toolbar badge shows.
 */
public class ServerListViewModel {
    public AlarmInfoRepostiory repository = AlarmInfoRepostiory.INSTANCE;
    public AlarmInfoRepostiory alarmInfo = AlarmInfoRepostiory.INSTANCE;
}
