/*
 * Binds PassWordActivity's two switches, title bar, change-password text and change-password row.
 * Clicks on the title menu and on that row both reach the same onClick, with the clicked view as
 * argument. Every lookup but the title text is required, so a layout missing any of those ids
 * fails in the constructor. unbind clears fields and both listeners, once.
 */
package com.dallatia.camviewplus.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.SwitchCompat;

public class PassWordActivity_ViewBinding implements Unbinder {
  private PassWordActivity target;

  /**
   * Title menu view, kept for removing its listener in unbind.
   */
  private View viewIvTitleMenu;

  /**
   * Change-password row, kept for the same reason.
   */
  private View viewLayoutChangePwd;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that also casts: a missing view or one that is not this SwitchCompat
    // throws here.
    target.protectSwitch = Utils.findRequiredViewAsType(source, R.id.switch_protect, "field 'protectSwitch'", SwitchCompat.class);
    target.fingerSwitch = Utils.findRequiredViewAsType(source, R.id.finger_print, "field 'fingerSwitch'", SwitchCompat.class);
    // The only optional lookup in this binding; titleBarTv may be null.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.change_text = Utils.findRequiredViewAsType(source, R.id.change_text, "field 'change_text'", TextView.class);
    // The same view becomes the changePwdLayout field and the second click source.
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "field 'changePwdLayout' and method 'onClick'");
    target.changePwdLayout = Utils.castView(view, R.id.layout_change_pwd, "field 'changePwdLayout'", LinearLayout.class);
    viewLayoutChangePwd = view;
    // Same handler as the title menu; the activity tells the two apart by the view it receives.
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
    PassWordActivity target = this.target;
    // A repeat unbind throws rather than acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protectSwitch = null;
    target.fingerSwitch = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.change_text = null;
    target.changePwdLayout = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    // Both listeners must be removed, since each holds the activity.
    viewLayoutChangePwd.setOnClickListener(null);
    viewLayoutChangePwd = null;
  }
}
