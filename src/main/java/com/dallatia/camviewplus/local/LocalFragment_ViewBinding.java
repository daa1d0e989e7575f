/*
 * Binds LocalFragment's recycler, title image and title text under the view the fragment passes
 * in, and sends title menu clicks to its no-argument onClick. Unlike the activity bindings it has
 * no one-argument constructor, so the caller must supply the root view. unbind clears the fields
 * and the listener once.
 */
package com.dallatia.camviewplus.local;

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

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  private View viewIvTitleMenu;

  /**
   * source must be the fragment's inflated root. The views are looked up only below it.
   */
  @UiThread
  public LocalFragment_ViewBinding(final LocalFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup, so recyclerView is null if local_recycler is absent.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.local_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no view, so the clicked view p0 is dropped here.
        target.onClick();
      }
    });
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleMenuImg = null;
    target.titleBarTv = null;

    // Detaching the listener drops its reference to the fragment.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
