/*
 * ButterKnife binding for OnlineDeviceActivity. The constructor finds four required views under
 * source and writes them into the activity's fields. It also attaches debounced click listeners to
 * the menu icon and the next text, and both forward to the activity's onClick(View). unbind undoes
 * this once: it nulls the fields and detaches both listeners, and a second call throws.
 */
package com.dallatia.camviewplus.serverlist;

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

public class OnlineDeviceActivity_ViewBinding implements Unbinder {
  private OnlineDeviceActivity target;

  private View viewIvTitleMenu;

  private View viewTvTitleNext;

  @UiThread
  public OnlineDeviceActivity_ViewBinding(OnlineDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDeviceActivity_ViewBinding(final OnlineDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // The description string is used only in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    // Kept so that unbind can still remove the listener after the activity's field has been
    // cleared.
    viewIvTitleMenu = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_next, "field 'titleNextText' and method 'onClick'");
    target.titleNextText = Utils.castView(view, R.id.tv_title_next, "field 'titleNextText'", TextView.class);
    viewTvTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.online_recycview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDeviceActivity target = this.target;
    // Clearing target first makes the binding single-use; the null check turns a repeated unbind
    // into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextText = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references back to the activity, which the anonymous
    // listeners capture.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewTvTitleNext.setOnClickListener(null);
    viewTvTitleNext = null;
  }
}
