/*
 * Binds a service-selection layout to a HairdresserServiceViewModel and shows the model's
 * selectedCount in one text view; the other views are exposed as fields. setViewModel, or a change
 * in the selectedCount observable, sets a dirty bit and asks for a rebind. executeBindings then
 * reads and clears the bits under the lock, re-registers the observable in slot 0 and writes the
 * count as text. Bit 0x1 marks a count change, 0x2 a new model and 0x4 a full invalidation.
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

public class HairdresserServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 hold the root and textSelectedCount, which are located without this table,
        // so the id-mapped views start at slot 2.
        sViewsWithIds.put(R.id.linearTop, 2);
        sViewsWithIds.put(R.id.acBookmark_ivBtnNull, 3);
        sViewsWithIds.put(R.id.textHairdresserServiceName, 4);
        sViewsWithIds.put(R.id.acHairdresserService_ivBtnBack, 5);
        sViewsWithIds.put(R.id.cardHairdresserServiceSelected, 6);
        sViewsWithIds.put(R.id.recyclerHairdresserService, 7);
        sViewsWithIds.put(R.id.layoutHairdresserFooter, 8);
        sViewsWithIds.put(R.id.buttonHairdresserServiceSelectTime, 9);
    }
    // views
    @NonNull
    public final ImageView ivBtnNull;
    @NonNull
    public final ImageView ivBtnBack;
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonSelectTime;
    @NonNull
    public final android.support.v7.widget.CardView cardSelected;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerService;
    @NonNull
    public final TextView textSelectedCount;
    @NonNull
    public final TextView textName;
    // variables
    @Nullable
    private com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel viewModel;

    public HairdresserServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which updateRegistration(0, ...) fills with selectedCount. The 10
        // slots cover the root, the bound text view and the eight ids above.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBtnNull = (ImageView) bindings[3];
        this.ivBtnBack = (ImageView) bindings[5];
        this.buttonSelectTime = (mehdi.sakout.fancybuttons.FancyButton) bindings[9];
        this.cardSelected = (android.support.v7.widget.CardView) bindings[6];
        this.layoutFooter = (android.widget.LinearLayout) bindings[8];
        this.layoutTop = (android.widget.RelativeLayout) bindings[2];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerService = (android.support.v7.widget.RecyclerView) bindings[7];
        this.textSelectedCount = (TextView) bindings[1];
        // textSelectedCount is the only view that executeBindings writes to. Its tag is cleared
        // once mapping is done, as the root's is.
        this.textSelectedCount.setTag(null);
        this.textName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale. executeBindings tests the mask 0x7, so any one of
                // 0x1, 0x2 or 0x4 makes it recompute the count text.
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
        // Variable id 5 is the view model. Any other id returns false so the caller knows the
        // value was not taken, and a value of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model and marks bit 0x2. Its selectedCount is not subscribed here but on the
     * next executeBindings, which also moves the listener off any previous model's field.
     */
    public void setViewModel(@Nullable com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selectedCount observable registered in executeBindings. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        // Field id 0 is what an ObservableField reports when its whole value changes, as on set.
        // Other ids are ignored and return false.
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
        // Reading the field once into a local keeps the whole pass on one model, even if
        // setViewModel runs meanwhile.
        com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel viewModel = this.viewModel;
        java.lang.String viewModelCountToString = null;

        if ((dirtyFlags & 0x7L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
                java.lang.Integer viewModelCountGet = null;

                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelCount = viewModel.getSelectedCount();
                }
                // Registering on every pass moves the listener to the current observable. Passing
                // null, when there is no model, unregisters the old one.
                updateRegistration(0, viewModelCount);


                // A null model, a null field or a null value all leave viewModelCountGet null. A
                // stored value of 3 becomes the text "3".
                if (viewModelCount != null) {
                    // read viewModel.selectedCount.get()
                    viewModelCountGet = viewModelCount.get();
                }

                // read String.valueOf(viewModel.selectedCount.get()), "0" when there is no value
                viewModelCountToString = java.lang.String.valueOf(android.databinding.ViewDataBinding.safeUnbox(viewModelCountGet));
        }
        // Uses the same mask as the computation above, so the text view never receives the default
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectedCount, viewModelCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
