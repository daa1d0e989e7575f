package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * Push filter entry: present when storage-Null alarms are pushed. It carries no fields.
 */
public class StorageNullBean {
}
