/*
 * Holds the file list, the layout mode and the select-all state as observables that the fragment
 * and its layout bind to, and carries out the user actions on them. Files are loaded through
 * FileItemLoader, and the alarm repository singleton exposes the unread count shown in the
 * fragment's badge. Reloading, filtering and deleting all replace the list or notify on it, so
 * observers rebuild the view. Deleting and sharing act on whichever items have their selected flag
 * set in the list currently held.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileItemLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileViewModel extends BaseObservable implements FileItemInterface {
    private Context mContext;
    private RecyclerView mRecyclerView;
    public final ObservableBoolean isLinearRv = new ObservableBoolean(true);
    public final ObservableBoolean isSelectAll = new ObservableBoolean();
    /**
     * True until the first initData, which is the only call that skips the extra notifyChange.
     */
    private boolean isFirst;

    public AlarmInfoRepostiory alarmInfoRepostiory;
    public final ObservableField<List<FileItemData>> fileListObservale = new ObservableField<>();

    public FileViewModel(Context context) {
        super();
        this.mContext = context;
        isFirst =true;
        alarmInfoRepostiory=AlarmInfoRepostiory.INSTANCE;
    }

    /**
     * Removes every non-digit character; for example "12:30:45" becomes "123045". This lets a
     * search typed without separators match the time.
     */
    private String getDateNumStr(String dateStr) {
        Pattern pat = Pattern.compile("[^0-9]");
        Matcher mat = null;
        String repickString = "";

        mat = pat.matcher(dateStr);
        repickString = mat.replaceAll("");

        return repickString.trim();
    }

    /**
     * Collects the selected items first and shows a notice if there are none. Otherwise it asks
     * for confirmation, and only the confirm action changes anything.
     */
    public void deleteSelect() {
        final List<FileItemData> selectedItems = new ArrayList<>();
        for (int i = 0; i < fileListObservale.get().size(); i++) {
            if (fileListObservale.get().get(i).selected.get()) {
                selectedItems.add(fileListObservale.get().get(i));
            }
        }
        if (selectedItems.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
        } else {
            CustomDialog.MessageDialogBuilder mMessageDialogBuilder = new CustomDialog.MessageDialogBuilder(mContext);
            mMessageDialogBuilder.setTitle(R.string.FILE_ALERTOR_TITLE)
                    .setMessage(R.string.FILE_ALERTOR_CONTENT_ALL)
                    .addAction(0, R.string.FILE_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            fileListObservale.get().removeAll(selectedItems);
                            // removeAll changes the same list object, so set would not fire;
                            // notifyChange makes the fragment rebuild. The files on storage are
                            // deleted after the in-memory list is updated.
                            fileListObservale.notifyChange();

                            FileItemLoader.deleteFileList(selectedItems);
                            dialog.dismiss();
                        }
                    })
                    .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            mMessageDialogBuilder.show();
        }
    }

    @Override
    public void fileItemClick(FileItemData fileItemData) {
        // The index is taken from the list currently held, which may be a filtered one. It is -1
        // if the item is not in it.
        int index = fileListObservale.get().indexOf(fileItemData);
        Intent mIntent = new Intent(mContext, SnapShotDisPlayActivity.class);
        mIntent.putExtra("position", index);
        mContext.startActivity(mIntent);
    }

    public void gridIvClick() {
        isLinearRv.set(false);
    }

    /**
     * Reloads all files and clears select-all. On every call after the first, notifyChange forces
     * observers to run even if set saw no change.
     */
    public void initData() {
        fileListObservale.set(FileItemLoader.loadFiles());
        isSelectAll.set(false);
        if (isFirst) {
            isFirst=false;
        } else {
            fileListObservale.notifyChange();
        }

    }

    public void linearIvClick() {
        isLinearRv.set(true);
    }

    /**
     * Each text change reloads the full list and then narrows it, so an empty query leaves every
     * file shown. The query is lowercased and split on whitespace. For example, device "cam1",
     * channel "ch2" and createTime "12:30" give the long name "cam1-ch21230" and the short name
     * "cam1-ch212:30", and the query "cam1 1230" matches. createTime itself is not lowercased.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.initData();
        if (s.length() == 0) {
            return;
        }
        List<FileItemData> tempList = new ArrayList();
        String[] numbers = s.toString().toLowerCase().split("\\s");

        for (FileItemData value : this.fileListObservale.get()) {
            String deviceName = value.getDeviceName().toLowerCase();
            String channelName = value.getChannelName().toLowerCase();
            String createTime = value.createTime.get();
            String longName = deviceName + "-" + channelName + getDateNumStr(createTime);
            String shortName = deviceName + "-" + channelName + createTime;
            // an item matches only if every search word is found
            boolean isAll = true;

            for (String number : numbers) {
                if (!longName.contains(number) && !shortName.contains(number)) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                tempList.add(value);
            }
        }
        // Replacing the list fires the fragment's list callback, which shows only the matches.
        this.fileListObservale.set(tempList);
    }

    /**
     * Toggles select-all only when there is at least one file; with an empty list it does nothing.
     */
    public void selectAllClick() {
        if (fileListObservale.get().size() <= 0) {
            return;
        }
        isSelectAll.set(!isSelectAll.get());
    }

    /**
     * Empties the share directory and copies each selected file into it as
     * device_channel_stamp.type. It then opens a share chooser for those copies. Any failed copy
     * stops the whole share with an error notice.
     */
    public void shareSelect() {
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        List<String> selectedItems = new ArrayList<>(); //获取需要分享的文件
        boolean isVideoType = false;
        FileUtils.deleteAllInDir(AppUtils.SHARE_DIR);
        for (int i = 0; i < fileListObservale.get().size(); i++) {
            FileItemData mFileItemData = fileListObservale.get().get(i);
            if (mFileItemData.selected.get()) {
                if (!isVideoType)
                    isVideoType = mFileItemData.isVideoFile();
                String sharePath = AppUtils.SHARE_DIR + mFileItemData.getDeviceName() + "_" + mFileItemData.getChannelName() + "_" + mFileItemData.stamp.get() + "." + mFileItemData.fileType.get();//分享文件的命名
                if (!FileUtils.copyFile(mFileItemData.filePath.get(), sharePath)) {//拷贝文件到新的分享的路径
                    ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
                    return;
                }
                selectedItems.add(sharePath);
            }
        }
        if (selectedItems.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                    //添加一个新的task
        sendIntent.setType(isVideoType ? "video/*" : "image/*");               //设置mime类型
        // A single file is sent with ACTION_SEND, and several files as a list of URIs with
        // ACTION_SEND_MULTIPLE.
        if (selectedItems.size() == 1) {
            Uri uri = Uri.fromFile(new File(selectedItems.get(0)));
            sendIntent.setAction(Intent.ACTION_SEND);                          //设置分享行为
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);                     //设置分享内容
        } else if (selectedItems.size() > 1) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String filePath : selectedItems) {
                Uri uri = Uri.fromFile(new File(filePath));
                uris.add(uri);
            }
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);                 //设置分享行为
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris); //设置分享内容
        }
        // Wraps the intent in a chooser so the user picks the target app each time.
        sendIntent = Intent.createChooser(sendIntent, mContext.getResources().getText(R.string.FILE_SHARE));
        mContext.startActivity(sendIntent);
    }
}
