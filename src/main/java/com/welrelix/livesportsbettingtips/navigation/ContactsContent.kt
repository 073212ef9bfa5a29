/*
 * Composable content that lays out two bold, clickable text rows in a column; it is invoked with
 * an AnimatedVisibilityScope that it does not use. The first row sends mail to the given address,
 * passing the app name as the third argument, and then closes the drawer. The second row opens the
 * chat screen. The scope, context, address, drawer state and navigation controller are fixed at
 * construction, so every recomposition reuses them.
 */
package com.welrelix.livesportsbettingtips.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ChatDestination
import com.welrelix.livesportsbettingtips.ui.theme.background
import com.welrelix.livesportsbettingtips.utils.sendMail
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContactsContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val email: String,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
        ) {
            // This is read here in composable scope because stringResource cannot be called inside
            // the click lambda, which is not composable.
            val appName = stringResource(R.string.app_name)
            Text(
                text = stringResource(R.string.email),
                modifier = Modifier
                    .padding(start = 30.dp, bottom = 16.dp)
                    .clickable {
                        // sendMail runs before close() in one coroutine, so the drawer closes only
                        // after sendMail returns, and it stays open if sendMail throws.
                        scope.launch {
                            sendMail(context, email, appName)
                            drawerState.close()
                        }
                    },
                color = background,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(R.string.chat_with_us),
                modifier = Modifier
                    .padding(start = 30.dp, top = 10.dp, bottom = 16.dp)
                    .clickable { navController.navigate(ChatDestination()) },
                color = background,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
