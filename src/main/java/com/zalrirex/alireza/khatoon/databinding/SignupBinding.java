/*
 * Two-way binds a sign-up form. The first-name and last-name EditTexts mirror ObservableFields on
 * SignupViewModel, a loading flag toggles the progress bar and the submit button's clickability,
 * and a click calls viewModel.signup(). Data flows out through executeBindings and back in through
 * the two inverse listeners, which write typed text into the fields. Those writes fire
 * onFieldChange, set a dirty bit and schedule another pass. The dirty bits are 0x1 last name, 0x2
 * first name, 0x4 loading, 0x8 new view model and 0x10 invalidate all; each view group is
 * refreshed only when its own bit, or one of the two top bits, is set.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrirex.alireza.khatoon.ui.activity.signup.SignupViewModel;

public class SignupBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final mehdi.sakout.fancybuttons.FancyButton submitButton;
    public final android.widget.ProgressBar progressBar;
    private final FrameLayout rootLayout;
    // variables
    private SignupViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName().get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            SignupViewModel viewModel = SignupBinding.this.viewModel;
            // viewModel.getFirstName()
            android.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // (viewModel.getFirstName()) != null
            boolean viewModelFirstNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelFirstName = viewModel.getFirstName();
                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    // Setting the field notifies slot 1, which sets bit 0x2 and leads to a pass
                    // that pushes the field's value back to the input.
                    viewModelFirstName.set((callbackArg_0));
                }
            }
        }
    };
    public final android.widget.EditText firstNameInput;
    /**
     * Works like firstNameListener but for the last name, writing into viewModel.getLastName(),
     * which is observed in slot 0 with bit 0x1.
     */
    private android.databinding.InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName().get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // viewModel.getLastName()
            android.databinding.ObservableField<java.lang.String> viewModelLastName = null;
            SignupViewModel viewModel = SignupBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // (viewModel.getLastName()) != null
            boolean viewModelLastNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                viewModelLastName = viewModel.getLastName();
                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.set((callbackArg_0));
                }
            }
        }
    };
    public final android.widget.EditText lastNameInput;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public SignupBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots are used: 0 for the last name, 1 for the first name and 2 for
        // loading.
        super(bindingComponent, root, 3);
        // There are five slots: the root, the two inputs, the submit button and the progress bar,
        // all found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (mehdi.sakout.fancybuttons.FancyButton) bindings[3];
        this.submitButton.setTag(null);
        this.firstNameInput = (android.widget.EditText) bindings[1];
        this.firstNameInput.setTag(null);
        this.lastNameInput = (android.widget.EditText) bindings[2];
        this.lastNameInput.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every group mask in executeBindings includes it, and
            // the text watchers are installed only on this bit.
            dirtyFlags = 0x10L;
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
        // Variable id 5 is the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.zalrirex.alireza.khatoon.ui.activity.signup.SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalrirex.alireza.khatoon.ui.activity.signup.SignupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of the last-name, first-name and loading masks, so a new view model
            // refreshes every group and re-registers all three fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onLastNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onFirstNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onLoadingChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLastNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-value change, and returning true asks for a rebind; the same
            // rule applies to the first-name and loading handlers.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock means text typed during this pass sets fresh bits
            // and gets its own pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLastNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastName = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        java.lang.String viewModelFirstNameGet = null;
        boolean submitClickable = false;
        android.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
        com.zalrirex.alireza.khatoon.ui.activity.signup.SignupViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);


        // 0x1f is the union of all five change bits; when none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: invalidate all, a new view model, or a last-name change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelLastName = viewModel.getLastName();
                    }
                    // Registering null when the view model is missing drops the observer on the
                    // old field.
                    updateRegistration(0, viewModelLastName);
                    if (viewModelLastName != null) {
                        viewModelLastNameGet = viewModelLastName.get();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the first-name group.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateRegistration(1, viewModelFirstName);
                    if (viewModelFirstName != null) {
                        viewModelFirstNameGet = viewModelFirstName.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the loading group.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    // read safeUnbox(viewModel.loading.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !safeUnbox(viewModel.loading.get())
                    submitClickable = !androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet;


                    // read safeUnbox(viewModel.loading.get()) ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setOnClick installs the listener and sets clickability together, so taps are ignored
            // while loading.
            ViewBindingAdapter.setOnClick(this.submitButton, clickListener, submitClickable);
            this.progressBar.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGet);
        }
        // The watchers are attached only on a full invalidation, which the constructor triggers,
        // so typing reaches the inverse listeners from the first pass on.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        SignupViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local, and the click is dropped if none is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked, because only one click source, id 1, is created.
            viewModel.signup();
        }
    }
}
