/*
 * Binds the contact form layout's views to typed fields, so callers reach the toolbar, image,
 * title and description inputs and the register button without lookups. No variable or observable
 * is bound: setVariable accepts any id, onFieldChange reports no change, and executeBindings only
 * clears the dirty flag. Everything shown on this screen is therefore driven by code that uses
 * these fields directly.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.rasef.appteach.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ContactBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    public final FancyButton buttonRegister;
    public final EditText editDescription;
    public final EditText editTitle;
    public final ImageView imageContact;
    public final LinearLayout layoutArtabaz;
    private final ConstraintLayout rootLayout;
    public final TextView textDescription;
    public final TextView textTitle;
    public final View toolbarContact;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarContact, 1);
        viewsWithIds.put(R.id.imageContact, 2);
        viewsWithIds.put(R.id.textContactTitle, 3);
        viewsWithIds.put(R.id.editContactTitle, 4);
        viewsWithIds.put(R.id.textContactDesc, 5);
        viewsWithIds.put(R.id.editContactDsc, 6);
        viewsWithIds.put(R.id.layoutArtabaz, 7);
        viewsWithIds.put(R.id.buttonContactRegister, 8);
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above. Each field below is cast from its
        // numbered slot, so a number in the table must match its cast.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        // All bits are set until invalidateAll replaces them with the single bit 1, which keeps
        // hasPendingBindings true until the first executeBindings.
        this.dirtyFlags = -1;
        this.buttonRegister = (FancyButton) bindings[8];
        this.editDescription = (EditText) bindings[6];
        this.editTitle = (EditText) bindings[4];
        this.imageContact = (ImageView) bindings[2];
        this.layoutArtabaz = (LinearLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textDescription = (TextView) bindings[5];
        this.textTitle = (TextView) bindings[3];
        this.toolbarContact = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Returns true for every id even though nothing is stored, so a caller setting any
        // variable sees it reported as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. With no bound expressions there is nothing to write to the
            // views.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
