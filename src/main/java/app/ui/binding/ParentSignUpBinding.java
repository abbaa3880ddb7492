/*
 * Connects the parent sign-up form layout to the FormLayoutBinding superclass through the
 * data-binding library. The static table maps 24 view ids to slots 1 to 24, and mapBindings fills
 * a 25-slot array. The constructor then hands each slot to the superclass by position. The layout
 * has no variables or observed fields, so the invalidateAll, requestRebind and executeBindings
 * cycle only sets and clears mDirtyFlags without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.edvin.yaakj.R;

public class ParentSignUpBinding extends FormLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the array built by mapBindings. Each slot
     * here must match the index read back in the three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is not in this table; the constructor reads that slot as the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_buffer, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        // This id comes from the material library's R class rather than the app's own.
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.parentContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
        sViewsWithIds.put(R.id.llName, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.tvErrorName, 9);
        sViewsWithIds.put(R.id.llEmail, 10);
        sViewsWithIds.put(R.id.etEmail, 11);
        sViewsWithIds.put(R.id.tvErrorEmail, 12);
        sViewsWithIds.put(R.id.clMobileNO, 13);
        sViewsWithIds.put(R.id.tvCountryIso, 14);
        sViewsWithIds.put(R.id.viewSeparator, 15);
        sViewsWithIds.put(R.id.etMobileNo, 16);
        sViewsWithIds.put(R.id.tvErrorPhone, 17);
        sViewsWithIds.put(R.id.tvWantToSignAsParent, 18);
        sViewsWithIds.put(R.id.ivParentLoginInfo, 19);
        sViewsWithIds.put(R.id.tvJoiningForStudyMessage, 20);
        sViewsWithIds.put(R.id.scSignUpAsParent, 21);
        sViewsWithIds.put(R.id.parent_group, 22);
        sViewsWithIds.put(R.id.btnNext, 23);
        sViewsWithIds.put(R.id.tvLoggingMessage, 24);
    }

    public ParentSignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 entries of sViewsWithIds. Adding a
        // view to the table means raising this count.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes,
                        sViewsWithIds));
    }

    public ParentSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot chosen for that view in the static table, cast to its widget
        // type. For example, R.id.btnNext was put at 23, so bindings[23] is passed as the Button.
        // The argument order follows the superclass constructor's parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[21]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[15]
        );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to root.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings reads a consistent value; requestRebind is
            // called after the lock is released.
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole of the work, since no view depends on a variable.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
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
