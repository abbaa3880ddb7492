/*
 * Binds a LinearLayout root that includes three nested layouts, item_message_sent,
 * item_message_received and item_raised_hand. The static tables tell mapBindings which slots of
 * the bindings array hold those includes, and the second constructor casts the slots into the base
 * class and registers each as contained. Invalidation, pending checks and execution are forwarded
 * to all three contained bindings. A rebind is requested on construction, and executeBindings
 * clears this object's own dirty flags before running the nested bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class ChatMessagesBinding extends DataBindingBase {
	
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
		// Slot 0 is the root holding the includes, and slots 1, 2 and 3 receive the included
		// layouts in the order given, which is why mapBindings is asked for an array of 4.
		sIncludes.setIncludes(0, new String[]{"item_message_sent", "item_message_received", "item_raised_hand"}, new int[]{1, 2, 3}, new int[]{R.layout.item_message_sent, R.layout.item_message_received, R.layout.item_raised_hand});
        sViewsWithIds = null;
    }
    
    public final LinearLayout root;
    
    public ChatMessagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    public ChatMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
			, (CardDataBinding) bindings[2]
			, (OptionTextBinding) bindings[1]
			, (OptionIconBinding) bindings[3]
            );
		mDirtyFlags = -1l;
		
		setContainedBinding(includedOne);
		setContainedBinding(includedTwo);
		setContainedBinding(includedThree);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
		invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            mDirtyFlags = 32l;
        }
		includedTwo.invalidateAll();
		includedOne.invalidateAll();
		includedThree.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the nested checks below run outside it and stop
            // at the first one that is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
		if (includedTwo.hasPendingBindings()) {
            return true;
        }
		if (includedOne.hasPendingBindings()) {
            return true;
        }
		if (includedThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
		executeBindingsOn(includedTwo);
		executeBindingsOn(includedOne);
		executeBindingsOn(includedThree);
    }
    // dirty flag
    public long mDirtyFlags = 0x0l;
	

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
