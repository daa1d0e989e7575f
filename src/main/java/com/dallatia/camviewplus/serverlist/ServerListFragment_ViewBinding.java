/*
 * ButterKnife binding for ServerListFragment. It binds the title text and the two title icons from
 * the given root view into the fragment's fields. Clicks on both icons are debounced and routed to
 * the fragment's onClick(View). There is no decor-view constructor, so the caller must pass the
 * fragment's inflated view. unbind clears the fields and detaches both listeners, and it may be
 * called only once.
 */
package com.dallatia.camviewplus.serverlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class ServerListFragment_ViewBinding implements Unbinder {
  private ServerListFragment target;

  private View viewIvTitleMenu;

  private View viewIvTitleNext;

  @UiThread
  public ServerListFragment_ViewBinding(final ServerListFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws with a message naming this field and method if iv_title_menu is absent from the root
    // view.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'iv_title_menu' and method 'onClick'");
    target.iv_title_menu = Utils.castView(view, R.id.iv_title_menu, "field 'iv_title_menu'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'iv_title_next' and method 'onClick'");
    target.iv_title_next = Utils.castView(view, R.id.iv_title_next, "field 'iv_title_next'", ImageView.class);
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
    ServerListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_title_menu = null;
    target.iv_title_next = null;

    // The saved view references are needed here because the fragment's fields were nulled just
    // above.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewIvTitleNext.setOnClickListener(null);
    viewIvTitleNext = null;
  }
}
