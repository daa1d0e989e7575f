/*
 * Describes one row of a local settings list, with data-binding observables for its title,
 * displayed value and child, selected and parent flags. The row also carries a plain index, an
 * untyped value, a parentIndex and a list of child rows, which together form a two-level tree. A
 * parent collects its children through addChildItemModel, and each child records its parent's
 * index through the six-argument constructor.
 */
package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigItemModel {

    private int index;
    /**
     * Untyped, so callers must cast it to whatever type they stored.
     */
    private Object value;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> titleValue = new ObservableField<>("");
    public ObservableBoolean isChild = new ObservableBoolean(false);
    public ObservableBoolean isSelect = new ObservableBoolean(false);
    public ObservableBoolean isParent = new ObservableBoolean(false);

    /**
     * 当前Model 是子项目时， 其父项目的index
     */
    private int parentIndex = -1;

    /**
     * Starts empty and is never replaced, so getmChildItemModel always returns this same list, and
     * changes made through it alter this model.
     */
    private List<LocalConfigItemModel> mChildItemModels = new ArrayList<>();

    /**
     * Leaves isChild false and parentIndex -1, making the row a top-level item.
     */
    public LocalConfigItemModel(int index, Object value, String title, boolean isSelect) {
        this.title.set(title);
        this.index = index;
        this.isSelect.set(isSelect);
        this.value = value;
    }

    /**
     * @param parentIndex 当前Model 是子项目时， 其父项目的index
     */
    public LocalConfigItemModel(int index, Object value, String title, boolean isSelect, boolean isChild, int parentIndex) {
        this.title.set(title);
        this.isChild.set(isChild);
        this.index = index;
        this.isSelect.set(isSelect);
        this.value = value;
        this.parentIndex = parentIndex;
    }


    /**
     * Appends without checking for duplicates and without setting the child's parentIndex or
     * isChild.
     */
    public void addChildItemModel(LocalConfigItemModel model){
        mChildItemModels.add(model);
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsChild() {
        return isChild.get();
    }

    public boolean getIsSelect() {
        return isSelect.get();
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public String getTitleValue() {
        return titleValue.get();
    }

    public Object getValue() {
        return value;
    }

    public List<LocalConfigItemModel> getmChildItemModel() {
        return mChildItemModels;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Replaces the observable object itself, whereas setIsParent and setIsSelect only change the
     * value inside the existing one.
     */
    public void setIsChild(ObservableBoolean isChild) {
        this.isChild = isChild;
    }

    public void setIsParent(boolean isParent) {
        this.isParent.set(isParent);
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
     */
    public void setIsSelect(Boolean isSelect) {
        this.isSelect.set(isSelect);
    }

    /**
     * Replaces the observable object itself rather than setting its text.
     */
    public void setTitle(ObservableField<String> title) {
        this.title = title;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue.set(titleValue);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
