package app.colors

import android.graphics.drawable.Drawable

/**
 * A colour swatch of the doodle palette; isActive marks the colour in use.
 */
class ColorItem(val colorImage: Drawable, var isActive: Boolean = false)
