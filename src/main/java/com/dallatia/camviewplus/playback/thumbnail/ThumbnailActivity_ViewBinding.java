/*
 * ButterKnife binder for ThumbnailActivity: it fills titleMenuImg and titleBarTv and sends clicks
 * on both to the activity's onClick through a debouncing listener. unbind clears those fields and
 * listeners again.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class ThumbnailActivity_ViewBinding implements Unbinder {
  private ThumbnailActivity target;

  private View viewIvTitleMenu;

  private View viewTvTitle;

  @UiThread
  public ThumbnailActivity_ViewBinding(ThumbnailActivity target) {
    // Binds against the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThumbnailActivity_ViewBinding(final ThumbnailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain iv_title_menu and
    // tv_title; that is also why unbind can drop the listeners without null checks.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'titleBarTv' and method 'onClick'");
    target.titleBarTv = Utils.castView(view, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
