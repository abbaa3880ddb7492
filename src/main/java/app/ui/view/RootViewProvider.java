package app.ui.view;

import android.view.View;

/**
 * Exposes the root {@link View} of a binding.
 */
public interface RootViewProvider {
    /**
     * Implemented by bindings so callers can reach the top-level view without knowing the concrete
     * binding type.
     */
    View getRoot();
}
