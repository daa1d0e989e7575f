/*
 * A single shared instance keeps the last album read and the set of checked paths for the whole
 * process. loadAllAlbumImage queries the media store on an io thread and builds a grid item for
 * each image, restoring its check from checkedPaths. It then swaps the new list in and tells the
 * receiver. Each collection is guarded by its own lock, because the load runs off the main thread
 * while toggles and reads run on the caller's thread, and the getters hand out copies.
 */
package com.dallatia.camviewplus.faceintelligence.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel;
import com.dallatia.camviewplus.model.data.RSDefine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The pictures of the phone's album, newest first, and the paths the user has checked among them.
 */
public enum AlbumRepostiory {
    INSTANCE;

    private final List<AlbumFileItemViewModel> list = new ArrayList<>();
    /**
     * Insertion-ordered, so paths come back in the order they were checked, and since it is keyed
     * by path, checks outlive reloads of the list.
     */
    private final Set<String> checkedPaths = new LinkedHashSet<>();

    /**
     * Reads the album on an io thread and hands an InitDataFinished intent to receiver on the main
     * thread once getList holds it.
     */
    public void loadAllAlbumImage(final Context context, final Consumer<Intent> receiver) {
        Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) {
                List<AlbumFileItemViewModel> files = new ArrayList<>();
                String[] projection = {MediaStore.Images.Media.DATA};
                // The cursor is closed on leaving the block; a null cursor just yields an empty
                // list because of the loop's null check.
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        AlbumFile albumFile = new AlbumFile();
                        // Column 0 is DATA, the only column projected.
                        albumFile.setPath(cursor.getString(0));
                        AlbumFileItemViewModel item = new AlbumFileItemViewModel(albumFile, View.VISIBLE);
                        synchronized (checkedPaths) {
                            item.obserChecked.set(checkedPaths.contains(albumFile.getPath()));
                        }
                        files.add(item);
                    }
                }
                // The whole read is finished before the swap, so getList never sees a half-filled
                // list.
                synchronized (list) {
                    list.clear();
                    list.addAll(files);
                }
                emitter.onNext(new Intent(RSDefine.ActionEventType.InitDataFinished.getValue()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(receiver, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error the receiver still gets InitDataFinished, and if the failure came
                // before the swap, the list keeps what it held before.
                receiver.accept(new Intent(RSDefine.ActionEventType.InitDataFinished.getValue()));
            }
        });
    }

    public List<AlbumFileItemViewModel> getList() {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /**
     * Toggles the item's check.
     */
    public void checkAlbumFile(AlbumFileItemViewModel item) {
        String path = item.obserThumbPath.get();
        boolean checked;
        synchronized (checkedPaths) {
            // remove returns true when the path was checked, which gives false. For example, an
            // unchecked path fails to remove, so checked becomes true and the path is added.
            checked = !checkedPaths.remove(path);
            if (checked) {
                checkedPaths.add(path);
            }
        }
        item.obserChecked.set(checked);
    }

    public ArrayList<String> getCheckAlbumFileSet() {
        synchronized (checkedPaths) {
            return new ArrayList<>(checkedPaths);
        }
    }
}
