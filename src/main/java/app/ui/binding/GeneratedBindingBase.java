/*
 * Abstract data-binding base holding the emoji text view and the LinearLayout root; the
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the emoji header binding: a LinearLayout root holding the emoji text view.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    public final TextView etEmoji;

    public final LinearLayout rootLayout;

    public GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView etEmoji, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.etEmoji = etEmoji;
        this.rootLayout = rootLayout;
    }
}
