/*
 * Lets greenDAO store a FaceAlarmInfo in one string column by writing it as Gson JSON and reading
 * it back the same way; a null object becomes a null column, and a null or empty column string
 * becomes a null object.
 */
package com.dallatia.camviewplus.model.alarmmodel;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FaceAlarmConverter implements PropertyConverter<FaceAlarmInfo, String> {

    @Override
    public String convertToDatabaseValue(FaceAlarmInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }

    @Override
    public FaceAlarmInfo convertToEntityProperty(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(s, FaceAlarmInfo.class);
    }
}
