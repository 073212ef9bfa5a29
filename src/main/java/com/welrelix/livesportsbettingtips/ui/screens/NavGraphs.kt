/*
 * Defines the app's single navigation graph, routed as "root", which opens at HomeDestination and
 * registers eleven destinations with no nested graphs. The deprecated lookup functions in
 * SingleModuleExtensions use this graph as their default.
 */
package com.welrelix.livesportsbettingtips.ui.screens

import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AdminDetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.AnnouncementDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ChatDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.ConversationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.DetailScreenDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.HomeDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.MyWebViewDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.NotificationsDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.PdfDisplayDestination
import com.welrelix.livesportsbettingtips.ui.screens.destinations.VipPinDestination

object NavGraphs {

    /**
     * HomeDestination appears both as startRoute and in the destinations list. Only the list puts
     * it into destinationsByRoute, so removing it from the list would leave the start route
     * unregistered for route lookups. A screen that is absent from this list is not part of the
     * graph.
     */
    val root = NavGraph(
        route = "root",
        startRoute = HomeDestination,
        destinations = listOf(
            AdminDestination,
            AdminDetailScreenDestination,
            ChatDestination,
            ConversationsDestination,
            DetailScreenDestination,
            HomeDestination,
            VipPinDestination,
            AnnouncementDestination,
            NotificationsDestination,
            PdfDisplayDestination,
            MyWebViewDestination
        )
    )
}
