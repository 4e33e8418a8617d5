/*
 * Inflates the main layout and links the bottom navigation bar to the navigation host, so tapping
 * a tab switches destinations. It then starts the login screen when the stored login check fails.
 * The back press is overridden with an empty body, so pressing back here does nothing.
 */
package com.elrarix.bamboo.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.databinding.ActivityMainBinding
import com.elrarix.bamboo.android.modal.UserHelper

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        val navController = findNavController(R.id.nav_host_fragment_activity_main)

        navView.setupWithNavController(navController)


        val user = UserHelper()
        // The tabs are set up before this check, and this activity is not finished, so it stays in
        // the back stack beneath the login screen.
        if (!user.checkLogin(this)) {
            val i = Intent(this, LoginActivity::class.java)
            startActivity(i)
        }

    }

    override fun onBackPressed() {

    }
}
