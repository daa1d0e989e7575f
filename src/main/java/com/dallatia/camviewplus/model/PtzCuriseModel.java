/*
 * Selectable list entry with an index that defaults to 1 and a text label. setChecked and
 * setIndexStr also push their values into the observables isSelect and indexName, so bound views
 * update. The plain fields and the observables stay in step only through those two setters.
 */
package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class PtzCuriseModel {

    private int index = 1;

    private String indexStr;

    private boolean isChecked = false;

    public ObservableField<String> indexName = new ObservableField<>("");

    public ObservableBoolean isSelect = new ObservableBoolean(false);

    public PtzCuriseModel() {
    }

    /**
     * Sets isChecked without touching isSelect, so isSelect stays false until setChecked is
     * called.
     */
    public PtzCuriseModel(int index, boolean isChecked) {
        this.index = index;
        this.isChecked = isChecked;
    }

    public int getIndex() {
        return index;
    }

    public String getIndexStr() {
        return indexStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the plain flag first and then mirrors it into the observable.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        this.isSelect.set(isChecked);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Also sets indexName, so a null argument is stored in both.
     */
    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
        this.indexName.set(indexStr);
    }
}
