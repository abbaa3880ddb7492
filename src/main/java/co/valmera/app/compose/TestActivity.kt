/*
 * Hosts a Compose screen whose whole content is the themed greeting drawn by
 * TestActivityComposables.
 */
package co.valmera.app.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.compose.testactivity.TestActivityComposables

class TestActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set after super.onCreate so the activity is initialized first.
        setContent {
            TestActivityComposables.themedGreeting()
        }
    }
}
