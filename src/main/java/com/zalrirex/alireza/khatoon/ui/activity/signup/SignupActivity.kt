/*
 * Hosts the signup form through data binding and reacts to the LiveData exposed by
 * SignupViewModel. Observation starts right away when a network is available. Otherwise a network
 * error layout is shown, and observation begins only from its callback. A true signupSuccess opens
 * MainActivity in a fresh task and marks the session as logged in.
 */
package com.zalrirex.alireza.khatoon.ui.activity.signup

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zalrirex.alireza.khatoon.databinding.SignupBinding
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.util.NetworkErrorView
import com.zalrirex.alireza.khatoon.util.NetworkUtils
import ir.rasef.appteach.R

class SignupActivity : AppCompatActivity() {

    private lateinit var binding: SignupBinding
    private lateinit var viewModel: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        viewModel = ViewModelProviders.of(this).get(SignupViewModel::class.java)
        binding.setViewModel(viewModel)
        // Applies the view model binding immediately instead of on the next frame.
        binding.executePendingBindings()

        if (NetworkUtils.isNetworkAvailable(this))
            observeViewModel()
        else
            NetworkErrorView.bindNetworkErrorLayout(this) { observeViewModel() }

    }

    private fun observeViewModel() {
        viewModel.signupSuccess.observe(this, Observer<Boolean> { signupSuccess ->
            if (signupSuccess == true) {
                val intent =
                    Intent(this@SignupActivity, MainActivity::class.java)
                // These flags clear the existing task, so back navigation cannot return to signup.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
                finish()
                SessionPreferences(this@SignupActivity).isLoggedIn = true
            }
        })
        // The view model posts false here when no network is available, so false, not true, brings
        // up the error layout; its callback does nothing.
        viewModel.signupError.observe(this, Observer<Boolean> { signupError ->
            if (signupError == false)
                NetworkErrorView.bindNetworkErrorLayout(this@SignupActivity) {}
        })
    }

}
