/*
 * Data-binding class for a layout with a LinearLayout container and two TextViews; it writes its
 * title and subtitle strings into the text views. Each setter stores a value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later takes and clears the bits in one
 * locked step and updates only the text views whose bits are set. invalidateAll, called from the
 * constructor, marks a full rebind, so the first pass writes both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoTextBinding extends OptionTextBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views located by
     * plain id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // Bit 0x1: subtitle changed, 0x2: title changed, 0x4: full rebind.
    public long mDirtyFlags = -1L;

    public InfoTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a three-slot array. The other constructor
        // unpacks it by index: slot 0 is the container, and slots 1 and 2 are the two text views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public InfoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings writes both texts even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because 0x4 alone already matches both masks in
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll ran since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Example: after setTitle alone, the flags are 0x2. Since 0x2 & 0x6 is nonzero, the title is
     * written; since 0x2 & 0x5 is zero, the subtitle is left unchanged. After invalidateAll, 0x4
     * passes both tests.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs while the
            // texts are being updated sets a fresh bit, which the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
