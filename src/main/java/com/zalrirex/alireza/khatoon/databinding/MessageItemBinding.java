/*
 * Binds a message item layout that has no variables. mapBindings supplies the root LinearLayout
 * plus title, description and date text views, and the three text views are public for outside
 * code to set. invalidateAll raises a dirty flag and executeBindings clears it without touching
 * the views.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class MessageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    public final TextView textTitle;
    public final TextView textDescription;
    public final TextView textDate;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the bindings array receive these ids in this order; slot 0 holds the
        // root.
        viewsWithIds.put(R.id.textItemMessageTitle, 1);
        viewsWithIds.put(R.id.textItemMessageDsc, 2);
        viewsWithIds.put(R.id.text_item_message_Date, 3);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots, enough for the root at index 0 and the text views at indexes 1 to
        // 3 read below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textDescription = (TextView) bindings[2];
        this.textDate = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, which hasPendingBindings reads under the same lock.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
