/*
 * Shows one hairdresser's profile by copying the name, rate, introduction, degree, reshte, email,
 * mobile, resume, state and zone of the Hairdresser held in HairdresserViewModel's MutableLiveData
 * into ten views. Three dirty bits drive it: bit 1 when the live data reports a change through
 * onFieldChange, bit 2 when setViewModel installs a view model, and bit 4 for a full rebind from
 * invalidateAll. Each executeBindings pass takes and clears these bits under the object's lock,
 * re-registers the live data, reads its current value and writes every bound view at once. The
 * remaining fields only expose unbound views to callers.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalrirex.alireza.khatoon.model.db.Hairdresser;
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserViewModel;

import ir.rasef.appteach.R;

public class HairdresserBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Holds only the twelve views found by id, at slots 11 to 22. Slots 1 to 10 are the bound
     * views, which mapBindings finds by their layout tags instead.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView btnBack;
    public final ImageView btnBookmark;
    public final TextView btnChooseTeacher;
    private long dirtyFlags;
    public final TextView tvDegree;
    public final TextView tvMajor;
    public final TextView tvEmail;
    public final TextView tvIntro;
    public final TextView tvResumeSummary;
    public final TextView tvMobile;
    public final TextView tvCityState;
    public final TextView tvAddress;
    public final CircularImageView ivTeacherPhoto;
    public final RatingBar ratingBar;
    private HairdresserViewModel viewModel;
    public final RelativeLayout rlHeader;
    private final RelativeLayout rootLayout;
    public final TextView tvCity;
    public final TextView tvContacts;
    public final TextView tvEducationDegree;
    public final TextView tvIntroTitle;
    public final TextView tvMajorTitle;
    public final TextView tvResume;
    public final TextView tvState;
    public final TextView tvName;

    static {
        viewsWithIds.put(R.id.acHairDresser_rlHeader, 11);
        viewsWithIds.put(R.id.acHairDresser_btnBack, 12);
        viewsWithIds.put(R.id.acHairDresser_btnBookmark, 13);
        viewsWithIds.put(R.id.acHairDresser_ivTeacherPhoto, 14);
        viewsWithIds.put(R.id.acHairDresser_btnChooseTeacher, 15);
        viewsWithIds.put(R.id.acHairDresser_tvIntro, 16);
        viewsWithIds.put(R.id.acHairDresser_tvResume, 17);
        viewsWithIds.put(R.id.acHairDresser_tvEducationDegree, 18);
        viewsWithIds.put(R.id.acHairDresser_tvMajor, 19);
        viewsWithIds.put(R.id.acHairDresser_tvState, 20);
        viewsWithIds.put(R.id.acHairDresser_tvCity, 21);
        viewsWithIds.put(R.id.acHairDresser_tvContacts, 22);
    }

    public HairdresserBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field: the hairdresser live data
        // at slot 0.
        super(bindingComponent, root, 1);
        // 23 slots: root at 0, bound views at 1 to 10, id-only views at 11 to 22. The casts below
        // rely on this numbering.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds);
        this.dirtyFlags = -1;
        this.btnBack = (ImageView) bindings[12];
        this.btnBookmark = (ImageView) bindings[13];
        this.btnChooseTeacher = (TextView) bindings[15];
        this.tvDegree = (TextView) bindings[8];
        // Each bound view, like this one, has its lookup tag cleared after mapping; the id-only
        // views are left as they are.
        this.tvDegree.setTag(null);
        this.tvMajor = (TextView) bindings[5];
        this.tvMajor.setTag(null);
        this.tvEmail = (TextView) bindings[9];
        this.tvEmail.setTag(null);
        this.tvIntro = (TextView) bindings[3];
        this.tvIntro.setTag(null);
        this.tvResumeSummary = (TextView) bindings[6];
        this.tvResumeSummary.setTag(null);
        this.tvMobile = (TextView) bindings[10];
        this.tvMobile.setTag(null);
        this.tvCityState = (TextView) bindings[4];
        this.tvCityState.setTag(null);
        this.tvAddress = (TextView) bindings[7];
        this.tvAddress.setTag(null);
        this.ivTeacherPhoto = (CircularImageView) bindings[14];
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.rlHeader = (RelativeLayout) bindings[11];
        this.tvCity = (TextView) bindings[21];
        this.tvContacts = (TextView) bindings[22];
        this.tvEducationDegree = (TextView) bindings[18];
        this.tvIntroTitle = (TextView) bindings[16];
        this.tvMajorTitle = (TextView) bindings[19];
        this.tvResume = (TextView) bindings[17];
        this.tvState = (TextView) bindings[20];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit. Because executeBindings tests the mask 7, it refreshes
            // every bound view exactly as a live data or view model change would.
            this.dirtyFlags = 4;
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
        // Only variable id 5 is taken; any other id returns false to report the variable as not
        // consumed here.
        if (5 != variableId) {
            return false;
        }
        setViewModel((HairdresserViewModel) variable);
        return true;
    }

    public void setViewModel(HairdresserViewModel viewModel) {
        // The reference is stored before the bit is raised, so the rebind scheduled below reads
        // the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells listeners on this binding that variable 5 changed, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the live data registered in executeBindings, is handled; other slots
        // report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHairdresser((MutableLiveData) object, fieldId);
    }

    private boolean onChangeHairdresser(MutableLiveData<Hairdresser> hairdresserLiveData, int fieldId) {
        // Field id 0 marks a change of the whole value. Returning true makes the base class
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String mHairdresserMobile;
        String mHairdresserEmail;
        String mHairdresserRate;
        boolean mHairdresserRateNotNull;
        String mHairdresserIntroduction;
        String mHairdresserResume;
        String mHairdresserDegree;
        String mHairdresserReshte;
        String mHairdresserState;
        String mHairdresserZone;
        Float ratingBarRatingFloat;
        String mHairdresserName = null;
        Hairdresser hairdresser = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        HairdresserViewModel viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4. A live data change, a new view model or a full rebind
        // therefore each refresh all views together.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<Hairdresser> hairdresserLiveData = null;
            if (viewModel != null) {
                hairdresserLiveData = viewModel.getHairdresserLiveData();
            }
            // Re-registering slot 0 on every pass makes the observed live data follow the current
            // view model; with no view model, null is passed here.
            updateLiveDataRegistration(0, hairdresserLiveData);
            if (hairdresserLiveData != null) {
                hairdresser = hairdresserLiveData.getValue();
            }
            // A missing view model, missing live data or an empty live data all end with null
            // values, which clear every bound text.
            if (hairdresser != null) {
                mHairdresserIntroduction = hairdresser.getIntroduction();
                mHairdresserMobile = hairdresser.getMobile();
                mHairdresserEmail = hairdresser.getEmail();
                mHairdresserRate = hairdresser.getRate();
                mHairdresserName = hairdresser.getName();
                mHairdresserResume = hairdresser.getResume();
                mHairdresserDegree = hairdresser.getDegree();
                mHairdresserReshte = hairdresser.getReshte();
                mHairdresserState = hairdresser.getState();
                mHairdresserZone = hairdresser.getZone();
            } else {
                mHairdresserResume = null;
                mHairdresserDegree = null;
                mHairdresserReshte = null;
                mHairdresserState = null;
                mHairdresserZone = null;
                mHairdresserIntroduction = null;
                mHairdresserMobile = null;
                mHairdresserEmail = null;
                mHairdresserRate = null;
            }
            mHairdresserRateNotNull = mHairdresserRate != null;
            if ((dirtyFlags & 7) != 0) {
                // Bit 16 records a present rate and bit 8 an absent one. These bits live only in
                // the local copy and never reach the field.
                if (mHairdresserRateNotNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            mHairdresserMobile = null;
            mHairdresserEmail = null;
            mHairdresserRate = null;
            mHairdresserRateNotNull = false;
            mHairdresserIntroduction = null;
            mHairdresserResume = null;
            mHairdresserDegree = null;
            mHairdresserReshte = null;
            mHairdresserState = null;
            mHairdresserZone = null;
        }
        // The rate is only parsed when it is present (flag bit 16).
        if ((16 & dirtyFlags) != 0) {
            // The rate string must parse as a float. For "4.5" the bar gets 4.5, while a string
            // Float.valueOf cannot parse throws NumberFormatException here.
            ratingBarRatingFloat = Float.valueOf(mHairdresserRate);
        } else {
            ratingBarRatingFloat = null;
        }
        // Defaults to 0, so a null rate shows a zero rating instead of unboxing a null Float.
        float safeUnboxratingBarRatingFloat = 0.0f;
        if ((dirtyFlags & 7) != 0) {
            if (mHairdresserRateNotNull) {
                safeUnboxratingBarRatingFloat = ratingBarRatingFloat.floatValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvDegree, mHairdresserDegree);
            TextViewBindingAdapter.setText(this.tvMajor, mHairdresserReshte);
            TextViewBindingAdapter.setText(this.tvEmail, mHairdresserEmail);
            TextViewBindingAdapter.setText(this.tvIntro, mHairdresserIntroduction);
            TextViewBindingAdapter.setText(this.tvResumeSummary, mHairdresserResume);
            TextViewBindingAdapter.setText(this.tvMobile, mHairdresserMobile);
            TextViewBindingAdapter.setText(this.tvCityState, mHairdresserState);
            TextViewBindingAdapter.setText(this.tvAddress, mHairdresserZone);
            RatingBarBindingAdapter.setRating(this.ratingBar, safeUnboxratingBarRatingFloat);
            // mHairdresserName starts as null, so the name also clears when there is no
            // hairdresser.
            TextViewBindingAdapter.setText(this.tvName, mHairdresserName);
        }
    }
}
