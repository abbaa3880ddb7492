package app.colors

import android.graphics.drawable.ShapeDrawable

/**
 * A colour swatch of the doodle palette; isActive marks the colour in use.
 */
class ColorItem(val colorImage: ShapeDrawable, var isActive: Boolean = false)
