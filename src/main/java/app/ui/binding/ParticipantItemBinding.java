/*
 * Data-binding implementation of a participant row, extending ImageTextCardBinding. The
 * constructor maps the layout's views into ten slots, passes them to the superclass, clears two
 * binding tags, and calls invalidateAll to schedule a first pass. setLabel records its change as a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock and writes the label into ListItemTextView when the label bit or the full-rebind bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class ParticipantItemBinding extends ImageTextCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slot indexes 2 through 9 of the bindings array. Slots 0 and 1 are absent
     * because mapBindings fills them from the views' binding tags rather than their ids.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_participant_pic, 2);
        sViewsWithIds.put(R.id.tvParticipantInitials, 3);
        sViewsWithIds.put(R.id.ivStudentsActivitySymbol, 4);
        sViewsWithIds.put(R.id.ivBlockedStatus, 5);
        sViewsWithIds.put(R.id.tvAdminLabel, 6);
        sViewsWithIds.put(R.id.ivHandRaiseAcceptReject, 7);
        sViewsWithIds.put(R.id.ivHandRaiseReject, 8);
        sViewsWithIds.put(R.id.ivMenuOptions, 9);
    }

    /**
     * Bit 0x2 marks a label change and 0x8 a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ParticipantItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed because the highest slot index is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ParticipantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        // Both of these views were located through binding tags; clearing the tags leaves them
        // free for other use.
        this.participantContainer.setTag(null);
        this.ListItemTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit
                // alone; 0x8 is still covered by the 0xa mask.
                mDirtyFlags = 0x8L;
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
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        // Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.badgeCount = BadgeCount;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass sets fresh bits for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        String label = this.label;
        // label changed or a full rebind was requested
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: after setLabel the flags are 0x2, and 0x2 & 0xa is 0x2, so the text is set;
            // a null label is handed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ListItemTextView, label);
        }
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
