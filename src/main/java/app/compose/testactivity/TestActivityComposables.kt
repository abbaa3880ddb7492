package app.compose.testactivity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Nested content for the test screen: themedGreeting wraps greetingSurface in AppTheme, and
 * greetingSurface puts greeting on a full-width white Surface.
 */
internal object TestActivityComposables {
  public val greeting: @Composable () -> Unit = {
    Greeting("Android")
  }

  public val greetingSurface: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      color = Color.White,
      content = greeting,
    )
  }

  public val themedGreeting: @Composable () -> Unit = {
    AppTheme(
      content = greetingSurface,
    )
  }

  /**
   * Same content as greeting, without the Surface or theme around it.
   */
  public val plainGreeting: @Composable () -> Unit = {
    Greeting("Android")
  }
}
