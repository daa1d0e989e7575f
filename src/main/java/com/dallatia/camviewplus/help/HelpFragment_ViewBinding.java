/*
 * Binds HelpFragment's views from a root view and routes clicks on the menu icon to
 * HelpFragment.onClick through a debouncing listener; unbind undoes both. Each lookup is optional,
 * so a missing view leaves its field null instead of failing. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.dallatia.camviewplus.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept so that unbind can detach the click listener from the icon.
   */
  private View titleMenuView;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.help_recycler, "field 'recyclerView'", RecyclerView.class);
    view = source.findViewById(R.id.iv_title_menu);
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // The click listener is attached only when the icon exists in the layout.
    if (view != null) {
      titleMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.recyclerView = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;

    if (titleMenuView != null) {
      titleMenuView.setOnClickListener(null);
      titleMenuView = null;
    }
  }
}
