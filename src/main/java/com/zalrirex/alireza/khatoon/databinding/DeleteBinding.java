/*
 * Binds a layout whose only data-driven view is a counter text showing
 * viewModel.getSelectedCount(); all the other views are only looked up and exposed to callers. A
 * long of dirty bits records why a refresh is needed: 0x1 means the count field fired, 0x2 means a
 * new view model was set, and 0x4 means everything was invalidated. Setters and the field-change
 * callback set bits and ask for a rebind. executeBindings then takes and clears the bits under the
 * object's lock before writing to the view. Any pass that sees one of the three bits re-reads the
 * count and re-registers the observer on the current field.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel;

import ir.rasef.appteach.R;

public class DeleteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the array that mapBindings returns. Slots 2 to 10 are
     * found by id, while slot 0 (the root) and slot 1 (the count text) are found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageHairdresserService, 2);
        sViewsWithIds.put(R.id.cardHairdresserService, 3);
        sViewsWithIds.put(R.id.textHairdresserServiceName, 4);
        sViewsWithIds.put(R.id.textHairdresserServiceArea, 5);
        sViewsWithIds.put(R.id.ratingHairdresserService, 6);
        sViewsWithIds.put(R.id.cardHairdresserServiceSelected, 7);
        sViewsWithIds.put(R.id.recyclerHairdresserService, 8);
        sViewsWithIds.put(R.id.layoutHairdresserFooter, 9);
        sViewsWithIds.put(R.id.buttonHairdresserServiceSelectTime, 10);
    }
    // views
    public final mehdi.sakout.fancybuttons.FancyButton selectTimeButton;
    public final android.support.v7.widget.CardView serviceCard;
    public final android.support.v7.widget.CardView selectedCard;
    public final com.mikhaellopez.circularimageview.CircularImageView serviceImage;
    public final android.widget.LinearLayout footerLayout;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.RatingBar serviceRating;
    public final android.support.v7.widget.RecyclerView serviceRecycler;
    public final android.widget.TextView textServiceArea;
    public final android.widget.TextView textServiceCount;
    public final android.widget.TextView textServiceName;
    // variables
    private HairdresserServiceViewModel viewModel;
    private long dirtyFlags = -1;

    public DeleteBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding watches; only slot 0, the
        // selected-count field, is used.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.selectTimeButton = (mehdi.sakout.fancybuttons.FancyButton) bindings[10];
        this.serviceCard = (android.support.v7.widget.CardView) bindings[3];
        this.selectedCard = (android.support.v7.widget.CardView) bindings[7];
        this.serviceImage = (com.mikhaellopez.circularimageview.CircularImageView) bindings[2];
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The binding tag has done its job once mapBindings has found the view, so it is cleared.
        this.rootLayout.setTag(null);
        this.serviceRating = (android.widget.RatingBar) bindings[6];
        this.serviceRecycler = (android.support.v7.widget.RecyclerView) bindings[8];
        this.textServiceArea = (android.widget.TextView) bindings[5];
        this.textServiceCount = (android.widget.TextView) bindings[1];
        this.textServiceCount.setTag(null);
        this.textServiceName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding fully dirty so the first frame shows the current count instead of an
        // empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 0x4 alone already falls inside the 0x7
            // mask, and it replaces the initial -1.
            dirtyFlags = 0x4L;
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
        // Only variable id 5 is accepted; any other id leaves the state unchanged and returns
        // false, so the caller knows it was not applied.
        if (5 == variableId) {
            setViewModel((HairdresserServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HairdresserServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Announces that variable 5 changed, then schedules a pass in which the new model's count
        // field is read and observed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the ObservableField that executeBindings registers through
                // updateRegistration(0, ...).
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        // Field id 0 means the field's whole value changed, and returning true makes the base
        // class request a rebind; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change that lands while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCountToString = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSelectedCount = null;
        java.lang.Integer viewModelSelectedCountGet = null;
        com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
                // Registering even a null field drops the observer on the previous model's field,
                // so an old view model can no longer mark this binding dirty.
                updateRegistration(0, viewModelSelectedCount);


                if (viewModelSelectedCount != null) {
                    // read viewModel.selectedCount.get()
                    viewModelSelectedCountGet = viewModelSelectedCount.get();
                }
                // read String.valueOf(safeUnbox(viewModel.selectedCount.get()))
                viewModelSelectedCountToString = java.lang.String.valueOf(android.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCountGet));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textServiceCount, viewModelSelectedCountToString);
        }
    }
}
