/*
 * Data-binding holder for a card layout whose root is a CardView. A static table assigns four
 * child view IDs to slots 1 to 4, and the first constructor gathers the views into a five-slot
 * array with mapBindings. The second constructor passes the button, the image and both text views
 * to the base class and keeps slot 0, the root card, for itself. The layout declares no variables,
 * so mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class CardItemBinding extends BaseLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indices the second constructor reads back from bindings; slot
     * 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }

    public final androidx.cardview.widget.CardView cardView;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 5 covers the root in slot 0 plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or observable fields feed this
                // layout, so any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Non-zero while bindings are pending.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
