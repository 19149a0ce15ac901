/*
 * Binds a list item layout to a Service. setService stores it, sets dirty bit 0x1 and asks for a
 * rebind; executeBindings then copies the service name into textName. Bit 0x2, set by
 * invalidateAll, forces a full refresh, and either bit makes executeBindings write the text. The
 * other three child views are only exposed as fields for outside code to use.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.model.db.Service;

import ir.rasef.appteach.R;

public class CourseListChildBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array returned by mapBindings; slot 0 is the
     * root and slot 1 is textName.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_courselist_child_rightColoredView, 2);
        sViewsWithIds.put(R.id.item_courselist_child_badgeCounter, 3);
        sViewsWithIds.put(R.id.item_courselist_child_btn_goToCourse, 4);
    }
    // views
    private final LinearLayout rootLayout;
    public final View rightColoredView;
    public final TextView textBadgeCounter;
    public final TextView buttonGoToCourse;
    public final TextView textName;
    // variables
    private Service service;
    /**
     * Bit 0x1 means the service changed and bit 0x2 means everything must be rebound. The
     * constructor's invalidateAll replaces this starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public CourseListChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightColoredView = (View) bindings[2];
        this.textBadgeCounter = (TextView) bindings[3];
        this.buttonGoToCourse = (TextView) bindings[4];
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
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
        // Variable id 4 is the service; any other id is left alone and reported as not set by
        // returning false.
        if (4 == variableId) {
            setService((com.zalrirex.alireza.khatoon.model.db.Service) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setService(Service service) {
        this.service = service;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the same id that setVariable accepts for the
        // service.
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
        java.lang.String serviceName = null;
        com.zalrirex.alireza.khatoon.model.db.Service service = this.service;

        // 0x3 covers both the service bit and the full-refresh bit. With a null service,
        // serviceName stays null and textName is passed null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (service != null) {
                    // read service.name
                    serviceName = service.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textName, serviceName);
        }
    }
}
