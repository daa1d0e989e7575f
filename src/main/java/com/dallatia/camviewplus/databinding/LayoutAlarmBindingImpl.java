/*
 * Binds an RSAlarmInfo to the alarm item layout, whose root is an EasySwipeMenuLayout. It writes
 * four text views, one text colour and one visibility from six ObservableFields held on that
 * object. Each field has its own dirty bit (0x1 to 0x20), replacing the RSAlarmInfo sets 0x40, and
 * a full refresh sets 0x80; setData and the onChange handlers only set bits and request a rebind.
 * executeBindings takes the bits under the lock, then re-reads and re-registers only the fields
 * whose mask matches and writes only the affected views, so a change to one field touches one
 * view. A null data object or null field leaves its value null, which reaches the views as null
 * text, false or 0.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;

public class LayoutAlarmBindingImpl extends LayoutAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 5 to 7; slots 0 to 4 hold the root and the
        // views with binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_alarm_content, 5);
        sViewsWithIds.put(R.id.rl_alarm_right, 6);
        sViewsWithIds.put(R.id.iv_alarm_deleted, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, four expression views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per ObservableField of RSAlarmInfo that this layout watches,
        // numbered 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were markers that mapBindings used to place the views in the array; they are
        // cleared once mapping is done.
        this.easylayoutAlarm.setTag(null);
        this.tvAlarmType.setTag(null);
        this.tvAlarmContent.setTag(null);
        this.tvAlarmContent2.setTag(null);
        this.tvAlarmEventtime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L is flag 7, the full-refresh bit; every mask in executeBindings includes
                // it, so the next pass re-reads all six fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only id handled; any other id returns false.
        if (4 == variableId) {
            setData((RSAlarmInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable RSAlarmInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x40 appears in every per-field mask (0xc1 through 0xe0), so a new RSAlarmInfo
            // re-reads all six fields and moves the listeners onto the new object's fields.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id, 4, that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // obserAlarmType, 1 obserSeleted, 2 obserContentInfo, 3 obserContentInfo2, 4
        // obserContentInfo2Visiblity, 5 obserAlarmTimeFormat.
        switch (localFieldId) {
            case 0 :
                return onChangeObserAlarmType((ObservableField) object, fieldId);
            case 1 :
                return onChangeObserSeleted((ObservableField) object, fieldId);
            case 2 :
                return onChangeObserContentInfo((ObservableField) object, fieldId);
            case 3 :
                return onChangeObserContentInfo2((ObservableField) object, fieldId);
            case 4 :
                return onChangeObserContentInfo2Visiblity((ObservableField) object, fieldId);
            case 5 :
                return onChangeObserAlarmTimeFormat((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObserAlarmType(ObservableField obserAlarmType, int fieldId) {
        // Only BR._all marks the bit; returning true makes the base class request a rebind, while
        // false leaves the binding alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserSeleted(ObservableField obserSeleted, int fieldId) {
        // Same pattern; bit 0x2 feeds only the 0xc2 branch, so an obserSeleted change recolours
        // tvAlarmType without re-setting any text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserContentInfo(ObservableField obserContentInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserContentInfo2(ObservableField obserContentInfo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserContentInfo2Visiblity(ObservableField obserContentInfo2Visiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObserAlarmTimeFormat(ObservableField obserAlarmTimeFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock; a change arriving after this point sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same RSAlarmInfo even if setData replaces mData
        // meanwhile.
        RSAlarmInfo data = mData;
        ObservableField dataObserAlarmType = null;
        Object dataObserAlarmTypeGet = null;
        ObservableField dataObserSeleted = null;
        Object dataObserSeletedGet = null;
        ObservableField dataObserContentInfo = null;
        Object dataObserContentInfoGet = null;
        ObservableField dataObserContentInfo2 = null;
        Object dataObserContentInfo2Get = null;
        ObservableField dataObserContentInfo2Visiblity = null;
        Object dataObserContentInfo2VisiblityGet = null;
        ObservableField dataObserAlarmTimeFormat = null;
        Object dataObserAlarmTimeFormatGet = null;

        // 0xffL covers all eight flags, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 = 0x80 | 0x40 | 0x1, meaning a full refresh, new data, or an obserAlarmType
            // change. For example, if only 0x4 is set, this test gives 0 and the alarm type field
            // is neither read nor re-registered.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (data != null) {
                    // read data.obserAlarmType
                    dataObserAlarmType = data.obserAlarmType;
                }
                // Moves slot 0's listener onto the current field and drops any listener on a
                // previous object's field; with null data it passes null, which only removes the
                // old listener.
                updateRegistration(0, dataObserAlarmType);
                if (dataObserAlarmType != null) {
                    // read data.obserAlarmType.get()
                    dataObserAlarmTypeGet = dataObserAlarmType.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (data != null) {
                    // read data.obserSeleted
                    dataObserSeleted = data.obserSeleted;
                }
                updateRegistration(1, dataObserSeleted);
                if (dataObserSeleted != null) {
                    // read data.obserSeleted.get()
                    dataObserSeletedGet = dataObserSeleted.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (data != null) {
                    // read data.obserContentInfo
                    dataObserContentInfo = data.obserContentInfo;
                }
                updateRegistration(2, dataObserContentInfo);
                if (dataObserContentInfo != null) {
                    // read data.obserContentInfo.get()
                    dataObserContentInfoGet = dataObserContentInfo.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (data != null) {
                    // read data.obserContentInfo2
                    dataObserContentInfo2 = data.obserContentInfo2;
                }
                updateRegistration(3, dataObserContentInfo2);
                if (dataObserContentInfo2 != null) {
                    // read data.obserContentInfo2.get()
                    dataObserContentInfo2Get = dataObserContentInfo2.get();
                }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10; visibility is tracked apart from the text in bit 0x8, so
            // hiding the second content line does not re-set its text.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (data != null) {
                    // read data.obserContentInfo2Visiblity
                    dataObserContentInfo2Visiblity = data.obserContentInfo2Visiblity;
                }
                updateRegistration(4, dataObserContentInfo2Visiblity);
                if (dataObserContentInfo2Visiblity != null) {
                    // read data.obserContentInfo2Visiblity.get()
                    dataObserContentInfo2VisiblityGet = dataObserContentInfo2Visiblity.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (data != null) {
                    // read data.obserAlarmTimeFormat
                    dataObserAlarmTimeFormat = data.obserAlarmTimeFormat;
                }
                updateRegistration(5, dataObserAlarmTimeFormat);
                if (dataObserAlarmTimeFormat != null) {
                    // read data.obserAlarmTimeFormat.get()
                    dataObserAlarmTimeFormatGet = dataObserAlarmTimeFormat.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvAlarmType, (String) dataObserAlarmTypeGet);
        }
        // Writes come after all reads and use the same masks, so a view is touched only when its
        // source was re-read in this pass. safeUnbox maps a null Boolean, from missing data or an
        // unset field, to false, so the text then takes R.color.alarm_unread.
        if ((dirtyFlags & 0xc2L) != 0) {
            // read data.obserSeleted.get() ? @color/alarm_read : @color/alarm_unread
            this.tvAlarmType.setTextColor(ViewDataBinding.safeUnbox((Boolean) dataObserSeletedGet) ? getColorFromResource(this.tvAlarmType, R.color.alarm_read) : getColorFromResource(this.tvAlarmType, R.color.alarm_unread));
        }
        // The field values are raw Objects cast to String; a non-String value in obserContentInfo
        // throws ClassCastException during the pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvAlarmContent, (String) dataObserContentInfoGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvAlarmContent2, (String) dataObserContentInfo2Get);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so without data the
            // second content line stays shown. The value goes straight to setVisibility, so the
            // field must hold VISIBLE, INVISIBLE or GONE.
            this.tvAlarmContent2.setVisibility(ViewDataBinding.safeUnbox((Integer) dataObserContentInfo2VisiblityGet));
        }
        // Bit 0x20 alone, from an obserAlarmTimeFormat change, reaches only this write; 0x40 or
        // 0x80 reach every write above as well.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.tvAlarmEventtime, (String) dataObserAlarmTimeFormatGet);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserAlarmType
        flag 1 (0x2L): data.obserSeleted
        flag 2 (0x4L): data.obserContentInfo
        flag 3 (0x8L): data.obserContentInfo2
        flag 4 (0x10L): data.obserContentInfo2Visiblity
        flag 5 (0x20L): data.obserAlarmTimeFormat
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
