/*
 * Declares the data-binding base for the fragment_facegroupmodify layout, giving direct access to
 * its recycler and to the binding of its included toolbar. It also stores the bindable view-model
 * variable. Every static inflate and bind helper routes through DataBindingUtil with this layout
 * id, falling back to the default binding component when none is passed. The concrete subclass
 * decides what setViewModel does.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBinding;

public abstract class FaceGroupModifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView facegroupmodifyRecycler;

  @NonNull
  public final ToolbarLayoutBinding facegroupmodifyToolbar;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns whatever was stored last,
   * possibly null.
   */
  @Bindable
  protected FaceGroupModifyViewModel mViewModel;

  protected FaceGroupModifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView facegroupmodifyRecycler, ToolbarLayoutBinding facegroupmodifyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facegroupmodifyRecycler = facegroupmodifyRecycler;
    this.facegroupmodifyToolbar = facegroupmodifyToolbar;
    // Registers the toolbar's binding as a child of this one, so the subclass can manage it
    // together with its own rebinds.
    setContainedBinding(this.facegroupmodifyToolbar);
  }

  public abstract void setViewModel(@Nullable FaceGroupModifyViewModel viewModel);

  @Nullable
  public FaceGroupModifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaceGroupModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container.
    return (FaceGroupModifyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_facegroupmodify, null, false, bindingComponent);
  }

  @NonNull
  public static FaceGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FaceGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FaceGroupModifyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_facegroupmodify, root, attachToRoot, bindingComponent);
  }

  public static FaceGroupModifyBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from fragment_facegroupmodify or the cast to
    // this type fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FaceGroupModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FaceGroupModifyBinding)bind(bindingComponent, view, R.layout.fragment_facegroupmodify);
  }
}
