/*
 * ButterKnife binding for GroupChannelView: the constructor looks up four views in the source view
 * and stores them on the target's fields, and unbind nulls those fields again and may be called
 * only once.
 */
package com.dallatia.camviewplus.customwidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class GroupChannelView_ViewBinding implements Unbinder {
  private GroupChannelView target;

  @UiThread
  public GroupChannelView_ViewBinding(GroupChannelView target) {
    // Uses the target itself as the view to search, for a target that is its own root.
    this(target, target);
  }

  @UiThread
  public GroupChannelView_ViewBinding(GroupChannelView target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks that id.
    target.bottomLayout = Utils.findOptionalViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_channel_group, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw if the layout lacks that id.
    target.selChannelTv = Utils.findRequiredViewAsType(source, R.id.tv_sel_channel, "field 'selChannelTv'", AppCompatTextView.class);
    target.channelStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_channel_status, "field 'channelStatusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChannelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.bottomLayout = null;
    target.recyclerView = null;
    target.selChannelTv = null;
    target.channelStatusLayout = null;
  }
}
