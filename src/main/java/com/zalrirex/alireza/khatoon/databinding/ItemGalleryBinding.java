/*
 * Holds the single ImageView of a gallery item layout and accepts a Gallery through setVariable
 * with id 3. Its dirty-bit bookkeeping follows the same pattern as the other item bindings, with
 * executeBindings taking and clearing the bits under the lock.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrirex.alireza.khatoon.model.db.Gallery;

public class ItemGalleryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView galleryImage;
    // variables
    private Gallery gallery;
    private long dirtyFlags = -1;

    public ItemGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is needed: the root image view at index 0, found by its tag, so no id map
        // is required.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.galleryImage = (android.widget.ImageView) bindings[0];
        this.galleryImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; hasPendingBindings keeps returning true until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken; any other id returns false.
        if (3 == variableId) {
            setGallery((com.zalrirex.alireza.khatoon.model.db.Gallery) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
