package com.welrelix.livesportsbettingtips

import android.app.Application
import com.google.firebase.FirebaseApp
import com.welrelix.livesportsbettingtips.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase is set up before Koin starts, so view models created later through Koin find
        // the default FirebaseApp ready.
        FirebaseApp.initializeApp(this)
        // A new Application in the same process (Robolectric tests) starts Koin afresh.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
