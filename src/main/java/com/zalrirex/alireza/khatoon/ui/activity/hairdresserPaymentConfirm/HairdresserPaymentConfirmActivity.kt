/*
 * Shows the screen after a payment is confirmed and offers only one way out: both the return
 * button and the back key start MainActivity with flags that clear the existing task. MainActivity
 * becomes the new root, so back can never return to this screen.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserPaymentConfirm

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_hairdresser_payment_confirm.*

class HairdresserPaymentConfirmActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hairdresser_payment_confirm)
        buttonHairdresserPaymentConfirmReturnToMain.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK, and the pair discards every
                // activity in the task before MainActivity starts.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }
}
