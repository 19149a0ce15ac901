/*
 * Shows payment details (full name, service names, date, time, total price, credit and payable
 * amount) read from six ObservableFields of HairdresserPaymentViewModel. Each field is registered
 * at its own local slot, 0 to 5, and raises its own dirty bit (1, 2, 4, 8, 16 or 32) when it
 * changes; setViewModel raises bit 64 and invalidateAll raises bit 128. executeBindings takes and
 * clears the bits under the object's lock. It re-reads only the fields whose bit is set, or all of
 * them when 64 or 128 is set, and writes only the matching views. The other fields expose unbound
 * views such as the switch, progress bar and confirm button.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment.HairdresserPaymentViewModel;

import ir.rasef.appteach.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HairdresserPaymentBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids for the eighteen unbound views at slots 8 to 25. Slots 1 to 7 are the bound text views,
     * which mapBindings finds by layout tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView btnBack;
    public final FancyButton btnConfirmOrder;
    public final CardView cardPaymentDetail;
    public final CardView cardPaymentType;
    private long dirtyFlags;
    public final Guideline guidelinePayment;
    public final ImageView imgArrowLeft;
    public final LinearLayout linear;
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressPayment;
    public final Switch switchPayment;
    public final TextView tvDate;
    public final TextView tvInPlace;
    public final TextView tvIncrement;
    public final TextView tvOnline;
    public final TextView tvFullName;
    public final TextView tvPayableAmount;
    public final TextView tvPayableTitle;
    public final TextView tvServices;
    public final TextView tvTime;
    public final TextView tvTotalAmount;
    public final TextView tvTotalTitle;
    public final TextView tvCreditAmount;
    public final TextView tvYourCreditTitle;
    private HairdresserPaymentViewModel viewModel;
    public final TextView tvTitleToolbar;
    public final RelativeLayout rlToolbar;
    public final View viewPaymentDivider;

    static {
        viewsWithIds.put(R.id.toolbarApp, 8);
        viewsWithIds.put(R.id.btnBack, 9);
        viewsWithIds.put(R.id.textTitleToolbar, 10);
        viewsWithIds.put(R.id.cardHairdresserPaymentDetail, 11);
        viewsWithIds.put(R.id.linear, 12);
        viewsWithIds.put(R.id.viewHairdresserPayment, 13);
        viewsWithIds.put(R.id.guidelineHairdresserPayment, 14);
        viewsWithIds.put(R.id.textHairdresserPaymentTotalTitle, 15);
        viewsWithIds.put(R.id.textHairdresserPaymentYourCreditTitle, 16);
        viewsWithIds.put(R.id.textHairdresserPaymentPayableTitle, 17);
        viewsWithIds.put(R.id.cardHairdresserPaymentType, 18);
        viewsWithIds.put(R.id.switchHairdresserPayment, 19);
        viewsWithIds.put(R.id.textHairdresserPaymentInPlace, 20);
        viewsWithIds.put(R.id.textHairdresserPaymentOnline, 21);
        viewsWithIds.put(R.id.textHairdresserPaymentIncrement, 22);
        viewsWithIds.put(R.id.img_arrow_left, 23);
        viewsWithIds.put(R.id.progressPayment, 24);
        viewsWithIds.put(R.id.buttonHairdresserPaymentConfirmOrder, 25);
    }

    public HairdresserPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Six observed local fields, one per ObservableField, numbered as in onFieldChange.
        super(bindingComponent, root, 6);
        // 26 slots: root at 0, bound views at 1 to 7, id views at 8 to 25.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds);
        this.dirtyFlags = -1;
        this.btnBack = (ImageView) bindings[9];
        this.btnConfirmOrder = (FancyButton) bindings[25];
        this.cardPaymentDetail = (CardView) bindings[11];
        this.cardPaymentType = (CardView) bindings[18];
        this.guidelinePayment = (Guideline) bindings[14];
        this.imgArrowLeft = (ImageView) bindings[23];
        this.linear = (LinearLayout) bindings[12];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressPayment = (ProgressBar) bindings[24];
        this.switchPayment = (Switch) bindings[19];
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvInPlace = (TextView) bindings[20];
        this.tvIncrement = (TextView) bindings[22];
        this.tvOnline = (TextView) bindings[21];
        this.tvFullName = (TextView) bindings[1];
        this.tvFullName.setTag(null);
        this.tvPayableAmount = (TextView) bindings[7];
        this.tvPayableAmount.setTag(null);
        this.tvPayableTitle = (TextView) bindings[17];
        this.tvServices = (TextView) bindings[2];
        this.tvServices.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTotalAmount = (TextView) bindings[5];
        this.tvTotalAmount.setTag(null);
        this.tvTotalTitle = (TextView) bindings[15];
        this.tvCreditAmount = (TextView) bindings[6];
        this.tvCreditAmount.setTag(null);
        this.tvYourCreditTitle = (TextView) bindings[16];
        this.tvTitleToolbar = (TextView) bindings[10];
        this.rlToolbar = (RelativeLayout) bindings[8];
        this.viewPaymentDivider = (View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so a full rebind recomputes each
            // text.
            this.dirtyFlags = 128;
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
        // Only variable id 5 is taken; any other id returns false.
        if (5 != variableId) {
            return false;
        }
        setViewModel((HairdresserPaymentViewModel) variable);
        return true;
    }

    public void setViewModel(HairdresserPaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is also in every mask, so a new view model makes the next pass re-read and
            // re-register all six fields.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        // The rebind is scheduled rather than run at once; the texts change on the next
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFullName((ObservableField) object, fieldId);
            case 1:
                return onChangeTotalPrice((ObservableField) object, fieldId);
            case 2:
                return onChangeDate((ObservableField) object, fieldId);
            case 3:
                return onChangeCredit((ObservableField) object, fieldId);
            case 4:
                return onChangeTime((ObservableField) object, fieldId);
            case 5:
                return onChangeServiceNames((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFullName(ObservableField<String> observable, int fieldId) {
        // Only field id 0, a change of the value itself, counts. Returning true makes the base
        // class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTotalPrice(ObservableField<Integer> observable, int fieldId) {
        // Sets bit 2, which feeds both the total text and the payable text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDate(ObservableField<String> observable, int fieldId) {
        // Sets bit 4; only the date text depends on it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCredit(ObservableField<Integer> observable, int fieldId) {
        // Sets bit 8, which feeds both the credit text and the payable text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTime(ObservableField<String> observable, int fieldId) {
        // Sets bit 16; only the time text depends on it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeServiceNames(ObservableField<String> observable, int fieldId) {
        // Sets bit 32; only the services text depends on it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model.
        HairdresserPaymentViewModel viewModel = this.viewModel;
        String viewModelServiceNames = null;
        String viewModelFullName;
        String creditAmountText;
        String totalAmountText;
        String viewModelDate;
        String viewModelTime;
        String payableAmountText;
        // Mask 255 covers every bit. With nothing dirty, all texts stay null, and since each
        // setter below is guarded by its own mask, no view is touched.
        if ((dirtyFlags & 255) != 0) {
            // 193 is 128 + 64 + 1: a full rebind, a new view model or a full name change.
            if ((dirtyFlags & 193) != 0) {
                ObservableField<String> fullNameField;
                if (viewModel != null) {
                    fullNameField = viewModel.getFullName();
                } else {
                    fullNameField = null;
                }
                // Registers whatever field the view model holds now; with no view model, a null is
                // passed.
                updateRegistration(0, fullNameField);
                if (fullNameField != null) {
                    viewModelFullName = fullNameField.get();
                } else {
                    viewModelFullName = null;
                }
            } else {
                viewModelFullName = null;
            }
            // 202 is 128 + 64 + 8 + 2: a total price or credit change. Both fields are read and
            // registered together here because the payable amount needs both.
            if ((dirtyFlags & 202) != 0) {
                ObservableField<Integer> totalPriceField;
                ObservableField<Integer> creditField;
                if (viewModel != null) {
                    totalPriceField = viewModel.getTotalPrice();
                    creditField = viewModel.getCredit();
                } else {
                    totalPriceField = null;
                    creditField = null;
                }
                updateRegistration(1, totalPriceField);
                updateRegistration(3, creditField);
                Integer viewModelTotalPrice;
                if (totalPriceField != null) {
                    viewModelTotalPrice = totalPriceField.get();
                } else {
                    viewModelTotalPrice = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing credit leaves the payable
                // equal to the total. Example: total 80000 and credit 30000 give 50000; credit
                // 100000 gives max(0, -20000) = 0.
                Integer viewModelCredit;
                if (creditField != null) {
                    viewModelCredit = creditField.get();
                } else {
                    viewModelCredit = null;
                }
                // Payable amount is the total price minus the user's credit.
                payableAmountText = String.format("%d تومان",
                        Integer.valueOf(Math.max(0, ViewDataBinding.safeUnbox(viewModelTotalPrice) - ViewDataBinding.safeUnbox(viewModelCredit))));
                // 194 is 128 + 64 + 2. After a credit-only change this stays null, and the
                // tvTotalAmount setter is skipped by the same mask.
                totalAmountText = (dirtyFlags & 194) != 0 ? String.format("%d تومان", ViewDataBinding.safeUnbox(viewModelTotalPrice)) : null;
                // 200 is 128 + 64 + 8, the credit counterpart of the total mask above.
                creditAmountText = (dirtyFlags & 200) != 0 ? String.format("%d تومان", ViewDataBinding.safeUnbox(viewModelCredit)) : null;
            } else {
                creditAmountText = null;
                totalAmountText = null;
                payableAmountText = null;
            }
            // 196 is 128 + 64 + 4, for the date.
            if ((dirtyFlags & 196) != 0) {
                ObservableField<String> dateField;
                if (viewModel != null) {
                    dateField = viewModel.getDate();
                } else {
                    dateField = null;
                }
                updateRegistration(2, dateField);
                if (dateField != null) {
                    viewModelDate = dateField.get();
                } else {
                    viewModelDate = null;
                }
            } else {
                viewModelDate = null;
            }
            // 208 is 128 + 64 + 16, for the time.
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> timeField;
                if (viewModel != null) {
                    timeField = viewModel.getTime();
                } else {
                    timeField = null;
                }
                updateRegistration(4, timeField);
                if (timeField != null) {
                    viewModelTime = timeField.get();
                } else {
                    viewModelTime = null;
                }
            } else {
                viewModelTime = null;
            }
            // 224 is 128 + 64 + 32, for the service names. viewModelServiceNames starts as null,
            // so it stays null when the view model or the field is missing.
            if ((dirtyFlags & 224) != 0) {
                ObservableField<String> serviceNamesField;
                if (viewModel != null) {
                    serviceNamesField = viewModel.getServiceNames();
                } else {
                    serviceNamesField = null;
                }
                updateRegistration(5, serviceNamesField);
                if (serviceNamesField != null) {
                    viewModelServiceNames = serviceNamesField.get();
                }
            }
        } else {
            viewModelServiceNames = null;
            viewModelFullName = null;
            creditAmountText = null;
            totalAmountText = null;
            viewModelDate = null;
            viewModelTime = null;
            payableAmountText = null;
        }
        // Each view is written only when its own mask matches, so one field change rewrites only
        // the texts that depend on it. For example, a total price change (bit 2) updates
        // tvTotalAmount and tvPayableAmount but not tvCreditAmount.
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, viewModelDate);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.tvFullName, viewModelFullName);
        }
        if ((dirtyFlags & 202) != 0) {
            TextViewBindingAdapter.setText(this.tvPayableAmount, payableAmountText);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.tvServices, viewModelServiceNames);
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelTime);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountText);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.tvCreditAmount, creditAmountText);
        }
    }
}
