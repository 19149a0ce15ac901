/*
 * Binds the hairdresser list screen's filter button, toolbar title, back button and RecyclerView
 * to typed fields for callers to wire up. No variable or observable is bound: setVariable accepts
 * any id, onFieldChange reports no change, and executeBindings only clears the dirty flag.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class HairdresserListBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageButton btnBack;
    public final ImageButton btnFilter;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerHairdresserList;
    public final TextView tvToolbarTitle;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hairdresser_list_filterbutton, 1);
        viewsWithIds.put(R.id.hairdresser_list_toolbartxt, 2);
        viewsWithIds.put(R.id.hairdresser_list_backbutton, 3);
        viewsWithIds.put(R.id.recyclerHairdresserList, 4);
    }

    public HairdresserListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids from the table at 1 to 4. The casts below
        // rely on that numbering.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        // All bits are set, then invalidateAll reduces them to bit 1, which keeps
        // hasPendingBindings true until the first executeBindings.
        this.dirtyFlags = -1;
        this.btnBack = (ImageButton) bindings[3];
        this.btnFilter = (ImageButton) bindings[1];
        this.tvToolbarTitle = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerHairdresserList = (RecyclerView) bindings[4];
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
        // Reports every id as accepted while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work; afterwards hasPendingBindings returns false.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
