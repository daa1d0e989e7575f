/*
 * Binds one row of a file list: the adapter supplies the row's data and a listener through the
 * setters, a row tap hands that data to the listener, and the select control flips the data's
 * selected flag and asks the recycler to redraw its item decorations.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallatia.camviewplus.model.data.FileItemData;

public class FileItemViewModel {
    private Context context;
    private FileItemData itemData;
    private RecyclerView recyclerView;
    private FileItemInterface itemInterface;

    public FileItemViewModel(Context context,
                             RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void onItemClicked() {
        // A tap does nothing until setItemInterface has given a listener.
        if (itemInterface != null) itemInterface.fileItemClick(itemData);
    }

    public void onSelectClicked() {
        // Reads and writes the same observable, so setItemData must already have run.
        itemData.selected.set(!itemData.selected.get());
        recyclerView.invalidateItemDecorations();
    }

    public void setItemInterface(FileItemInterface item) {
        this.itemInterface = item;
    }

    public void setItemData(FileItemData itemData) {
        this.itemData = itemData;
    }

    public FileItemData getItemData() {
        return itemData;
    }
}
