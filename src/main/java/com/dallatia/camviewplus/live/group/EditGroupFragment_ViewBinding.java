/*
 * Binds EditGroupFragment's title bar views by id into its fields and sends clicks on the title
 * menu to onClick. unbind clears the fields and detaches that listener. Each lookup throws if
 * source has no view with the required id.
 */
package com.dallatia.camviewplus.live.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class EditGroupFragment_ViewBinding implements Unbinder {
  private EditGroupFragment target;

  private View viewTitleMenu;

  @UiThread
  public EditGroupFragment_ViewBinding(final EditGroupFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLayout'", LinearLayout.class);
    // The menu layout is both a field and a click source. It is looked up once, cast to
    // FrameLayout for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_title_menu, "field 'titleMenuLayout' and method 'onClick'");
    target.titleMenuLayout = Utils.castView(view, R.id.ll_title_menu, "field 'titleMenuLayout'", FrameLayout.class);
    viewTitleMenu = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'titleImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.titleMenuImg = Utils.findRequiredViewAsType(source, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleMenuLayout = null;
    target.titleImg = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;

    // Detaching the listener stops the view from holding a reference to the fragment.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
  }
}
