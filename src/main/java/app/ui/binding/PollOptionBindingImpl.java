/*
 * Data binding for one poll option row, holding its option text and radio button. setOption stores
 * an OptionData, marks bit 0x1 dirty and requests a rebind. executeBindings then takes a snapshot
 * of the option under the lock, clears the flags and writes the option's text into the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.antmedia.OptionData;

/**
 * Generated data binding for the layout of PollOptionBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class PollOptionBindingImpl extends PollOptionBinding {
    /**
     * Slot 1 is the option text view and slot 2 the radio button. These slots must match the order
     * of the super constructor's arguments.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.option_text, 1);
        sViewsWithIds.put(R.id.option_radio, 2);
    }

    /**
     * Starts with every bit set, so the first pass runs even if setOption is never called.
     */
    private long mDirtyFlags = -1L;

    public PollOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are enough for the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PollOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatRadioButton) bindings[2]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(@Nullable OptionData option) {
        this.mOption = option;
        synchronized (this) {
            // OR-ing keeps any bits already set. For example, flags at 0 after a pass become 1,
            // and hasPendingBindings returns true again.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying mOption inside the lock means the text is set from one consistent value even if
        // setOption runs meanwhile. When option is null the view keeps whatever text it had
        // before.
        OptionData option;
        synchronized (this) {
            mDirtyFlags = 0;
            option = mOption;
        }
        // The row shows its option's text.
        if (option != null) optionText.setText(option.getText());
    }
}
