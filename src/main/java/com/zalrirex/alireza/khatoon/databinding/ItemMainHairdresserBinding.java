/*
 * Binds a hairdresser list row. Only the name and address come from the Hairdresser variable, and
 * they are written on a new hairdresser (bit 0x1) or a full invalidation (bit 0x2). The image,
 * rating, price and discount texts and the reserve button are looked up by id and exposed as
 * public fields so other code can fill or wire them; this binding never writes to them. The root
 * card is private and is only cleared of its tag.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalrirex.alireza.khatoon.model.db.Hairdresser;

import ir.rasef.appteach.R;

public class ItemMainHairdresserBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are found by id; slot 0 is the card root, and slots 1 and 2 are the name and
     * address texts found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.imageItemMainHairdresser, 4);
        sViewsWithIds.put(R.id.ratingItemMainHairdresser, 5);
        sViewsWithIds.put(R.id.textItemMainHairdresserFinalPrice, 6);
        sViewsWithIds.put(R.id.textItemMainHairdresserPrice, 7);
        sViewsWithIds.put(R.id.buttonItemMainHairdresserReserved, 8);
        sViewsWithIds.put(R.id.tvDiscount, 9);
    }
    // views
    public final mehdi.sakout.fancybuttons.FancyButton reserveButton;
    public final ConstraintLayout layoutRoot;
    public final com.mikhaellopez.circularimageview.CircularImageView hairdresserImage;
    private final CardView cardRoot;
    public final android.widget.RatingBar hairdresserRating;
    public final android.widget.TextView textAddress;
    public final android.widget.TextView textFinalPrice;
    public final android.widget.TextView textName;
    // variables
    private Hairdresser hairdresser;
    public final android.widget.TextView textPrice;
    public final android.widget.TextView textDiscount;
    private long dirtyFlags = -1;

    public ItemMainHairdresserBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots, since Hairdresser is read only through getters.
        super(bindingComponent, root, 0);
        // Ten slots in total, which is the highest index used, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.reserveButton = (mehdi.sakout.fancybuttons.FancyButton) bindings[8];
        this.layoutRoot = (ConstraintLayout) bindings[3];
        this.hairdresserImage = (CircularImageView) bindings[4];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.hairdresserRating = (RatingBar) bindings[5];
        this.textAddress = (TextView) bindings[2];
        this.textAddress.setTag(null);
        this.textFinalPrice = (TextView) bindings[6];
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        this.textPrice =(TextView) bindings[7];
        this.textDiscount = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 2 is the hairdresser; any other id returns false.
        if (2 == variableId) {
            setHairdresser((com.zalrirex.alireza.khatoon.model.db.Hairdresser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHairdresser(Hairdresser hairdresser) {
        this.hairdresser = hairdresser;
        synchronized (this) {
            // The OR keeps any pending invalidate bit, so both causes are handled in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hairdresserAddress = null;
        java.lang.String hairdresserName = null;
        com.zalrirex.alireza.khatoon.model.db.Hairdresser hairdresser = this.hairdresser;

        // Both texts are refreshed together whenever either bit is set, and a null hairdresser
        // clears them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hairdresser != null) {
                    // read hairdresser.address
                    hairdresserAddress = hairdresser.getAddress();
                    // read hairdresser.name
                    hairdresserName = hairdresser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textAddress, hairdresserAddress);
            TextViewBindingAdapter.setText(this.textName, hairdresserName);
        }
    }
}
