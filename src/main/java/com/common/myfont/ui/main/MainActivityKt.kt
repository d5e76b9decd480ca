/*
 * Two shared navigation option sets use the same slide animations. clearCatchOptions also launches
 * single-top and pops back to mainNavigation before navigating.
 */
@file:JvmName("MainActivityKt")

package com.common.myfont.ui.main

import androidx.navigation.navOptions
import com.common.myfont.R

val clearCatchOptions = navOptions {
    launchSingleTop = true
    anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
    // popUpTo is not inclusive here, so mainNavigation itself stays on the back stack.
    popUpTo = R.id.mainNavigation
}

val options = navOptions {
    anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
}
