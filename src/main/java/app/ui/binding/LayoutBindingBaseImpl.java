/*
 * Connects the views of one layout to the fields declared by LayoutBindingBase. The public
 * constructor collects the views by id into an array through mapBindings. The private constructor
 * casts each slot to its field type and binds the included layouts, then tags the root and marks
 * everything dirty. Two string setters store their values and request a rebind, and
 * executeBindings clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.edvin.yaakj.R;

/**
 * Generated data binding for the layout of LayoutBindingBase: finds each view by its id and stores the values its
 * setters are given.
 */
public class LayoutBindingBaseImpl extends LayoutBindingBase {
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slot numbers run from 1 to
     * 38 and must match the argument order in the private constructor, so moving an id means
     * moving its cast too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_state, 1);
        sViewsWithIds.put(R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(R.id.clPinnedChat, 3);
        sViewsWithIds.put(R.id.containerPinnedChats, 4);
        sViewsWithIds.put(R.id.containerPrivateChatLabel, 5);
        sViewsWithIds.put(R.id.containerTutorChatLabel, 6);
        sViewsWithIds.put(R.id.flFabNCount, 7);
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.icon_one, 9);
        sViewsWithIds.put(R.id.icon_two, 10);
        sViewsWithIds.put(R.id.icon_three, 11);
        sViewsWithIds.put(R.id.icon_four, 12);
        sViewsWithIds.put(R.id.icon_five, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.llLiveClassEmpty, 15);
        sViewsWithIds.put(R.id.llLiveClassFirstEmptyCase, 16);
        sViewsWithIds.put(R.id.llLiveSessionChatParent, 17);
        sViewsWithIds.put(R.id.tab_bar, 18);
        sViewsWithIds.put(R.id.rvChat, 19);
        sViewsWithIds.put(R.id.label_one, 20);
        sViewsWithIds.put(R.id.label_two, 21);
        sViewsWithIds.put(R.id.label_three, 22);
        sViewsWithIds.put(R.id.label_four, 23);
        sViewsWithIds.put(R.id.label_five, 24);
        sViewsWithIds.put(R.id.label_six, 25);
        sViewsWithIds.put(R.id.label_seven, 26);
        sViewsWithIds.put(R.id.label_eight, 27);
        sViewsWithIds.put(R.id.label_nine, 28);
        sViewsWithIds.put(R.id.label_ten, 29);
        sViewsWithIds.put(R.id.label_eleven, 30);
        sViewsWithIds.put(R.id.value_one, 31);
        sViewsWithIds.put(R.id.value_two, 32);
        sViewsWithIds.put(R.id.tvTutorChatLabel, 33);
        sViewsWithIds.put(R.id.divider_one, 34);
        sViewsWithIds.put(R.id.divider_two, 35);
        sViewsWithIds.put(R.id.divider_three, 36);
        sViewsWithIds.put(R.id.divider_four, 37);
        sViewsWithIds.put(R.id.clHeader, 38);
    }

    /**
     * With all 64 bits set, every binding counts as dirty. Starting at -1 makes hasPendingBindings
     * return true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private String mTitleText;

    @Nullable
    private String mSubtitle;

    public LayoutBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 39 is the highest slot, 38, plus one, because slot 0 is not filled from
        // sViewsWithIds and the private constructor never reads it. The null argument means no
        // included layouts are registered with mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    private LayoutBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle. Slots 1 and 18 go through DataBindingUtil.bind and slot 14 through
        // ToolbarBinding.bind, which turns those included layouts into binding objects of their
        // own. Every other slot is cast directly, and a view whose type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextAndLayoutBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[1])
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[7]
                , (AppCompatImageButton) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , ToolbarBinding.bind((View) bindings[14])
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (EmojiInputBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[18])
                , (RecyclerView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (View) bindings[34]
                , (View) bindings[35]
                , (View) bindings[36]
                , (View) bindings[37]
                , (ConstraintLayout) bindings[38]
        );
        // Tagging the root lets DataBindingUtil.getBinding find this object later, and
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value and asks for a rebind, and setSubtitle follows the same two steps.
     */
    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitleText) {
        this.mSubtitle = subtitleText;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps hasPendingBindings and executeBindings from seeing a torn or stale long.
        // requestRebind runs after the lock is released.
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
        // Every variable id is reported as unhandled. Values reach this class only through
        // setTitleText and setSubtitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags to 0 is what makes hasPendingBindings return false, and no view is
        // written in this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
