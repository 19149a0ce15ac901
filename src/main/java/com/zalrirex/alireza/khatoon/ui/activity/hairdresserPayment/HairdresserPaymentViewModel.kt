/*
 * Holds the state of the hairdresser payment screen. Each load method subscribes to one repository
 * Observable, switches to the main thread and copies the result into data binding fields. Credit
 * and order outcomes are sent through LiveData for the screen to observe. All subscriptions go
 * into one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment

import timber.log.Timber
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.google.gson.Gson
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.ServiceOrder
import com.zalrirex.alireza.khatoon.model.api.Credit
import com.zalrirex.alireza.khatoon.model.api.Order
import com.zalrirex.alireza.khatoon.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

class HairdresserPaymentViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HairdresserPaymentRepository(application)
    private val disposables = CompositeDisposable()

    private val isLoading = ObservableField<Boolean>(false)

    val fullName = ObservableField<String>("")
    val serviceNames = ObservableField<String>("")
    val orderIds = ObservableField<String>("")
    val date = ObservableField<String>("")
    val time = ObservableField<String>("")
    val totalPrice = ObservableField<Int>(0)
    val credit = ObservableField<Int>(0)

    // -999 is posted when the credit could not be loaded
    val creditResult = MutableLiveData<Int>()
    var orderResult = MutableLiveData<Pair<Boolean, String>>()


    /**
     * When the server returns result 1, the credit amount is set on the field and posted. Any
     * other result shows the server message and, like a network error, posts the failure value.
     */
    fun loadCredit() {
        disposables.add(repository.loadCredit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Credit>() {

                override fun onNext(t: Credit) {
                    if (t.result == 1) {
                        credit.set(t.data)
                        creditResult.postValue(t.data)
                    } else {
                        ToastUtils.showToast(getApplication<Application>(), t.message)
                        Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                        creditResult.postValue(-999)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    creditResult.postValue(-999)
                }

                override fun onComplete() {
                }
            }))
    }

    fun loadServices() {
        disposables.add(repository.loadServices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<String>() {

                // Parses the stored services JSON into an array of ServiceOrder, then joins the
                // names and adds up the prices. For example, services A (price 100, id 3) and B
                // (price 50, id 7) give "A - B - " as the names, a total of 150, and the ids "[3,
                // 7]" from the list's toString.
                override fun onNext(t: String) {
                    val serviceOrderArray = Gson()
                        .fromJson(t, Array<ServiceOrder>::class.java)

                    var names = ""
                    var price = 0

                    serviceOrderArray.forEach {
                        names += it.name + " - "
                        price += it.price
                    }

                    orderIds.set(serviceOrderArray.map { it.id }.toString())

                    // dropLast(3) removes the trailing " - " separator. With no services the
                    // string is already empty and stays empty.
                    serviceNames.set(names.dropLast(3))

                    totalPrice.set(price)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {
                }
            }))
    }

    fun loadFullName() {
        disposables.add(repository.loadFullName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<String>() {

                override fun onNext(t: String) {
                    fullName.set(t)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {
                }
            }))
    }

    fun loadDateTime() {
        disposables.add(repository.loadDateTime()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Pair<String, String>>() {

                override fun onNext(t: Pair<String, String>) {
                    date.set(t.first)
                    // The time is shown after a fixed prefix, while the date is used exactly as
                    // stored.
                    time.set("\u0633\u0627\u0639\u062a ${t.second}")
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {
                }
            }))
    }

    /**
     * By default no credit is used, no coupon is sent and a fixed bank is chosen.
     */
    fun createOrder(
        id: String,
        services: String,
        payMethod: String,
        usingCredit: String = "0",
        coupon: String = "",
        bank: String = "mellat"
    ) {
        disposables.add(repository.createOrder(
            id,
            services,
            payMethod,
            usingCredit,
            coupon,
            bank
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Order>() {

                // Result 1 posts (true, data). A non-1 result and a failed call both post false
                // with a message, so observers only need to check the first value.
                override fun onNext(t: Order) {
                    if (t.result == 1) {
                        orderResult.postValue(Pair(true, t.data))
                    } else {
                        ToastUtils.showToast(getApplication<Application>(), t.message)
                        Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                        orderResult.postValue(Pair(false, t.message))
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    ToastUtils.showToast(getApplication<Application>(), ErrorMessage.ERROR_SERVER.error)
                    orderResult.postValue(Pair(false, ErrorMessage.ERROR_SERVER.error))
                }

                override fun onComplete() {
                }
            }))
    }

    /**
     * Disposing stops pending callbacks from writing to the fields and posting to the LiveData of
     * a ViewModel that is no longer in use.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) disposables.dispose()
    }
}
