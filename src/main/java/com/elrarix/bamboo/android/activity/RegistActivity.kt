/*
 * Screen that asks the server to text a sign-up code to the typed mobile number, then submits the
 * number, password and code through ApiHelper.regist. Each button reads the form fields at the
 * moment it is tapped, so edits made after sending the code are what get submitted. The sign-up
 * result goes to a RegistActivityCallback that is given this activity, which offers showMessage
 * and jumpMain.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.databinding.ActivityRegistBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import retrofit2.Response

/**
 * Registers a mobile number with a password and a code sent by SMS.
 */
class RegistActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAction()
    }

    fun initAction() {
        binding.registFormSendcode.setOnClickListener {
            val mobile = binding.registFormMobileInput.text.toString()
            // The usage argument "regist" tells the code endpoint which purpose the code is for.
            // Whatever message the server returns is shown, whether or not it reports success.
            ApiHelper().sendVerifyCode(mobile, "regist", object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        showMessage(result.msg)
                    } else {
                        // A null body covers both a failed request, which ForwardCallback turns
                        // into a null response, and a non-success HTTP reply, whose body Retrofit
                        // leaves null.
                        showMessage("系统返回错误")
                    }
                }
            })
        }
        binding.registFormSubmit.setOnClickListener {
            val mobile = binding.registFormMobileInput.text.toString()
            val password = binding.registFormPasswordInput.text.toString()
            val code = binding.registFormCode.text.toString()
            // The form has no confirm field and no inviter field.
            ApiHelper().regist(mobile, password, password, code, "", RegistActivityCallback(this))
        }
        // Finishing returns to whatever screen opened this one, without a new log-in screen on the
        // stack.
        binding.registFormGologin.setOnClickListener {
            finish()
        }
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }

    /**
     * Registering does not store a user, so the main screen opens the log-in screen again.
     */
    fun jumpMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back on the main screen
        // cannot return to this registration form.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
