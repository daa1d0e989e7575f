/*
 * Holds the activity_pair layout's button, image, text view and included toolbar binding, along
 * with a nullable PairViewModel. The static bind and inflate methods build the binding from the
 * layout id. Each overload without a component uses DataBindingUtil's default component. The
 * subclass implements setViewModel and wires the button's click to the model, while this class
 * keeps the references and the stored model.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.pair.PairViewModel;

public abstract class ActivityPairBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button btnPair;
  @NonNull
  public final ToolbarLayoutBinding include;
  @NonNull
  public final ImageView ivPair;
  @Bindable
  protected PairViewModel mViewModel;
  @NonNull
  public final TextView tvPair;
  
  /**
   * Only the toolbar binding is registered as contained, making this binding its parent. The three
   * plain views are simply stored.
   */
  protected ActivityPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnPair, ToolbarLayoutBinding include, ImageView ivPair, TextView tvPair)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnPair = btnPair;
    this.include = include;
    setContainedBinding(this.include);
    this.ivPair = ivPair;
    this.tvPair = tvPair;
  }
  
  public static ActivityPairBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityPairBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // The cast holds only for a view inflated from activity_pair.
    return (ActivityPairBinding)bind(component, view, R.layout.activity_pair);
  }
  
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Returns a tree with no parent and not attached, which the caller must add to the window or
    // to a container.
    return (ActivityPairBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pair, null, false, component);
  }
  
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    // The tree is attached to root only when root is non-null and attachToRoot is true.
    return (ActivityPairBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pair, root, attachToRoot, component);
  }
  
  @Nullable
  public PairViewModel getViewModel()
  {
    // Null until setViewModel stores a model, and a click made before then reaches no model.
    return this.mViewModel;
  }
  
  public abstract void setViewModel(@Nullable PairViewModel viewModel);
}
