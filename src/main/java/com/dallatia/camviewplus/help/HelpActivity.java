/*
 * Shows one help topic. The title comes from the launching intent's "showhelppage" extra and
 * reaches the layout through a bound HelpItem. The "showhelppos" extra picks which bitmap list
 * HelpModuleBitmaps loads into a vertical RecyclerView. The list is built in onResume and its
 * bitmaps are recycled in onStop, so each return to the foreground builds a new adapter with newly
 * loaded bitmaps. onCreate must run before onResume so that pos is set before it is read.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpViewRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityHelpBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class HelpActivity extends BaseActivity {

    private String webPageString;//当前访问的帮助新标题

    @NonNull
    @BindView(R.id.tv_show_help)
    TextView showHelpTextView;

    @NonNull
    @BindView(R.id.rv_imageview_wall)
    RecyclerView mRecyclerView;
    HelpViewRecyclerAdapter mAdapter;
    private ActivityHelpBinding mBinding;

    /**
     * Index of the entry chosen on the help list. It stays 0 when there is no intent and becomes
     * -1 when the intent lacks the extra.
     */
    private int pos;
    HelpItem helpItemModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @OnClick({R.id.iv_title_goback})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_goback) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The DataBindingUtil call both inflates the layout and returns the binding, so
        // ButterKnife can bind only after it, once the views exist.
        mBinding = DataBindingUtil.setContentView(this, this.getLayoutResId());

        //绑定butterknife
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        if (intent != null){
            /**显示帮助主页面上点击的额哪一个*/
            webPageString = intent.getStringExtra("showhelppage");
            // Wrapping the title in a HelpItem gives the layout an observable value to bind to.
            helpItemModel = new HelpItem(webPageString);
            mBinding.setHelpitemmodel(helpItemModel);
            /**显示图片位置*/
            pos = intent.getIntExtra("showhelppos",-1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is needed on every resume because onStop recycled the bitmaps of the
        // previous one, and recycled bitmaps cannot be drawn.
        initRecycler(pos);
    }

    @Override
    protected void onStop() {
        super.onStop();
        recycler();
    }

    private void initRecycler(int position) {
        mAdapter = new HelpViewRecyclerAdapter(R.layout.helpview_list_item,HelpModuleBitmaps.getHelpModuleBitmapList(this,position));
        mRecyclerView.setItemAnimator(new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Frees the pixel memory of each non-null bitmap while the screen is hidden. The adapter keeps
     * these recycled bitmaps until initRecycler replaces it.
     */
    private void recycler() {
        List<Bitmap> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                Bitmap bitmap = data.get(i);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }
}
