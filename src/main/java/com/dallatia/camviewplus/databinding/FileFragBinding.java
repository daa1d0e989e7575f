/*
 * Declares the view references and the viewmodel variable for the file_frag layout, and provides
 * the static entry points that create or attach its binding. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.file_frag, and the short forms supply DataBindingUtil's
 * default component. bind attaches to a view already inflated from that layout. A concrete
 * subclass fills the fields through the constructor and implements setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileViewModel;

public abstract class FileFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Current file view model; getViewmodel reads it back and the subclass's setViewmodel writes it.
   */
  @Bindable
  protected FileViewModel mViewmodel;

  protected FileFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView fileList, RelativeLayout rootView,
      ToolbarLayoutBinding toolbarLayout, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fileList = fileList;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.toolbarLayout);
    this.topBar = topBar;
  }

  public abstract void setViewmodel(@Nullable FileViewModel viewmodel);

  @Nullable
  public FileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated layout is added to
    // root.
    return DataBindingUtil.<FileFragBinding>inflate(inflater, R.layout.file_frag, root, attachToRoot, component);
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller adds the returned binding's root view itself.
    return DataBindingUtil.<FileFragBinding>inflate(inflater, R.layout.file_frag, null, false, component);
  }

  public static FileFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FileFragBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class, and the cast relies on view having been inflated
    // from file_frag.
    return (FileFragBinding)bind(component, view, R.layout.file_frag);
  }
}
