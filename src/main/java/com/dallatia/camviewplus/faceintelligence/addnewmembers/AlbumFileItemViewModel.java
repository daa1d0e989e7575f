package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.faceintelligence.data.AlbumFile;

/**
 * One cell of the album grid: the picture's path, whether its checkbox shows and whether it is
 * checked.
 */
public class AlbumFileItemViewModel {
    private final AlbumFile albumFile;
    public final ObservableField<String> obserThumbPath = new ObservableField<>();
    public final ObservableField<Integer> obserCheckBoxVisibility = new ObservableField<>();
    public final ObservableField<Boolean> obserChecked = new ObservableField<>(false);

    public AlbumFileItemViewModel(AlbumFile albumFile, int checkBoxVisibility) {
        this.albumFile = albumFile;
        obserThumbPath.set(albumFile.getPath());
        obserCheckBoxVisibility.set(checkBoxVisibility);
    }

    public AlbumFile getAlbumFile() {
        return albumFile;
    }
}
