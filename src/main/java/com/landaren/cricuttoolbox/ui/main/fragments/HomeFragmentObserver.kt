package com.landaren.cricuttoolbox.ui.main.fragments

import androidx.lifecycle.Observer

internal class HomeFragmentObserver constructor(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is HomeFragmentObserver && function == other.function

    /**
     * Hash matches equals: both defer to the wrapped function, so equal observers share a hash.
     */
    override fun hashCode(): Int = function.hashCode()
}
