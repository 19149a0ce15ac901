/*
 * Holds the signup form state and runs the signup request for the bound view. signup() checks
 * connectivity and observes the repository's Observable on the main thread. It turns the result
 * into toasts, the loading flag and LiveData events that the activity observes. Subscriptions go
 * into a CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.zalrirex.alireza.khatoon.ui.activity.signup

import timber.log.Timber
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.Signup
import com.zalrirex.alireza.khatoon.util.NetworkUtils
import com.zalrirex.alireza.khatoon.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

class SignupViewModel(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()
    private val repository = SignupRepository(application)

    /**
     * Both fields start as empty strings, so the !! in signup() holds unless something sets them
     * to null.
     */
    val firstName = ObservableField<String>("")
    val lastName = ObservableField<String>("")
    val loading = ObservableField<Boolean>(false)
    val signupSuccess = MutableLiveData<Boolean>()
    val signupError = MutableLiveData<Boolean>()

    fun signup() {
        val application = getApplication<Application>()

        if (NetworkUtils.isNetworkAvailable(application)) {
            loading.set(true)
            // loading is set before subscribing and cleared in onComplete or onError, so it stays
            // true for the whole request.
            disposables.add(
                repository.signup(firstName.get()!!, lastName.get()!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Signup>() {
                        override fun onNext(signup: Signup) {
                            // Result 1 means success: the server's message is shown and
                            // signupSuccess fires. Any other result shows a generic error and
                            // leaves signupSuccess unset.
                            if (signup.result == 1) {
                                ToastUtils.showToast(application, signup.message)
                                signupSuccess.value = true
                            } else {
                                ToastUtils.showToast(
                                    application,
                                    ErrorMessage.ERROR_GET_DATA.error
                                )
                                Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                            }
                        }

                        override fun onComplete() {
                            loading.set(false)
                        }

                        override fun onError(e: Throwable) {
                            loading.set(false)
                            ToastUtils.showToast(
                                application,
                                ErrorMessage.ERROR_SERVER.error
                            )
                            Timber.e(e)
                        }
                    })
            )
        } else signupError.value = false
    }

    /**
     * Clearing disposes any pending request, so its callbacks do not run after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
