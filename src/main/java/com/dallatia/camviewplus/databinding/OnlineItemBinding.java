/*
 * Declares the binding for the online_item layout. It holds five view references (onlineTab and
 * the four TextViews tvDevId, tvDevIpPort, tvDevName and tvDevType) and a bindable
 * DeviceDetailViewModel slot whose setter the concrete binding supplies. Every inflate and bind
 * overload resolves to DataBindingUtil with R.layout.online_item, using the default
 * DataBindingComponent when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceDetailViewModel;

public abstract class OnlineItemBinding extends ViewDataBinding {
  @Bindable
  protected DeviceDetailViewModel mOnlineModel;

  @NonNull
  public final LinearLayout onlineTab;

  @NonNull
  public final TextView tvDevId;

  @NonNull
  public final TextView tvDevIpPort;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevType;

  protected OnlineItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout onlineTab, TextView tvDevId, TextView tvDevIpPort, TextView tvDevName,
      TextView tvDevType) {
    // localFieldCount is the number of observable fields the concrete binding registers.
    super(bindingComponent, root, localFieldCount);
    this.onlineTab = onlineTab;
    this.tvDevId = tvDevId;
    this.tvDevIpPort = tvDevIpPort;
    this.tvDevName = tvDevName;
    this.tvDevType = tvDevType;
  }

  /**
   * OnlineItemBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setOnlineModel(@Nullable DeviceDetailViewModel onlineModel);

  @Nullable
  public DeviceDetailViewModel getOnlineModel() {
    return mOnlineModel;
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent
      ) {
    // This form has no parent and does not attach, so the caller must add the root view itself.
    return DataBindingUtil.<OnlineItemBinding>inflate(inflater, R.layout.online_item, null, false, bindingComponent);
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (OnlineItemBinding)DataBindingUtil.inflate(inflater, R.layout.online_item, root, attachToRoot, bindingComponent);
  }

  public static OnlineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnlineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from online_item instead of inflating a new one.
    return (OnlineItemBinding)bind(bindingComponent, view, R.layout.online_item);
  }
}
