/*
 * Abstract data-binding base that passes construction up to ViewDataBinding and keeps one
 * TextView, label, for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView label;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
