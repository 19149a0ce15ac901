/*
 * Binds a login layout to a LoginViewModel in both directions. Two edit texts show the model's
 * mobile2 and code strings, and their watchers write user edits back. The model's loading flag
 * sets the login button's click state, the register button's clickability and the progress bar's
 * visibility, and a click on the login button calls requestLoginCode. Observable slots 0, 1 and 2
 * hold code, mobile2 and loading, with dirty bits 0x1, 0x2 and 0x4. Bit 0x8 marks a new model and
 * 0x10 a full invalidation, and executeBindings recomputes only the groups whose masks match the
 * bits set.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.ui.activity.login.LoginViewModel;

import ir.rasef.appteach.R;

public class LoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the four views with no binding expression are mapped here, into slots 6 to 9. Slots
        // 1 to 5 hold editEmail, buttonLogin, editCode, buttonRegister and progressBar, which the
        // binding writes to.
        sViewsWithIds.put(R.id.layoutLogin, 6);
        sViewsWithIds.put(R.id.login_txt_register_type, 7);
        sViewsWithIds.put(R.id.login_txt_register, 8);
        sViewsWithIds.put(R.id.layoutLoginVerify, 9);
    }
    // views
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonLogin;
    @NonNull
    public final mehdi.sakout.fancybuttons.FancyButton buttonRegister;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editCode;
    @NonNull
    private final FrameLayout layoutRoot;
    @NonNull
    public final android.widget.LinearLayout layoutLogin;
    @NonNull
    public final android.widget.LinearLayout layoutLoginVerify;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textRegisterLink;
    @NonNull
    public final TextView textRegisterType;
    // variables
    @Nullable
    private LoginViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        // Runs after each edit of editEmail once the watcher is attached in executeBindings. The
        // text reaches the model's mobile2 only when both the model and that field exist;
        // otherwise the edit stays in the view alone. The set fires onChangeViewModelEmail, and
        // the rebind calls setText with the same string. TextViewBindingAdapter skips that when
        // the contents already match, so the edit does not echo back into the view.
        @Override
        public void onChange() {
            // Write the edited text back into viewModel.mobile2
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editEmail);
            // viewModel
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel.mobile2 != null
            boolean viewModelMobile2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile2
            android.databinding.ObservableField<java.lang.String> viewModelMobile2 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobile2 = viewModel.getMobile2();

                viewModelMobile2JavaLangObjectNull = (viewModelMobile2) != (null);
                if (viewModelMobile2JavaLangObjectNull) {





                    viewModelMobile2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener codeChangeListener = new InverseBindingListener() {
        // Does the same round trip for editCode and the model's code field. The write fires
        // onChangeViewModelCode and a rebind that finds the text unchanged.
        @Override
        public void onChange() {
            // Write the edited text back into viewModel.code
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // viewModel.code
            android.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {





                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for code, 1 for mobile2 and 2 for loading, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each bound view in slots 1 to 5 has its tag cleared after mapping, as the root does.
        this.buttonLogin = (mehdi.sakout.fancybuttons.FancyButton) bindings[2];
        this.buttonLogin.setTag(null);
        this.buttonRegister = (mehdi.sakout.fancybuttons.FancyButton) bindings[4];
        this.buttonRegister.setTag(null);
        this.editEmail = (EditText) bindings[1];
        this.editEmail.setTag(null);
        this.editCode = (EditText) bindings[3];
        this.editCode.setTag(null);
        this.layoutLogin = (android.widget.LinearLayout) bindings[6];
        this.layoutLoginVerify = (android.widget.LinearLayout) bindings[9];
        this.textRegisterLink = (TextView) bindings[8];
        this.textRegisterType = (TextView) bindings[7];
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask used by executeBindings. On its own it is also
                // the bit that attaches the text watchers.
                mDirtyFlags = 0x10L;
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
        // Id 5 is the view model; other ids are refused with false.
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, which lies in the code, mobile2 and loading masks. All three observables are
     * therefore re-read and re-registered from the new model on the next pass, but the text
     * watchers are not attached again.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its own dirty
        // bit and returns true so the base class requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        // Bit 0x1 matches only the 0x19 group, so a code change re-reads and re-sets editCode
        // alone.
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
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        // Bit 0x2 matches only the 0x1a group, so a mobile2 change refreshes editEmail alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x4 matches only the 0x1c group, which covers the login click state, the register
        // button's clickability and the progress bar.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // These defaults never reach a view on their own. Each write block below tests the same
        // mask as the block that computes its values.
        boolean viewModelLoadingNot = false;
        int viewModelLoadingVisibility = 0;
        java.lang.String viewModelCodeGet = null;
        // A single read of the field keeps the whole pass on one model.
        com.zalrirex.alireza.khatoon.ui.activity.login.LoginViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCode = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is code's bit 0x1 plus 0x8 and 0x10. A new model (0x8) matches all three
            // groups, while a code change (0x1) matches this one only.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    // Moves the listener to the current code field, or unregisters it when the
                    // value is null.
                    updateRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // 0x1a is mobile2's bit 0x2 plus 0x8 and 0x10. The mobile2 field is the one shown in
            // editEmail.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mobile2
                        viewModelEmail = viewModel.getMobile2();
                    }
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.mobile2.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // 0x1c is loading's bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(2, viewModelLoading);


                    // safeUnbox maps a null value to false, so a missing model, field or value
                    // counts as not loading.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelLoading.get());
                    }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !viewModel.loading.get()
                viewModelLoadingNot = !viewModelLoadingGet;
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: loading true makes both buttons not clickable and the progress bar VISIBLE.
        // False or null makes them clickable and the bar GONE. setOnClick attaches clickListener
        // and applies the clickable flag in one call.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setOnClick(this.buttonLogin, this.clickListener, viewModelLoadingNot);
            this.buttonRegister.setClickable(viewModelLoadingNot);
            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
        // Runs only when mobile2's group was recomputed, so other changes leave the field's text
        // and cursor untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, viewModelEmailGet);
        }
        // Attached only on full invalidation, which the constructor triggers. The listeners look
        // up the model through the field on each edit, so a later setViewModel needs no
        // reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailChangeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeChangeListener);
        }
        // Runs only for the code group, after the watchers above, so the watcher also sees this
        // programmatic update. The unchanged-content check keeps it from looping.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Receives clicks from clickListener. sourceId is not checked because there is only one
     * listener. With no model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.requestLoginCode();
        }
    }
}
