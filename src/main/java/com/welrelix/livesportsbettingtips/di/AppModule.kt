/*
 * A Koin module that builds the three screen view models, each given the Application.
 */
package com.welrelix.livesportsbettingtips.di

import com.welrelix.livesportsbettingtips.ui.screens.admin.AdminViewModel
import com.welrelix.livesportsbettingtips.ui.screens.chat.ChatViewModel
import com.welrelix.livesportsbettingtips.ui.screens.home.HomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin viewModel definitions give each ViewModelStore owner its own instance and keep it across
 * configuration changes.
 */
val appModule = module {
    viewModel { HomeViewModel(androidApplication()) }
    viewModel { AdminViewModel(androidApplication()) }
    viewModel { ChatViewModel(androidApplication()) }
}
