package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Told which saved file was tapped in the file list.
 */
public interface FileItemInterface {
    void fileItemClick(FileItemData fileItemData);
}
