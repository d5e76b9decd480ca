package com.mvvm.core.ui.state

/** A view model asks its screen to show its loader. */
object LoadingEvent

/** A view model asks its screen to hide its loader. */
object DismissEvent

/** A view model reports an error; a non-null message is shown to the user. */
data class ErrorEvent(val message: String?)
