/*
 * Binds FileFragment's search field, title text, title menu icon and root layout from the given
 * source view with ButterKnife helpers, which throw when a required id is absent. Clicks on the
 * menu icon reach target.onClick through a DebouncingOnClickListener. unbind undoes this once: it
 * clears the four fields and the click listener, and a second call throws IllegalStateException.
 */
package com.dallatia.camviewplus.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class FileFragment_ViewBinding implements Unbinder {
  private FileFragment target;

  private View viewIvTitleMenu;

  @UiThread
  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // The clicked view is kept here so unbind can still remove its listener after the fragment's
    // own field has been set to null.
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.rootView = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
