/*
 * Registers the admin screen as a navigation destination with the fixed route admin and no
 * arguments, and renders Admin with the scope's navigator.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.admin.Admin
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object AdminDestination : DirectionDestination {
  override val baseRoute: String = "admin"

  override val route: String = baseRoute

  /**
   * The destination takes no arguments, so the object itself serves as the Direction.
   */
  public operator fun invoke(): Direction {
    return this
  }

  @Composable()
  override fun DestinationScope<Unit>.Content(): Unit {
    Admin(destinationsNavigator)
  }
}
