/*
 * Registers the announcement screen as a navigation destination with no arguments; its route
 * equals its base route, announcement, and Content passes the scope's destinationsNavigator to
 * Announcement.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.ui.screens.notification.Announcement
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

public object AnnouncementDestination : DirectionDestination {
  override val baseRoute: String = "announcement"

  override val route: String = baseRoute

  /**
   * Calling the object returns the object itself, since it is already a Direction.
   */
  public operator fun invoke(): Direction {
    return this
  }

  @Composable()
  override fun DestinationScope<Unit>.Content(): Unit {
    Announcement(destinationsNavigator)
  }
}
