/*
 * Binds SnapShotDisPlayActivity's pager, title text and two title icons with ButterKnife helpers
 * that throw when a required view is missing. Clicks on the menu and next icons both go to
 * target.onClick, which has to tell them apart by view id. The clicked views are kept in their own
 * fields so unbind can remove both listeners after clearing the activity's fields. unbind works
 * once and throws IllegalStateException when called again.
 */
package com.dallatia.camviewplus.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.R;

public class SnapShotDisPlayActivity_ViewBinding implements Unbinder {
  private SnapShotDisPlayActivity target;

  private View viewIvTitleMenu;

  private View viewIvTitleNext;

  @UiThread
  public SnapShotDisPlayActivity_ViewBinding(SnapShotDisPlayActivity target) {
    // The one-argument form searches the window's decor view, so any view on the screen can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnapShotDisPlayActivity_ViewBinding(final SnapShotDisPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.snapshot_viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    // The debouncing wrapper ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'titleNextImg' and method 'onClick'");
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    viewIvTitleNext = view;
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
    SnapShotDisPlayActivity target = this.target;
    // The null target marks bindings already cleared, which makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewIvTitleNext.setOnClickListener(null);
    viewIvTitleNext = null;
  }
}
