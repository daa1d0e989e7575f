/*
 * Abstract binding for the type-2 edit text item layout. It keeps four views found by id: a
 * LinearLayout named contentview, an EditText named item3EtContent, a TextView named
 * item3TvLeftType and a RelativeLayout named rightMenu. It also keeps one bindable
 * EditTextType2ItemViewModel. A concrete subclass implements setData to store the model and
 * schedule a rebind, and getData returns what was stored. Every inflate and bind overload resolves
 * to layout_edittexttype2, using DataBindingUtil's default component when none is passed.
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

import com.dallatia.camviewplus.R;

public abstract class LayoutEdittexttype2Binding extends ViewDataBinding {
  /**
   * The view fields are final and set once from the subclass's mapped views, so they refer to the
   * same views for the binding's whole life.
   */
  @NonNull
  public final android.widget.LinearLayout contentview;

  @NonNull
  public final android.widget.EditText item3EtContent;

  @NonNull
  public final android.widget.TextView item3TvLeftType;

  @NonNull
  public final android.widget.RelativeLayout rightMenu;

  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel mData;

  /**
   * Stores the views the subclass already located; _localFieldCount sizes how many observables the
   * subclass may register with the base class.
   */
  protected LayoutEdittexttype2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentview, android.widget.EditText item3EtContent, android.widget.TextView item3TvLeftType, android.widget.RelativeLayout rightMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item3EtContent = item3EtContent;
    this.item3TvLeftType = item3TvLeftType;
    this.rightMenu = rightMenu;
  }

  /**
   * Left abstract so the subclass chooses the dirty flag a new model sets and how the rebind is
   * requested.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel getData() {
    // Null before the first setData call or after setData(null).
    return mData;
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutEdittexttype2Binding>inflate(inflater, R.layout.layout_edittexttype2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return DataBindingUtil.<LayoutEdittexttype2Binding>inflate(inflater, R.layout.layout_edittexttype2, null, false, component);
  }

  public static LayoutEdittexttype2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEdittexttype2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from layout_edittexttype2 and casts the base result to this
    // type.
    return (LayoutEdittexttype2Binding)bind(component, view, R.layout.layout_edittexttype2);
  }
}
