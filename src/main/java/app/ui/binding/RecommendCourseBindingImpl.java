/*
 * Data binding for a course recommendation row with 22 views found by id, from its containers and
 * images to its text fields. setKey stores a Key, marks bit 0x1 dirty and requests a rebind.
 * executeBindings clears the flags and writes the key's name into tvDescription, or clears that
 * text when there is no key.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.bundlerecommendation.Key;

/**
 * Generated data binding for the layout of RecommendCourseBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class RecommendCourseBindingImpl extends RecommendCourseBinding {
    /**
     * Assigns each id a slot from 1 to 22 in the argument order of the private constructor. For
     * example, tv_description is slot 20 and arrives as the TextView read from bindings[20].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.iv_thumbnail, 3);
        sViewsWithIds.put(R.id.iv_badge, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_bookmark, 6);
        sViewsWithIds.put(R.id.ll_course_info, 7);
        sViewsWithIds.put(R.id.ll_rating, 8);
        sViewsWithIds.put(R.id.ll_teachers, 9);
        sViewsWithIds.put(R.id.ll_subjects, 10);
        sViewsWithIds.put(R.id.ll_footer, 11);
        sViewsWithIds.put(R.id.ll_extra, 12);
        sViewsWithIds.put(R.id.rl_header, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_subtitle, 15);
        sViewsWithIds.put(R.id.tv_duration, 16);
        sViewsWithIds.put(R.id.tv_rating, 17);
        sViewsWithIds.put(R.id.tv_teacher, 18);
        sViewsWithIds.put(R.id.tv_subjects, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.tv_original_price, 21);
        sViewsWithIds.put(R.id.iv_icon, 22);
    }

    /**
     * All bits set at start, so the first executeBindings runs and fills tvDescription even before
     * setKey is called.
     */
    private long mDirtyFlags = -1L;

    public RecommendCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots leave room for index 22, iv_icon, the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private RecommendCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange's constant false. The casts
        // must agree with each view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (ImageView) bindings[22]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setKey(@Nullable Key key) {
        this.mKey = key;
        synchronized (this) {
            // ORs in bit 0x1. From 0 after a pass the flags become 1, so hasPendingBindings
            // reports true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll is also called from the constructor, which is what makes the first
            // pass happen.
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
        // Every id is rejected with false, so the key can only be set through setKey.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset first and the text is set afterwards. A null mKey sets null
            // text, which empties the view.
            mDirtyFlags = 0;
        }
        // The bound course's name (the row's title view is its add/remove button).
        tvDescription.setText(mKey != null ? mKey.getName() : null);
    }
}
