/*
 * Shows the number it was built with in its tv_title text once the view exists; it keeps no other
 * state.
 */
package com.velrovo.ebocode.custom.other.states.test

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlero.ebo.intl.R

/**
 * One page of TestWsActivity; it shows its page number.
 */
class TestWsFragment(private val position: Int) : Fragment(R.layout.activity_test_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = position.toString()
    }
}
