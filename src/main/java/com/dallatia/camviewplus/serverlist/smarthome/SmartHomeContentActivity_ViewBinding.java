/*
 * Connects the activity's title text and menu icon fields to their views and sends clicks on both
 * the menu icon and the next icon to the activity's onClick. unbind undoes all of this.
 * ButterKnife.bind(this) in the activity creates it, using the window's decor view as the source.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class SmartHomeContentActivity_ViewBinding implements Unbinder {
  private SmartHomeContentActivity target;

  private View viewTitleMenu;

  private View viewTitleNext;

  @UiThread
  public SmartHomeContentActivity_ViewBinding(SmartHomeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartHomeContentActivity_ViewBinding(final SmartHomeContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // The next icon gets only a click hookup and no field, and the activity's onClick has no case
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_title_next, "method 'onClick'");
    viewTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHomeContentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;

    // Clearing the listeners stops the views from calling back into the activity after unbinding.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewTitleNext.setOnClickListener(null);
    viewTitleNext = null;
  }
}
