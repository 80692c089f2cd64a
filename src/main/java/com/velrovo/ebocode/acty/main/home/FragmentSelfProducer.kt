/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.fragment.app.Fragment

class FragmentSelfProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
