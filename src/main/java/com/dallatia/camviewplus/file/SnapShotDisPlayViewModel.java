/*
 * Backs a swipeable viewer over a list of captured files, where the ViewPager's current index
 * picks the entry that share, delete and rotate act on. Sharing copies the file into the share
 * directory under a name built from device, channel, stamp and type, then sends it through a
 * chooser; deleting asks for confirmation first. One rotation angle is kept for the whole pager,
 * applied to the current page's photo view and reset when another page is selected, which is why
 * the constructor registers this object as the pager's listener.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileItemLoader;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SnapShotDisPlayViewModel implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private List<FileItemData> fileList;
    private Context mContext;
    private SnapShotDisPlayActivity.ImagePagerAdapter imagePagerAdapter;
    private float rotation;

    public SnapShotDisPlayViewModel(Context mContext,
                                    ViewPager viewPager,
                                    SnapShotDisPlayActivity.ImagePagerAdapter imagePagerAdapter,
                                    List<FileItemData> items) {
        this.viewPager = viewPager;
        this.fileList = items;
        this.mContext = mContext;
        this.imagePagerAdapter = imagePagerAdapter;
        rotation = 0;
        viewPager.addOnPageChangeListener(this);
    }

    public void shareFile() {
        // An empty list shows a notice, while an index past the end returns without any message.
        if (fileList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }

        if (viewPager.getCurrentItem() >= fileList.size()) {
            return;
        }

        // A null external cache path is treated as storage being unavailable.
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }

        FileItemData item = fileList.get(viewPager.getCurrentItem());

        // For example device "A", channel "B", stamp "S" and type "jpg" give SHARE_DIR followed by
        // "A_B_S.jpg".
        String shareFilePath = AppUtils.SHARE_DIR + item.getDeviceName() + "_" +
                item.getChannelName() + "_" + item.stamp.get() + "." + item.fileType.get();

        if (!FileUtils.copyFile(item.filePath.get(), shareFilePath)) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }

        Intent intent = new Intent();
        intent.setType(item.isVideoFile() ? "video/*" : "image/*");
        // NEW_TASK lets the chooser start from a context that is not an activity; the MIME type
        // narrows the offered apps to video or image handlers.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = Uri.fromFile(new File(shareFilePath));

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getText(R.string.FILE_SHARE)));
    }

    public void deleteFile() {
        if (fileList == null) return;
        if (fileList.size() <= viewPager.getCurrentItem()) return;
        // The item is fixed before the dialog opens, so confirming removes that entry even if the
        // page changes while the dialog is up.
        final FileItemData item = fileList.get(viewPager.getCurrentItem());
        CustomDialog.MessageDialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(mContext);
        dialogBuilder.setTitle(R.string.FILE_ALERTOR_TITLE)
                .setMessage(R.string.FILE_ALERTOR_CONTENT)
                .addAction(0, R.string.FILE_ALERTOR_CONFORM,
                        0, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                // The entry leaves the shared list and the adapter refreshes
                                // before the file itself is deleted.
                                fileList.remove(item);
                                viewPager.getAdapter().notifyDataSetChanged();
                                FileItemLoader.deleteFile(item);
                                dialog.dismiss();
                            }
                        }).setLeftAction(R.string.FILE_ALERTOR_CANCEL,
                        2, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
        dialogBuilder.show();
    }

    public void leftRotate() {
        PhotoView photoView = imagePagerAdapter.getCurrentView().findViewById(R.id.photo_view);
        // Java's % keeps the sign, so from 0 left turns give -90, -180, -270, then back to zero,
        // and right turns give 90, 180, 270, then zero.
        rotation = (rotation - 90) % 360;
        photoView.setRotation(rotation);
    }

    public void rightRotate() {
        PhotoView photoView = imagePagerAdapter.getCurrentView().findViewById(R.id.photo_view);
        rotation = (rotation + 90) % 360;
        photoView.setRotation(rotation);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The next turn on a newly selected page starts from angle 0.
        rotation = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
