/*
 * Hosts the login screen. It binds LoginViewModel to the layout, switches between the entry panel
 * and the verification-code panel, and sends the user on once the view model reports a result. The
 * panels are swapped by animation whenever codeSent becomes false, and a back press reverses that
 * swap before it would leave the screen. newUser picks the next screen. Observers are attached
 * only after a network check passes, either directly or through the error view's callback.
 */
package com.zalrirex.alireza.khatoon.ui.activity.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.InputType
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.databinding.LoginBinding
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.ui.activity.register.RegisterActivity
import com.zalrirex.alireza.khatoon.ui.activity.signup.SignupActivity
import com.zalrirex.alireza.khatoon.util.AnimationHelper
import com.zalrirex.alireza.khatoon.util.NetworkErrorView
import com.zalrirex.alireza.khatoon.util.NetworkUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_login.*
import mehdi.sakout.fancybuttons.FancyButton

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: LoginBinding
    private lateinit var viewModel: LoginViewModel
    private val client by lazy { RetrofitClient.createService(ApiService::class.java) }
    /**
     * Read from SessionPreferences on the first verify click, then reused for later clicks.
     */
    private val tokenFireBase by lazy { SessionPreferences(this).tokenFireBase }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()

        findViewById<FancyButton>(R.id.buttonLoginVerify).setOnClickListener {
            viewModel.verifyCode(this, tokenFireBase)
        }
    }

    override fun onBackPressed() {
        // While codeSent is false the verify panel is showing, so back returns to the entry panel
        // and sets codeSent to true instead of closing the activity.
        if (viewModel.codeSent.value == false) {
            AnimationHelper.fadeOut(layoutLoginVerify)
            AnimationHelper.slideIn(layoutLogin)
            viewModel.codeSent.value = true
        } else {
            super.onBackPressed()
        }
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // Set to true before the observers attach, so the first observed value leaves the entry
        // panel in place.
        viewModel.codeSent.value = true

        binding.textRegisterLink.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        binding.textRegisterType.setOnClickListener {
            toggleLoginType()
        }


        // Without a network, observers are registered only from the error view's callback. The
        // early return keeps observeViewModel from running twice.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkErrorView.bindNetworkErrorLayout(this) {
                observeViewModel()
            }
            return
        }
        observeViewModel()
    }

    // The tag holds the mode the toggle switches to next
    private fun toggleLoginType() {
        // Each branch clears the field, so text typed in one mode is not carried into the other
        // input type.
        if (binding.textRegisterType.tag == "email") {
            binding.editEmail.hint = "ایمیل"
            binding.editEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.editEmail.setText("")
            binding.textRegisterType.text = "ورود با شماره همراه"
            binding.textRegisterType.tag = "phone"
        }
        else {
            binding.editEmail.hint = "شماره موبایل"
            binding.editEmail.inputType = InputType.TYPE_CLASS_PHONE
            binding.editEmail.setText("")
            binding.textRegisterType.text = "ورود با ایمیل"
            binding.textRegisterType.tag = "email"
        }
    }

    private fun observeViewModel() {
        viewModel.codeSent.observe(this, Observer<Boolean> {
            if (it == false) {
                AnimationHelper.fadeOut(layoutLogin)
                AnimationHelper.slideIn(layoutLoginVerify)
                editLoginVerifyCode.requestFocus()
            }
        })

        viewModel.newUser.observe(this, Observer<Boolean> {
            if (it == true) {
                // A new user goes to SignupActivity and this activity stays in the back stack. An
                // existing user goes to MainActivity, this activity finishes, and the session is
                // marked as logged in.
                startActivity(Intent(this, SignupActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                SessionPreferences(application).isLoggedIn = true
            }
        })

        // A false value shows the network error layout with an empty callback, so no observers are
        // registered again from it.
        viewModel.noConnection.observe(this, Observer<Boolean> {
            if (it == false) {
                NetworkErrorView.bindNetworkErrorLayout(this) {}
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // On every start after RegisterActivity reports a registration, its mobile number is put
        // into the view model and the verify panel is shown directly.
        if (RegisterActivity.isRegistered()) {
            viewModel.getMobile2().set(RegisterActivity.registeredMobile)
            AnimationHelper.fadeOut(layoutLogin)
            AnimationHelper.slideIn(layoutLoginVerify)
            editLoginVerifyCode.requestFocus()
        }
    }
}
