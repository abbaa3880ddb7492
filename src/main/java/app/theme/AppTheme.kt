/*
 * Wraps content in MaterialTheme with no colors, typography or shapes overridden, so Material's
 * defaults apply.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme around the app's Compose content: Material's defaults.
 */
@Composable
public fun AppTheme(
    content: @Composable () -> Unit,
): Unit {
  MaterialTheme(content = content)
}
