/*
 * Butter Knife binder for UserPlanActivity. It fills the title views and the plan switch, and
 * sends clicks on the title menu icon to the activity's onClick. It keeps that icon in
 * viewIvTitleMenu so unbind can remove the listener as well as null the fields.
 */
package com.dallatia.camviewplus.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.SwitchCompat;

public class UserPlanActivity_ViewBinding implements Unbinder {
  private UserPlanActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View viewIvTitleMenu;

  @UiThread
  public UserPlanActivity_ViewBinding(UserPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPlanActivity_ViewBinding(final UserPlanActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click handler; the message names both if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional: left null when the layout has no tv_title.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.userPlanSwitch = Utils.findRequiredViewAsType(source, R.id.switch_user_plan, "field 'userPlanSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.userPlanSwitch = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
