/*
 * Supports the help list: it exposes the shared alarm repository for the badge and turns a tap on
 * a list item into an Intent. The tapped position indexes titles, which HelpFragment supplies
 * through setList. A title equal to the Google Home help string opens HelpGoogleHomeActivity; any
 * other title opens HelpActivity with both the title and the position.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

import java.util.List;

public class HelpModel {
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;

    /**
     * Must be set through setList before any tap, because the click listener indexes it by adapter
     * position.
     */
    List<String> titles;
    Context context;
    public HelpModel(Context context){
        this.context = context;
    }

    public void setList(List<String> list) {
        this.titles = list;
    }

    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new
            BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent();
                    // The Google Home entry is recognised by its localized text, not by position,
                    // and no position is sent for it.
                    if (titles.get(position).equals(context.getString(R.string.HELP_GHOME))){
                        intent.putExtra("showhelppage", titles.get(position));
                        intent.setClass(context, HelpGoogleHomeActivity.class);
                    }else {
                        intent.putExtra("showhelppage", titles.get(position));
                        intent.putExtra("showhelppos",position);
                        intent.setClass(context, HelpActivity.class);
                    }
                    context.startActivity(intent);
                }
            };
}
