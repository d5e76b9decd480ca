package com.common.myfont

import android.app.Application
import app.common.core.AppInstances
import com.common.myfont.ui.main.viewmodel.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application named in the manifest: keeps the context for the helpers that have none and
 * gives the screens their MainViewModel through Koin.
 */
class MyFontApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInstances.context = this
        startKoin {
            androidContext(this@MyFontApp)
            modules(module { viewModel { MainViewModel() } })
        }
    }
}
