/*
 * Holds a poll option and shows its text in a row of four views found by id. setOption stores the
 * option, sets a dirty bit under the lock and requests a rebind. executeBindings clears all bits,
 * reads the option under the same lock and writes its text to the option text view. The
 * constructor sets every dirty bit, so a fresh binding reports pending bindings until its first
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.antmedia.OptionData;

/**
 * Generated data binding for the layout of ItemPollResultBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class ItemPollResultBindingImpl extends ItemPollResultBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the mapBindings array is the root. These ids fill slots 1 to 4, which the
        // constructor casts and passes to the superclass in that order.
        sViewsWithIds.put(R.id.option_text, 1);
        sViewsWithIds.put(R.id.percent_text, 2);
        sViewsWithIds.put(R.id.votes_text, 3);
        sViewsWithIds.put(R.id.option_seek_bar, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemPollResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPollResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if a mapped view is not of the expected AppCompat
        // type.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatSeekBar) bindings[4]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(@Nullable OptionData option) {
        this.mOption = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every bit is set, not just 0x1, so hasPendingBindings stays true until
            // executeBindings clears them.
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
        // No variable ids are accepted; the option arrives only through setOption.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        OptionData option;
        synchronized (this) {
            mDirtyFlags = 0;
            // The option is read under the same lock as the clear, so the pass uses the option
            // that matches the cleared flags. A later setOption sets the bit again and schedules
            // another pass. A null option leaves the previous text in place.
            option = mOption;
        }
        // The row shows its option's text.
        if (option != null) optionText.setText(option.getText());
    }
}
