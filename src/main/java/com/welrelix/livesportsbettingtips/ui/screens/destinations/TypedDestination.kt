/*
 * Ties a destination spec to its argument type T for the destinations in this package.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
