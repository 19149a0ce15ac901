/*
 * Fills a comment list row with three texts from a Comment: date, author and content. Bit 0x1
 * means a new comment was set and 0x2 means invalidate all; either one makes executeBindings read
 * all three getters and write them to the text views. The image and rating views are found by id
 * and only exposed for callers to fill. No observable fields are watched, so changes inside a
 * Comment appear only after setComment is called again or the binding is invalidated.
 */
package com.zalrirex.alireza.khatoon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalrirex.alireza.khatoon.model.db.Comment;

import ir.rasef.appteach.R;

public class ItemHairdresserCommentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views with ids sit in slots 4 and 5; slots 0 to 3 (root, author, date, content) are
     * found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageItemHairdresserComment, 4);
        sViewsWithIds.put(R.id.ratingItemHairdresserComment, 5);
    }
    // views
    public final CircularImageView commentImage;
    private final ConstraintLayout rootLayout;
    public final RatingBar commentRating;
    public final TextView textDateTop;
    public final TextView textContent;
    public final TextView textAuthor;
    // variables
    private Comment comment;
    private long dirtyFlags = -1;

    public ItemHairdresserCommentBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots, because Comment is read through plain getters.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentImage = (CircularImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentRating = (RatingBar) bindings[5];
        this.textDateTop = (TextView) bindings[2];
        this.textDateTop.setTag(null);
        this.textContent =  (TextView) bindings[3];
        this.textContent.setTag(null);
        this.textAuthor = (TextView) bindings[1];
        this.textAuthor.setTag(null);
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
        // Variable id 1 is the comment; any other id returns false without side effects.
        if (1 == variableId) {
            setComment((com.zalrirex.alireza.khatoon.model.db.Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
        synchronized (this) {
            // The OR keeps any pending invalidate bit, and the 0x3 mask in executeBindings covers
            // both bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshot and reset happen under the lock, so a setComment that arrives during the
            // update leaves its bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentDate = null;
        java.lang.String commentAuthor = null;
        java.lang.String commentContent = null;
        com.zalrirex.alireza.khatoon.model.db.Comment comment = this.comment;

        // Either bit leads to a full refresh of all three texts; there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null comment the three locals stay null, so all three texts are cleared.
                if (comment != null) {
                    // read comment.date
                    commentDate = comment.getDate();
                    // read comment.author
                    commentAuthor = comment.getAuthor();
                    commentContent = comment.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textDateTop, commentDate);

            TextViewBindingAdapter.setText(this.textContent, commentContent);

            TextViewBindingAdapter.setText(this.textAuthor, commentAuthor);
        }
    }
}
