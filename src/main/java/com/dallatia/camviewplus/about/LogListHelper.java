/*
 * Supplies the click handlers for a log-file list. A child click opens LogDetailActivity with the
 * file name. A long click copies that file into the share directory and offers the copy through a
 * share chooser. Both listeners index into logItems, which setLogItemModelList replaces with the
 * caller's list. Positions therefore match rows only when that list is the one the adapter
 * displays.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogListHelper {
    private List<LogFileItem> logItems=new ArrayList<>();
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    private Context context;

    /**
     * 日志文件列表点击事件
     */
    BaseQuickAdapter.OnItemChildClickListener itemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Negative positions, such as RecyclerView's no-position value of -1, are ignored.
            if(position<0){
                return;
            }

            final int itemSize=logItems.size();
            // With an empty list nothing opens.
            if(itemSize>0){
                Intent intent=new Intent(context,LogDetailActivity.class);
                // Only the bare file name is passed, under the key logFileName.
                intent.putExtra("logFileName",logItems.get(position).text.get());
                context.startActivity(intent);
            }
        }
    };


    /**
     * 长按item事件
     */
    BaseQuickAdapter.OnItemLongClickListener itemLongClickListener =new BaseQuickAdapter.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Returns false, so the long click is not reported as consumed.
            shareFile(logItems.get(position).text.get());
            return false;
        }
    };

    public LogListHelper(Context context){
        this.context=context;
    }

    /**
     * 分享日志文件
     */
    private void shareFile(String logFileName){
        // A null external cache path is taken to mean storage is unavailable; the method shows a
        // toast and stops.
        if(PathUtils.getExternalAppCachePath()==null){
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);return;
        }

        // LOG_DIR is joined by plain concatenation, so it must end with a separator.
        File logFile=new File(AppUtils.LOG_DIR+logFileName);

        // The share directory is emptied first, so it holds only the file being shared.
        FileUtils.deleteAllInDir(AppUtils.SHARE_DIR);

        String tempLogPath=AppUtils.SHARE_DIR + logFileName;
        // A failed copy shows the same storage error and shares nothing.
        if(!FileUtils.copyFile(logFile.getAbsolutePath(),tempLogPath)){
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);return;
        }
        // The Uri points at the copy, not at the original log.
        Uri fileUri =Uri.fromFile(new File(tempLogPath));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/txt");
        shareIntent.putExtra(Intent.EXTRA_STREAM,fileUri);//分享内容
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.HELP_FILE_FIRST_FOUR)));//选择分享途径并分享
    }


    /**
     * 设置日志文件集合
     * @param list
     */
    public void setLogItemModelList(List<LogFileItem> list){
        // Clears the previous list object when it is not the new one, so any other holder of it
        // sees it empty. After the next line, logItems is the caller's list itself, not a copy.
        if(logItems!=list){
            logItems.clear();
        }

        logItems=list;
    }

}
