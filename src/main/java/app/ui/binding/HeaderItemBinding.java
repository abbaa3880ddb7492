/*
 * Holds a heading string and an emblem string and copies them into two text views of an inflated
 * layout. Each setter stores its value, sets its bit in dirtyFlags under the object lock and asks
 * the framework for a rebind. executeBindings later takes and clears the bits, and it touches only
 * the views whose bits were set. The constructor sets both bits, so the first pass writes both
 * views even if no setter was called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

/**
 * Data binding of R.layout.item_header_bundle_layout: a section heading and its emblem, set by
 * setHeading and setEmblem and pushed into the two text views on the next rebind.
 */
public class HeaderItemBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the heading view lands in slot 1 and the emblem view in slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_heading, 1);
        sViewsWithIds.put(R.id.tv_emblem, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvEmblem;

    @Nullable
    private String heading;

    @Nullable
    private String emblem;

    /**
     * Bit 0x1 means the heading changed and bit 0x2 means the emblem changed. Starting with every
     * bit set keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public HeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: one for the root and one for each entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvHeading = (TextView) bindings[1];
        this.tvEmblem = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so a lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    public void setHeading(@Nullable String heading) {
        this.heading = heading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setEmblem(@Nullable String emblem) {
        this.emblem = emblem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; values arrive only through setHeading and setEmblem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are copied and cleared under the lock, and the views are updated outside
            // it. A setter that runs after the copy sets its bit again and schedules another pass,
            // so its value is not lost.
            dirtyFlags = 0;
        }
        if ((flags & 0x1L) != 0) {
            tvHeading.setText(heading);
        }
        if ((flags & 0x2L) != 0) {
            tvEmblem.setText(emblem);
            // A null or empty emblem hides the view. With emblem "" the view becomes GONE; with
            // "New" it becomes VISIBLE and shows that text.
            tvEmblem.setVisibility(emblem == null || emblem.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view) {
        // Uses the default component that DataBindingUtil holds, then delegates to the overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.item_header_bundle_layout);
    }
}
