package app.compose.testactivity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Nested content for the test screen: lambda3 wraps lambda2 in AppTheme, and lambda2 puts lambda1
 * on a full-width white Surface.
 */
internal object TestActivityComposables {
  public val lambda1: @Composable () -> Unit = {
    Greeting("Android")
  }

  public val lambda2: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      color = Color.White,
      content = lambda1,
    )
  }

  public val lambda3: @Composable () -> Unit = {
    AppTheme(
      content = lambda2,
    )
  }

  /**
   * Same content as lambda1, without the Surface or theme around it.
   */
  public val lambda4: @Composable () -> Unit = {
    Greeting("Android")
  }
}
