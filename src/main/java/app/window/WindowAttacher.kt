package app.window

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Interface for objects that can attach a view to the window manager
 */
interface WindowAttacher {
    /**
     * Attaches the provided view to the window manager with the given layout parameters
     */
    fun attachView(windowManager: WindowManager, view: View, params: ViewGroup.LayoutParams)
}
