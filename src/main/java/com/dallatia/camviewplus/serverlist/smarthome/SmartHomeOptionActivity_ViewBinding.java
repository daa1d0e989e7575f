/*
 * Binds SmartHomeOptionActivity's title text, menu icon and RecyclerView to three fields, and
 * forwards clicks on the menu and next icons to its onClick. Missing or mistyped ids make the
 * constructor throw IllegalStateException, so it must run after the layout is set. unbind clears
 * the three fields and both listeners, once; a second call throws.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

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

public class SmartHomeOptionActivity_ViewBinding implements Unbinder {
  private SmartHomeOptionActivity target;

  private View viewIvTitleMenu;

  private View viewIvTitleNext;

  @UiThread
  public SmartHomeOptionActivity_ViewBinding(SmartHomeOptionActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartHomeOptionActivity_ViewBinding(final SmartHomeOptionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSamrtHome = Utils.findRequiredViewAsType(source, R.id.rv_smarthome, "field 'rvSamrtHome'", RecyclerView.class);
    // The next icon is bound for the click only, so unbind has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_title_next, "method 'onClick'");
    viewIvTitleNext = view;
    // The debouncing listener drops clicks on any debounced view until the runnable posted after
    // the last accepted click has run.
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
    SmartHomeOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the exception above.
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.rvSamrtHome = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewIvTitleNext.setOnClickListener(null);
    viewIvTitleNext = null;
  }
}
