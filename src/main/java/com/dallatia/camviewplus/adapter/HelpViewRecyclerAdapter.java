/*
 * BaseQuickAdapter subclass that inflates the given row layout and shows one bitmap per row in
 * help_image.
 */
package com.dallatia.camviewplus.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * One help picture per row.
 */
public class HelpViewRecyclerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public HelpViewRecyclerAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each row, with that row's bitmap.
     */
    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        ((ImageView) helper.getView(R.id.help_image)).setImageBitmap(item);
    }
}
