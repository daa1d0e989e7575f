/*
 * One log-file row; its bindable text holds the file name, set by the constructor.
 */
package com.dallatia.camviewplus.about;

import android.databinding.ObservableField;

import java.io.Serializable;

public class LogFileItem implements Serializable{

    public LogFileItem(String text){
        this.text.set(text);
    }

    public final ObservableField<String> text = new ObservableField<>();
}
