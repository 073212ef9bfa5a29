/*
 * Marks destinations whose argument type is Unit, so navigating to them needs no arguments.
 */
package com.welrelix.livesportsbettingtips.ui.screens.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
