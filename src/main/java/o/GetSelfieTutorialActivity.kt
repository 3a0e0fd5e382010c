/*
 * Hosts the selfie tutorial Compose screen inside AppTheme and closes the activity when the screen
 * reports a button click.
 */
package o

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember

public class GetSelfieTutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The finish callback is remembered against this activity, so recompositions reuse
                // the same lambda instead of creating a new one.
                GetSelfieTutorialScreen(
                    onButtonClicked = remember(this@GetSelfieTutorialActivity) { { finish() } }
                )
            }
        }
    }
}
