// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_login.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.layoutLogin: LinearLayout get() = findViewById(R.id.layoutLogin)
val Activity.layoutLoginVerify: LinearLayout get() = findViewById(R.id.layoutLoginVerify)
val Activity.editLoginVerifyCode: EditText get() = findViewById(R.id.editLoginVerifyCode)
