/*
 * Holds typed references to the views of a payment-confirmation layout and binds no data to them.
 * The constructor maps the layout's six views into an array, casts each slot into a field and
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings then only set,
 * test and clear one dirty word, because no variable or observable is bound.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class HairdresserPaymentConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array built by mapBindings. Slot 0 is kept
     * for the root, so these ids fill slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarHairdresserPaymentConfirm, 1);
        sViewsWithIds.put(R.id.imageHairdresserPaymentConfirm, 2);
        sViewsWithIds.put(R.id.textHairdresserPaymentConfirm, 3);
        sViewsWithIds.put(R.id.textHairdresserPaymentConfirmDesc, 4);
        sViewsWithIds.put(R.id.buttonHairdresserPaymentConfirmReturnToMain, 5);
    }
    // views
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonReturnToMain;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final View toolbar;

    public HairdresserPaymentConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable slots, so nothing is ever registered and onFieldChange
        // never has a change to report.
        super(bindingComponent, root, 0);
        // Asks for 6 slots, one per entry in sViewsWithIds plus the root. Each cast below must
        // match the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonReturnToMain = (mehdi.sakout.fancybuttons.FancyButton) bindings[5];
        this.imageView = (ImageView) bindings[2];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (TextView) bindings[3];
        this.textDesc = (TextView) bindings[4];
        this.toolbar = (View) bindings[1];
        setRootTag(root);
        // Sets the dirty word so that the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and reports true for any id, since there are no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty word under the lock; no bound expressions follow, so nothing
        // else is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
