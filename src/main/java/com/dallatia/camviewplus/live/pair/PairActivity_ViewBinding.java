/*
 * Binds PairActivity's title bar views under a root view and sends title menu clicks to the
 * activity's onClick; unbind undoes all of it. The one-argument constructor passes the window's
 * decor view as that root to the two-argument one, which fills the target's fields. unbind may run
 * only once, after binding.
 */
package com.dallatia.camviewplus.live.pair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class PairActivity_ViewBinding implements Unbinder {
  private PairActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewTitleMenu;

  @UiThread
  public PairActivity_ViewBinding(PairActivity target) {
    // The decor view is the top of the window's view tree, so any id in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PairActivity_ViewBinding(final PairActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup: titleBarTv stays null if the layout has no tv_title, so the activity
    // must check it before use.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // A required lookup: a missing iv_title_menu throws here, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
  }
}
