/*
 * Binds the main screen layout to a MainViewModel. The one bound property is the progress bar's
 * visibility: it is VISIBLE while the model's loading observable holds true and GONE otherwise.
 * The toolbar, buttons, slider, bottom bar and three recycler views are mapped by id and exposed
 * as fields. setViewModel, or a change in loading, sets a dirty bit and asks for a rebind.
 * executeBindings reads and clears the bits, re-registers loading in slot 0 and applies the
 * visibility; bits 0x1, 0x2 and 0x4 mean observable changed, new model and full invalidation.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class MainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are the root and progressBar, located without this table, so the id-mapped
        // views fill slots 2 to 10.
        sViewsWithIds.put(R.id.toolbarApp, 2);
        sViewsWithIds.put(R.id.acMain_btnMenu, 3);
        sViewsWithIds.put(R.id.textTitleToolbar, 4);
        sViewsWithIds.put(R.id.acMain_btnSearch, 5);
        sViewsWithIds.put(R.id.home_slider, 6);
        sViewsWithIds.put(R.id.recyclerMainService, 7);
        sViewsWithIds.put(R.id.recyclerMainSubService_lev1, 8);
        sViewsWithIds.put(R.id.recyclerMainSubService, 9);
        sViewsWithIds.put(R.id.main_bottomBar, 10);
    }
    // views
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final ss.com.bannerslider.Slider homeSlider;
    @NonNull
    public final com.roughike.bottombar.BottomBar bottomBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerService;
    @NonNull
    public final RecyclerView recyclerSubService;
    @NonNull
    public final RecyclerView recyclerSubServiceLevel1;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private com.zalrirex.alireza.khatoon.ui.activity.main.MainViewModel viewModel;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled by updateRegistration(0, ...) with the model's loading
        // field.
        super(bindingComponent, root, 1);
        // 11 slots: the root, the progress bar and the nine ids above. Every cast must match the
        // layout's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnMenu = (ImageView) bindings[3];
        this.btnSearch = (ImageView) bindings[5];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.homeSlider = (ss.com.bannerslider.Slider) bindings[6];
        this.bottomBar = (com.roughike.bottombar.BottomBar) bindings[10];
        this.progressBar = (ProgressBar) bindings[1];
        // progressBar is the only view executeBindings writes to. Its tag is cleared after
        // mapping, as the root's is.
        this.progressBar.setTag(null);
        this.recyclerService = (RecyclerView) bindings[7];
        this.recyclerSubService = (RecyclerView) bindings[9];
        this.recyclerSubServiceLevel1 = (RecyclerView) bindings[8];
        this.textTitle = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale. With 0x1 and 0x2 it forms the mask 0x7 tested in
                // executeBindings.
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
        // Id 5 is the view model. Other ids return false, and a value of another type fails the
        // cast.
        if (5 == variableId) {
            setViewModel((com.zalrirex.alireza.khatoon.ui.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x2. Its loading field is subscribed on the next
     * executeBindings, which also drops the listener on any previous model's field.
     */
    public void setViewModel(@Nullable com.zalrirex.alireza.khatoon.ui.activity.main.MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the loading observable. A true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 means the whole value changed, as on a set call. Other ids are ignored.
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
        int viewModelLoadingVisibility = 0;
        // One read of the field keeps the pass on a single model even if setViewModel runs
        // meanwhile.
        com.zalrirex.alireza.khatoon.ui.activity.main.MainViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the listener to the current loading field, or unregisters it when there is
                // no model and the value is null.
                updateRegistration(0, viewModelLoading);


                // safeUnbox maps a null value to false, so a missing model, field or value all
                // hide the progress bar.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelLoading.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: loading set to true makes the progress bar VISIBLE. Set to false, null or with
        // no model, it becomes GONE, which also frees its layout space.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
