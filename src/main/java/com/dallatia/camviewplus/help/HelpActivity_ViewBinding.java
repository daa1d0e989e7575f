/*
 * Binds HelpActivity's views. The constructor finds the help text and the image wall by id, stores
 * them in the activity's fields and sends the back button's clicks to onClick; unbind undoes all
 * of this.
 */
package com.dallatia.camviewplus.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewIvTitleGoback;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no source given, the ids are looked up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.showHelpTextView = Utils.findRequiredViewAsType(source, R.id.tv_show_help, "field 'showHelpTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_imageview_wall, "field 'mRecyclerView'", RecyclerView.class);
    // The back button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_goback, "method 'onClick'");
    viewIvTitleGoback = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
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
    HelpActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showHelpTextView = null;
    target.mRecyclerView = null;

    viewIvTitleGoback.setOnClickListener(null);
    viewIvTitleGoback = null;
  }
}
