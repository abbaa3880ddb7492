/*
 * Data-binding implementation of a single-text layout, extending SingleTextBinding. The
 * constructor maps two slots, hands the text view to the superclass, keeps the LinearLayout root
 * as container, and schedules a first pass with invalidateAll. The layout binds no expressions, so
 * executeBindings only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class SingleTextBinding2 extends SingleTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView goes into slot 1; slot 0, the root, is found through its binding tag rather
        // than an id.
        sViewsWithIds.put(R.id.textView, 1);
    }
    @NonNull
    public final LinearLayout container;

    /**
     * Starts at -1, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SingleTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        // Slot 0 is the root LinearLayout; its binding tag is cleared next.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass: afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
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
