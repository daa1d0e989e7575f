/*
 * Holds one help title in an ObservableField, so layouts bound through getTitle() update when the
 * value is set.
 */
package com.dallatia.camviewplus.help;

import android.databinding.ObservableField;

public class HelpItem  {

    ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    public HelpItem(String title){
        this.title.set(title);
    }
}
