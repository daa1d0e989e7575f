/*
 * Searches the stored faces by a typed name, with an optional group filter chosen on another
 * screen. SearchByNameViewModel runs the search and owns the list adapter. This activity wires the
 * toolbar, search view, group button and close button to it, and copies the model's obserGroup
 * label into searchbynameOptiaml. Group picking goes to FaceGroupSelectionActivity with the
 * current ids and comes back through onActivityResult into setGroupIds.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivitySearchbynameBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Search of the stored faces by name, limited to some groups when picked (769); a name found
 * opens its pictures (FaceShowThumbnailsByNameActivity).
 */
public class SearchByNameActivity extends FaceBaseActivity<ActivitySearchbynameBinding, SearchByNameViewModel>
        implements View.OnClickListener {

    private static final int REQUEST_GROUPS = 769;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_searchbyname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        mDataBinding.searchbynameToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.searchbynameToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mDataBinding.searchbynameToolbar.ivTitleMenu.setOnClickListener(this);
        mDataBinding.searchbynameToolbar.tvTitle.setText(R.string.FACE_TITLE_SEARCHBYNAME);
        mDataBinding.searchbynameToolbar.tvTitle.setVisibility(View.VISIBLE);

        mViewModel = new SearchByNameViewModel(this, this);
        mDataBinding.setViewModel(mViewModel);
        // The label is set once here; the callback below keeps it in step whenever setGroupIds
        // changes obserGroup.
        mDataBinding.searchbynameOptiaml.setText(mViewModel.obserGroup.get());
        mViewModel.obserGroup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mDataBinding.searchbynameOptiaml.setText(mViewModel.obserGroup.get());
            }
        });
        mDataBinding.searchbynameGroup.setOnClickListener(this);
        mDataBinding.searchbynameClose.setOnClickListener(this);
        // The search field is shown open rather than folded into an icon.
        mDataBinding.searchbynameSearchview.setIconifiedByDefault(false);
        mDataBinding.searchbynameSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit starts a search; returning true marks the submit as handled, and
                // clearing focus takes the cursor out of the field.
                mViewModel.search(query);
                mDataBinding.searchbynameSearchview.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false means typing alone starts no search and leaves the SearchView's
                // default handling in place.
                return false;
            }
        });
        mDataBinding.searchbynameRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.searchbynameRecycler.addItemDecoration(divider);
        mDataBinding.searchbynameRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_menu) {
            finish();
        } else if (id == R.id.searchbyname_close) {
            // The query is emptied without submitting, so no search runs on empty text; clear
            // empties the rows but keeps the chosen groups.
            mDataBinding.searchbynameSearchview.setQuery("", false);
            mViewModel.clear();
        } else if (id == R.id.searchbyname_group) {
            Intent intent = new Intent(this, FaceGroupSelectionActivity.class);
            intent.putExtra("requestCode", REQUEST_GROUPS);
            // The current selection goes as a JSON list, or as "" when no group is chosen, so the
            // picker can open with it preset.
            intent.putExtra("Group id list", mViewModel.getGroupIds().isEmpty() ? "" : FaceIntelligenceUtil.INSTANCE.toJson(mViewModel.getGroupIds()));
            startActivityForResult(intent, REQUEST_GROUPS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only for this request, with RESULT_OK and data present; a cancel leaves
        // the groups as they were.
        if (requestCode == REQUEST_GROUPS && resultCode == RESULT_OK && data != null) {
            Serializable selected = data.getSerializableExtra("selectedList");
            // The instanceof check skips a missing or non-list extra; the elements are taken as
            // group ids of type Long.
            if (selected instanceof List) {
                mViewModel.setGroupIds((List<Long>) selected);
            }
        }
    }
}
