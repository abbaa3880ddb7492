/*
 * Shows a greeting centred in a full-width white box; the caller's modifier styles only the Text,
 * never the Box.
 */
package app.compose.testactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
public fun Greeting(
    name: String,
    modifier: Modifier = Modifier,
): Unit {
  Box(
    modifier = Modifier.fillMaxWidth().background(Color.White),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      text = "Hello Compose from " + name + "! Team",
      modifier = modifier,
    )
  }
}
