/*
 * Declares an abstract data-binding class that carries one TextView and one LinearLayout as final
 * fields. Its constructor forwards the binding component, the root and the local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAndLayoutBinding extends ViewDataBinding {
    public final TextView textView;
    public final LinearLayout layout;

    public TextAndLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.layout = layout;
    }
}
