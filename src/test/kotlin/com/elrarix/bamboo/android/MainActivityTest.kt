/*
 * Builds MainActivity with no user logged in and checks that it sends the user to LoginActivity
 * and still shows its four bottom-navigation tabs. The loop clicks each tab in turn and waits
 * until the navigation controller reaches that tab's destination, ending back on home.
 */
package com.elrarix.bamboo.android

import android.view.View
import androidx.navigation.findNavController
import com.elrarix.bamboo.android.activity.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestSupport.useServer()

    @Test
    fun startsWithFourTabsAndAsksALoggedOutUserToLogIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(4, navView.menu.size())
        val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.navigation_home, navController.currentDestination!!.id)
        for (tab in listOf(R.id.navigation_shop, R.id.navigation_bank, R.id.navigation_user, R.id.navigation_home)) {
            navView.findViewById<View>(tab).performClick()
            // Navigation may complete after the click, so the destination is polled for.
            TestSupport.waitUntil { navController.currentDestination!!.id == tab }
        }
    }
}
