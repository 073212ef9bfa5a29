package com.welrelix.livesportsbettingtips.ui.screens.destinations
