/*
 * Binds a credit list item layout that has no variables. The constructor finds the root
 * LinearLayout and five child views through mapBindings and exposes the children as public fields
 * for outside code to fill. invalidateAll sets the dirty flag and executeBindings clears it,
 * writing nothing into the views.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class CreditItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    public final ImageView imageUpDown;
    public final TextView textType;
    public final TextView textPrice;
    public final TextView textDescription;
    public final TextView textDate;
    private long dirtyFlags;

    static {
        // Each view id is mapped to its slot in the bindings array, slots 1 to 5; slot 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_credit_up_down, 1);
        viewsWithIds.put(R.id.text_credit_type, 2);
        viewsWithIds.put(R.id.text_credit_price, 3);
        viewsWithIds.put(R.id.text_credit_dsc, 4);
        viewsWithIds.put(R.id.text_credit_date, 5);
    }

    public CreditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        // invalidateAll, at the end of the constructor, replaces this -1 with 1 straight away.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageUpDown = (ImageView) bindings[1];
        this.textType = (TextView) bindings[2];
        this.textPrice = (TextView) bindings[3];
        this.textDescription = (TextView) bindings[4];
        this.textDate = (TextView) bindings[5];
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
        // Every variable id is accepted and its value discarded, since this binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind only clears the flag, so hasPendingBindings turns false without any view
            // changing.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
