package com.velrovo.ebocode.custom.other.states.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.pager.TabPagerAdapter
import com.zenlero.ebo.intl.R

/**
 * Test screen of the sliding tab strip: a ViewPager2 of TestWsFragment pages (TabPagerAdapter
 * kind 0, 20 pages).
 */
class TestWsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<ViewPager2>(R.id.viewPager).adapter = TabPagerAdapter(this)
    }
}
