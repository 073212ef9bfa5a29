/*
 * Builds the Compose UI in onCreate, with the app theme wrapped around the navigation host.
 */
package com.welrelix.livesportsbettingtips

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.welrelix.livesportsbettingtips.navigation.NavHost
import com.welrelix.livesportsbettingtips.ui.theme.LivesportsBettingTipsTheme
import org.koin.compose.KoinContext

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreating the activity, for example after a configuration change, runs onCreate again,
        // so the whole tree is set up anew.
        setContent {
            // Hands the running Koin to koinViewModel(), also after App restarted it (tests)
            KoinContext {
                LivesportsBettingTipsTheme {
                    NavHost()
                }
            }
        }
    }
}
