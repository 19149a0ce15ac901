/*
 * Binds a date and time selection layout to a HairdresserTimeViewModel. The one bound property is
 * buttonTimeSelect's clickable flag, which follows the boolean in the model's isLoading
 * observable. The other eleven views are mapped by id and exposed as fields. setViewModel, or a
 * change in that observable, sets a dirty bit and asks for a rebind; executeBindings then reads
 * and clears the bits, re-registers the observable in slot 0 and applies the flag. Bits 0x1, 0x2
 * and 0x4 mean observable changed, new model and full invalidation.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class HairdresserTimeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are the root and buttonTimeSelect, located without this table, so the
        // id-mapped views fill slots 2 to 11.
        sViewsWithIds.put(R.id.toolbarBookmark, 2);
        sViewsWithIds.put(R.id.acHairdresserTime_ivBtnNull, 3);
        sViewsWithIds.put(R.id.acHairdresserTime_ivBtnBack, 4);
        sViewsWithIds.put(R.id.cardHairdresserTime, 5);
        sViewsWithIds.put(R.id.imageHairdresserTimePrev, 6);
        sViewsWithIds.put(R.id.textHairdresserTimeMonth, 7);
        sViewsWithIds.put(R.id.imageHairdresserTimeNext, 8);
        sViewsWithIds.put(R.id.calendarHairdresserTime, 9);
        sViewsWithIds.put(R.id.textHairdresserTimeDateTime, 10);
        sViewsWithIds.put(R.id.buttonHairdresserTimeContinue, 11);
    }
    // views
    @NonNull
    public final ImageView ivBtnBack;
    @NonNull
    public final ImageView ivBtnNull;
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonContinue;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonTimeSelect;
    @NonNull
    public final ir.mirrajabi.persiancalendar.PersianCalendarView calendar;
    @NonNull
    public final android.support.v7.widget.CardView cardTime;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final ImageView imagePrev;
    @NonNull
    public final TextView textDateTime;
    @NonNull
    public final TextView textMonth;
    @NonNull
    public final android.widget.RelativeLayout layoutToolbar;
    // variables
    @Nullable
    private com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeViewModel viewModel;

    public HairdresserTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by updateRegistration(0, ...) for the model's isLoading field.
        super(bindingComponent, root, 1);
        // 12 slots: the root, the bound button and the ten ids above. Each cast below must match
        // the layout's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBtnBack = (ImageView) bindings[4];
        this.ivBtnNull = (ImageView) bindings[3];
        this.buttonContinue = (mehdi.sakout.fancybuttons.FancyButton) bindings[11];
        this.buttonTimeSelect = (mehdi.sakout.fancybuttons.FancyButton) bindings[1];
        // buttonTimeSelect is the only view executeBindings writes to. Its tag is cleared after
        // mapping, as the root's is.
        this.buttonTimeSelect.setTag(null);
        this.calendar = (ir.mirrajabi.persiancalendar.PersianCalendarView) bindings[9];
        this.cardTime = (android.support.v7.widget.CardView) bindings[5];
        this.imageNext = (ImageView) bindings[8];
        this.imagePrev = (ImageView) bindings[6];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textDateTime = (TextView) bindings[10];
        this.textMonth = (TextView) bindings[7];
        this.layoutToolbar = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale. Together with 0x1 and 0x2 it makes up the mask 0x7
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the view model. Other ids return false, and a value of another type fails the
        // cast.
        if (5 == variableId) {
            setViewModel((com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x2. The model's observable is read and subscribed only on
     * the next executeBindings, not here.
     */
    public void setViewModel(@Nullable com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isLoading observable. A true result from the handler makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 signals a whole-value change of the ObservableField, for example a set call.
        // Any other id leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field keeps the pass on a single model even if setViewModel runs during
        // it.
        com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelLoading = viewModel.isLoading();
                }
                // Moves the change listener to the current observable, or unregisters it when
                // there is no model and the value is null.
                updateRegistration(0, viewModelLoading);


                // safeUnbox turns a null value into false. A missing model, field or value
                // therefore all read as false.
                if (viewModelLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelLoading.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: isLoading holding true makes buttonTimeSelect clickable. False, null or no
        // model makes it not clickable.
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonTimeSelect.setClickable(viewModelLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
