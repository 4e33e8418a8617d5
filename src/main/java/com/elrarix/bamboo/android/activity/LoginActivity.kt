/*
 * Sends the mobile number and password to the login API and leaves the answer to LoginCallback,
 * which gets this activity. syncUserInfo keeps the whole ApiResult as JSON under UserHelper's
 * userInfoKey, so its data object is stored under "data". jumpMain then opens MainActivity and
 * finishes this screen, so back does not return to the login screen.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SharedPreferencesHelper
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper

/**
 * Logs in with mobile and password; LoginCallback stores the user and opens the main screen.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initAction()
    }

    fun initAction() {
        findViewById<Button>(R.id.login_submit).setOnClickListener {
            val mobile = findViewById<EditText>(R.id.login_mobile).text.toString()
            val password = findViewById<EditText>(R.id.login_password).text.toString()
            // Both fields are read when the button is tapped and sent without local checks. The
            // third argument is always the empty string.
            ApiHelper().login(mobile, password, "", LoginCallback(this))
        }
        findViewById<TextView>(R.id.login_goregist).setOnClickListener {
            startActivity(Intent(this, RegistActivity::class.java))
        }
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }

    /**
     * Stored the same way SyncUserInfoApiCallBack stores a refresh.
     */
    fun syncUserInfo(result: ApiResult) {
        val data = Gson().toJson(result)
        SharedPreferencesHelper().saveData(this, UserHelper().userInfoKey, data)
    }

    fun jumpMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
