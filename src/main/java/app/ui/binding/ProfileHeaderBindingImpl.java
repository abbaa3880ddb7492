/*
 * Data binding for a profile header layout holding a container, an avatar, five icons and three
 * text views. The public constructor gathers them by id into an array and the private one hands
 * them to the superclass in slot order. The count and title setters store their values and request
 * a rebind, but executeBindings only clears mDirtyFlags, so neither value reaches a view here.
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

/**
 * Generated data binding for the layout of ProfileHeaderBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
    /**
     * Maps each id to a slot from 1 to 10. The order must match the constructor's arguments, for
     * example footer_text in slot 10 becomes the last TextView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.icon_edit, 3);
        sViewsWithIds.put(R.id.icon_share, 4);
        sViewsWithIds.put(R.id.icon_delete, 5);
        sViewsWithIds.put(R.id.icon_star, 6);
        sViewsWithIds.put(R.id.icon_more, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.footer_text, 10);
    }

    /**
     * -1L marks everything pending, so hasPendingBindings is true from construction until the
     * first executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mCount and mTitle are private to this class and are only written by the setters below.
     * Nothing in this class reads them.
     */
    @Nullable
    private Integer mCount;

    @Nullable
    private String mTitle;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover index 10, the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // Requests a rebind without changing mDirtyFlags. After a pass has cleared the flags,
        // hasPendingBindings stays false even though a new value was stored.
        this.mCount = count;
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Sets every bit under the lock, then requests the rebind outside it.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so count and title can only be set through their typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and binds nothing to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
