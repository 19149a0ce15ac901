/*
 * Drives a two-step phone login: requestLoginCode sends the mobile number, and verifyCode then
 * sends that number with the entered code. When verification succeeds, it copies the returned user
 * fields into SessionPreferences and registers the Firebase token. Both Rx requests go into one
 * CompositeDisposable, which onCleared disposes. loading is set true before each request and back
 * to false in onError or onComplete. The UI reads results from the ObservableFields and from the
 * codeSent, newUser and noConnection LiveData. The Firebase token goes out as a separate Retrofit
 * Call, whose callback records the outcome in registerTokenFb.
 */
package com.zalrirex.alireza.khatoon.ui.activity.login

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.Login
import com.zalrirex.alireza.khatoon.model.api.LoginVerify
import com.zalrirex.alireza.khatoon.model.api.SendTokenFireBase
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.register.RegisterActivity
import com.zalrirex.alireza.khatoon.util.NetworkUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This client is separate from the repository's own client and is used only by sendToken.
     */
    private val client: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    /**
     * Holds the most recently enqueued token call and is replaced on each successful verification.
     */
    private var sendTokenCall: Call<SendTokenFireBase>? = null

    /**
     * Gathers the subscriptions from both steps so onCleared can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts empty, so the non-null assertions below hold unless something sets null through
     * getMobile2.
     */
    private val mobile = ObservableField<String>("")

    val code = ObservableField<String>("")

    val loading = ObservableField<Boolean>(false)

    /**
     * Set to false after the server answers requestLoginCode with result 1.
     */
    val codeSent = MutableLiveData<Boolean>()

    /**
     * Carries isNewUser from a successful verification.
     */
    val newUser = MutableLiveData<Boolean>()

    /**
     * Set to false whenever a request is attempted with no network available.
     */
    val noConnection = MutableLiveData<Boolean>()

    fun getMobile2(): ObservableField<String> {
        return mobile
    }

    private val loginRepository = LoginRepository()

    /**
     * A missing network sets noConnection, and an empty mobile shows a toast. In either case no
     * request is made and loading stays unchanged.
     */
    fun requestLoginCode() {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            if (mobile.get()!!.isNotEmpty()) {
                loading.set(true)
                // observeOn moves callbacks to the main thread, because LiveData.value and toasts
                // must be set there while the request itself runs on io.
                disposables.add(loginRepository.loginUser(mobile.get()!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                        object : DisposableObserver<Login>() {

                            override fun onNext(t: Login) {
                                // With result 1 the server message is shown and codeSent is
                                // posted. Any other value shows the message and logs a warning,
                                // and loading is still cleared later by onComplete.
                                if (t.result == 1) {
                                    ToastUtils.showToast(getApplication(), t.message)

                                    codeSent.value = false

                                } else {
                                    ToastUtils.showToast(getApplication(), t.message)
                                    Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                                }
                            }

                            override fun onError(e: Throwable) {
                                loading.set(false)
                                ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_SERVER.error)
                                Timber.e(e)
                            }

                            override fun onComplete() {

                                loading.set(false)
                            }
                        }))
            } else
                ToastUtils.showToast(getApplication(), "لطفا نام کاربری خود را مشخص کنید")
        } else
            noConnection.value = false
    }

    /**
     * Reuses the mobile value stored by the first step. The activity is passed through only for
     * the token callback's SessionPreferences.
     */
    fun verifyCode(activity: LoginActivity, tokenFireBase: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // Only the code is checked for emptiness, so an empty mobile is still sent here.
            if (code.get()!!.isNotEmpty()) {
                loading.set(true)

                disposables.add(loginRepository.verifyUser(mobile.get()!!, code.get()!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                        object : DisposableObserver<LoginVerify>() {
                            override fun onNext(t: LoginVerify) {
                                if (t.result == 1) {
                                    // Each user field from the response is written into
                                    // preferences before newUser is posted, so observers of
                                    // newUser can read the stored session.
                                    val sessionPreferences = SessionPreferences(getApplication())

                                    sessionPreferences.token = t.data.token
                                    sessionPreferences.firstName = t.data.userInfo.firstName
                                    sessionPreferences.lastName = t.data.userInfo.lastName
                                    sessionPreferences.nationalCode = t.data.userInfo.nationalCode
                                    sessionPreferences.mobile = t.data.userInfo.mobile
                                    sessionPreferences.email = t.data.userInfo.email
                                    sessionPreferences.tel = t.data.userInfo.tell
                                    sessionPreferences.country = t.data.userInfo.country
                                    sessionPreferences.state = t.data.userInfo.state
                                    sessionPreferences.city = t.data.userInfo.city
                                    sessionPreferences.grade = t.data.userInfo.grade

                                    // The token request is asynchronous. newUser is posted right
                                    // after it is enqueued, before registerTokenFb is written.
                                    sendToken(activity, t.data.token, tokenFireBase)

                                    newUser.value = t.data.isNewUser

                                } else {
                                    ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_GET_DATA.error)
                                    Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                                }

                                // This runs for every response, whatever its result value.
                                RegisterActivity.setRegistered(false)
                            }

                            override fun onError(e: Throwable) {
                                loading.set(false)
                                ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_SERVER.error)

                                Timber.e(e)
                            }

                            override fun onComplete() {
                                loading.set(false)
                            }

                        }))
            } else
                ToastUtils.showToast(getApplication(), "کد فعال سازی را وارد نمایید")
        } else
            noConnection.value = false
    }

    /**
     * Enqueues the call rather than executing it, so the result arrives later in SendTokenCallback
     * and not in this method.
     */
    private fun sendToken(activity: LoginActivity, token: String, tokenFireBase: String) {

        sendTokenCall = client.sendTokenFireBase(token, tokenFireBase)
            .apply { enqueue(SendTokenCallback(activity)) }
    }

    // Stores whether the Firebase token was registered on the server
    private class SendTokenCallback(private val activity: LoginActivity) : Callback<SendTokenFireBase> {
        /**
         * Only a successful HTTP response whose body has result 1 stores true. For example, a 200
         * with result 0, a null body, a 404 or a 500 all store false.
         */
        override fun onResponse(call: Call<SendTokenFireBase>?, response: Response<SendTokenFireBase>) {
            // Any exception while reading the response also stores false.
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        when (body.result) {
                            1 -> {
                                SessionPreferences(activity).registerTokenFb = true
                            }
                            else -> {
                                SessionPreferences(activity).registerTokenFb = false
                            }
                        }
                    } else {
                        SessionPreferences(activity).registerTokenFb = false
                    }
                } else
                    when (response.code()) {
                        // Every non-success status code, 404 and 500 included, stores false.
                        404 -> { //not found or page not found
                            SessionPreferences(activity).registerTokenFb = false
                        }

                        500 -> { //server broken

                            SessionPreferences(activity).registerTokenFb = false
                        }
                        else -> { // unknown error
                            SessionPreferences(activity).registerTokenFb = false
                        }
                    }
            } catch (e: Exception) {
                SessionPreferences(activity).registerTokenFb = false
            }
        }

        /**
         * Both the cancelled and the failed path store false, so a transport failure leaves the
         * same flag as a rejected token.
         */
        override fun onFailure(call: Call<SendTokenFireBase>, t: Throwable?) {

            if (call.isCanceled)
                SessionPreferences(activity).registerTokenFb = false
            else
                SessionPreferences(activity).registerTokenFb = false
        }

    }

    /**
     * Disposing stops pending Rx callbacks. sendTokenCall is not in disposables, so an in-flight
     * token request is left running.
     */
    override fun onCleared() {
        super.onCleared()

        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
