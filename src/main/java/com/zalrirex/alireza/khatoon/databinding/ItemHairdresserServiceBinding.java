/*
 * Fills a service list row from a HairdresserService: name, description, price and discounted
 * price. Both prices are shown as the integer followed by a fixed currency suffix. setService sets
 * bit 0x1 and invalidateAll sets 0x2. On either bit, executeBindings reads the getters and writes
 * all four texts. The card and the selected-mark image are found by id and exposed for the caller
 * to use.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.model.db.HairdresserService;

import ir.rasef.appteach.R;

public class ItemHairdresserServiceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardItemHairdresserService, 5);
        sViewsWithIds.put(R.id.imageItemHairdresserServiceServiceSelected, 6);
    }
    // views
    public final CardView serviceCard;
    public final android.widget.ImageView selectedImage;
    public final ConstraintLayout rootLayout;
    public final TextView textDescription;
    public final TextView textName;
    public final TextView textPrice;
    public final TextView textDiscountPrice;
    // variables
    private HairdresserService service;
    private long dirtyFlags = -1;

    public ItemHairdresserServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: 0 is the root, 1 to 4 are the tagged texts (name, description,
        // discount price, price), and 5 and 6 are the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.serviceCard = (CardView) bindings[5];
        this.selectedImage = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textDescription = (TextView) bindings[2];
        this.textDescription.setTag(null);
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        this.textPrice = (TextView) bindings[4];
        this.textPrice.setTag(null);
        this.textDiscountPrice = (TextView) bindings[3];
        this.textDiscountPrice.setTag(null);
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
        // Variable id 4 is the service; any other id returns false.
        if (4 == variableId) {
            setService((com.zalrirex.alireza.khatoon.model.db.HairdresserService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setService(HairdresserService service) {
        this.service = service;
        synchronized (this) {
            // The OR keeps a pending invalidate bit, so one pass serves both causes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        com.zalrirex.alireza.khatoon.model.db.HairdresserService service = this.service;
        java.lang.String serviceDesc = null;
        // The prices default to 0, so a null service still renders "0" with the suffix instead of
        // failing.
        int serviceDiscountPrice = 0;
        int servicePrice = 0;
        java.lang.String servicePriceDiscountToStringTomon = null;
        java.lang.String servicePriceDiscountToString = "";
        java.lang.String servicePriceToStringTomon = null;
        java.lang.String servicePriceToString = "";
        java.lang.String serviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only the getters are guarded; the price strings below are built in every pass,
                // from 0 when service is null.
                if (service != null) {
                    // read service.desc
                    serviceDesc = service.getDesc();
                    // read service.discountPrice
                    serviceDiscountPrice = service.getPriceDiscount();
                    // read service.price
                    servicePrice = service.getPrice();
                    // read service.name
                    serviceName = service.getName();
                }


                // read service.discountPrice + "  تومان "
                servicePriceDiscountToStringTomon = java.lang.String.valueOf(serviceDiscountPrice) + "  تومان ";
                // read String.valueOf(service.discountPrice + "  تومان ")
                servicePriceDiscountToString = java.lang.String.valueOf(servicePriceDiscountToStringTomon);


                // read service.price + "  تومان "
                servicePriceToStringTomon = java.lang.String.valueOf(servicePrice) + "  تومان ";
                // read String.valueOf(service.price + "  تومان ")
                servicePriceToString = java.lang.String.valueOf(servicePriceToStringTomon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, serviceDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, serviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, servicePriceToString);
            // The discounted text goes to the view held in slot 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDiscountPrice, servicePriceDiscountToString);
        }
    }
}
