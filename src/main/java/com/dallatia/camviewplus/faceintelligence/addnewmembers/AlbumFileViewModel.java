/*
 * Builds the list of AlbumFileItemViewModel rows for an album grid and handles taps on them. What
 * it loads and what a tap does both depend on the request code given to the constructor. For 261
 * and 262 the rows come from the supplied image paths; for 260 they are copied from the shared
 * AlbumRepostiory singleton once it reports loading finished. In each of these three cases
 * dataList is refilled first, and then an InitDataFinished intent is delivered to the caller's
 * consumer on the main thread, so dataList should be read after that signal. The child-click
 * listener sends checkbox taps to the repository's checked set and item taps to another activity.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.AlbumFile;
import com.dallatia.camviewplus.faceintelligence.data.AlbumRepostiory;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.model.data.RSDefine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlbumFileViewModel {
    private final Context mContext;
    /**
     * Refilled off the main thread, either on the io scheduler or in the repository callback, and
     * public so callers can read it after the InitDataFinished signal.
     */
    public List<AlbumFileItemViewModel> dataList = new ArrayList<>();
    private final Consumer<Intent> uiUpdateRecevier;
    /**
     * Shared singleton; the checked set returned by getCheckImage is kept there, not in this
     * class.
     */
    AlbumRepostiory albumRepostiory = AlbumRepostiory.INSTANCE;
    private final List<String> imageUrls;
    /**
     * Set once by the constructor; it selects both how initData loads rows and what checkbox and
     * item taps do.
     */
    private int REQUEST_CODE;
    /**
     * Dispatches on the clicked child's view id; ids other than the checkbox and the item parent
     * are ignored.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.albumfileitem_checkbox:
                    onCheckBox(position);
                    break;
                case R.id.item_parent:
                    onItemClick(position);
                    break;
            }
        }
    };

    /**
     * Loading starts inside the constructor, so uiUpdateRecevier can be called back soon after
     * construction; for a code other than 260, 261 or 262 nothing loads and dataList stays empty.
     */
    public AlbumFileViewModel(Context context, Consumer<Intent> uiUpdateRecevier, List<String> imageUrls, int requestCode) {
        this.mContext = context;
        this.uiUpdateRecevier = uiUpdateRecevier;
        this.imageUrls = imageUrls;
        this.REQUEST_CODE = requestCode;
        initData();
    }

    private void initData() {
        switch (REQUEST_CODE) {
            case 261:
            case 262:
                initShowImageData();
                break;
            case 260:
                queryAlbumImage();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the io scheduler: it clears dataList and wraps each path in an AlbumFile row built
     * with View.GONE, then signals completion through update. A null imageUrls gives an empty list
     * but still sends the signal; three paths give three rows and one InitDataFinished intent.
     */
    private void initShowImageData() {
        Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                dataList.clear();
                if (imageUrls != null) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        AlbumFile albumFile = new AlbumFile();
                        albumFile.setPath(imageUrls.get(i));
                        AlbumFileItemViewModel albumFileItemViewModel = new AlbumFileItemViewModel(albumFile, View.GONE);
                        dataList.add(albumFileItemViewModel);
                    }
                }
                Intent intent = new Intent();
                intent.setAction(RSDefine.ActionEventType.InitDataFinished.getValue());
                update(intent);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(uiUpdateRecevier);
    }

    /**
     * Only request code 260 turns a checkbox tap into a repository check. Out-of-range positions
     * are dropped first, so a stale adapter position cannot throw.
     */
    private void onCheckBox(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        switch (REQUEST_CODE) {
            case 260:// 选择本地图片
                AlbumFileItemViewModel albumFileItemViewModel = dataList.get(position);
                albumRepostiory.checkAlbumFile(albumFileItemViewModel);
                break;
            default:
                break;
        }
    }

    /**
     * For 261 and 262 the tapped row's obserThumbPath value goes as the "url" extra to
     * AIAddFacesActivity or FaceSearchSnapedFacesActivity; any other code returns before
     * startActivity, so a null intent is never started.
     */
    private void onItemClick(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        Intent intent = null;
        AlbumFileItemViewModel albumFileItemViewModel = null;
        switch (REQUEST_CODE) {
            case 261:
                albumFileItemViewModel = dataList.get(position);
                intent = new Intent(mContext, AIAddFacesActivity.class);
                if (albumFileItemViewModel != null) {
                    intent.putExtra("url", albumFileItemViewModel.obserThumbPath.get());
                }
                break;
            case 262:
                albumFileItemViewModel = dataList.get(position);
                intent = new Intent(mContext, FaceSearchSnapedFacesActivity.class);
                if (albumFileItemViewModel != null) {
                    intent.putExtra("url", albumFileItemViewModel.obserThumbPath.get());
                }
                break;
            default:
                return;
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * Loading is delegated to the repository, and only an InitDataFinished action refills dataList
     * from albumRepostiory.getList(); other actions are ignored. A fresh intent is sent on rather
     * than the received one.
     */
    private void queryAlbumImage() {
        albumRepostiory.loadAllAlbumImage(mContext, new Consumer<Intent>() {
            @Override
            public void accept(Intent intent) throws Exception {
                if (RSDefine.ActionEventType.InitDataFinished.getValue().equals(intent.getAction())) {
                    dataList.clear();
                    dataList.addAll(albumRepostiory.getList());
                    Intent intentRefresh = new Intent();
                    intentRefresh.setAction(RSDefine.ActionEventType.InitDataFinished.getValue());
                    update(intentRefresh);
                }
            }
        });
    }

    /**
     * Wraps one intent in an Observable that emits it once and never completes, and delivers it to
     * uiUpdateRecevier on the main thread; with a null receiver the intent is dropped.
     */
    private void update(final Intent intent) {
        Observable<Intent> observable = Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> e) throws Exception {
                e.onNext(intent);
            }
        });
        if (uiUpdateRecevier != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                    .subscribe(uiUpdateRecevier);
        }
    }

    /**
     * Returns the repository's checked set, which onCheckBox fills only under code 260.
     */
    public ArrayList<String> getCheckImage() {
        return albumRepostiory.getCheckAlbumFileSet();
    }
}
