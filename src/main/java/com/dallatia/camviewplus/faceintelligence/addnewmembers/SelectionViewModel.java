/*
 * Fills one list of selection rows from the request code when the model is made, and gives that
 * list to the adapter to show. A tap counts only on a row's contentview child. Its position is
 * checked against the list, and then the row's text and index are built into an intent inside an
 * rxHandler job, so the work runs on an io thread and the screen's consumer gets the intent on the
 * main thread. An unknown request code leaves the list, and so the screen, empty.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of SelectionActivity, chosen by its request code: 257 the sexes, 258 the countries, 513 the policies,
 * 515 the buzzer and 517 the latch times. A tapped row goes back to the screen as a
 * GetDataWhenClickItem intent with its text ("content") and its index ("position").
 */
public class SelectionViewModel {
    private final Context mContext;
    private final RXHandler rxHandler;
    private final List<SelectionItemViewModel> dataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter<SelectionItemViewModel> mAdapter;

    public SelectionViewModel(Context context, RXHandler rxHandler, int requestCode) {
        mContext = context;
        this.rxHandler = rxHandler;
        // The list is filled before the adapter is made, and the adapter is built over this same
        // dataList object.
        dataList.addAll(getItems(requestCode));
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on any other child view of the row are ignored.
                if (view.getId() == R.id.contentview) {
                    onItemClick(position);
                }
            }
        });
    }

    private List<SelectionItemViewModel> getItems(int requestCode) {
        switch (requestCode) {
            case 257:
                return SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Sex));
            case 258:
                return SeletionItemDataServer.getCountrySelectionItemData();
            case 513:
                return SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Policy));
            case 515:
                return SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Buzzer));
            case 517:
                return SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Latch_time));
            default:
                return new ArrayList<>();
        }
    }

    private void onItemClick(int position) {
        // A position of -1, or one equal to the list size, returns without emitting anything.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        // The row is read here on the clicking thread; the lambda below runs later on an io thread
        // and uses this captured item and position.
        SelectionItemViewModel item = dataList.get(position);
        rxHandler.subscribe(emitter -> {
            Intent intent = new Intent(RSDefine.ActionEventType.GetDataWhenClickItem.getValue());
            // A null text is sent as an empty string rather than a null extra.
            intent.putExtra("content", item.obserTvCenterContent.get() == null ? "" : item.obserTvCenterContent.get().toString());
            intent.putExtra("position", position);
            // Each tap sends exactly one intent, and then the stream completes.
            emitter.onNext(intent);
            emitter.onComplete();
        });
    }

    /**
     * The screen has no next action of its own: a choice is made by tapping a row.
     */
    public void onTvTitleNext() {
    }
}
