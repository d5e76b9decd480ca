package com.common.myfont.result

/** A step that gave nothing. */
object Empty

/** A step that gave a value. */
class ResultSome(val value: Any?) {
    fun onResult(): Any? = value
}
