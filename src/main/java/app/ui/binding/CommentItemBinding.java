/*
 * Keeps three text views of a comment card in step with three string variables, date, title and
 * subtitle, which are held by the CardDataBinding parent. Each setter stores its value, marks one
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits, then writes
 * only the texts whose own bit is marked or whose update is forced by the 0x8 bit that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentItemBinding extends CardDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending from creation. The constructor's
     * invalidateAll then narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array from the view tree. sViewsWithIds fixes slots 4 to
        // 7 by id, and the second constructor reads every slot by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.assigneeText.setTag(null);
        this.ctaText.setTag(null);
        setRootTag(root);
        // Forces the first pass to write all three texts even if no setter is ever called, so each
        // text view receives the current value, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDate(String Date) {
        this.date = Date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // Marks 0x2, which updates assigneeText.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Marks 0x4, which updates subtitleText.
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Date = date;
        java.lang.String Title = title;
        java.lang.String Subtitle = subtitle;
        // Each mask pairs one setter bit with 0x8; 0xc is 0x4 with 0x8. After invalidateAll (flags
        // 0x8) all three texts are written. After only setTitle (flags 0x2), just the 0xa test
        // passes and assigneeText alone changes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, Subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.assigneeText, Title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.ctaText, Date);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChatDP, 4);
        sViewsWithIds.put(R.id.tvParticipantInitials, 5);
        sViewsWithIds.put(R.id.cvCommentParent, 6);
        sViewsWithIds.put(R.id.tvAdminLabel, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through its id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
}
