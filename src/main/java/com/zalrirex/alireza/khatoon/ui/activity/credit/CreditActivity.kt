/*
 * Shows the user's credit history as a paged list and lets them top up their credit. onCreate
 * builds the state views and the list, and the first page request fills the adapter. Scrolling to
 * the end asks for the next page until the loaded item count reaches the count the server reports.
 * The add button opens a dialog whose chosen amount goes to increaseCredit, which opens the
 * payment screen with the returned data. All list and top-up requests share one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.zalrirex.alireza.khatoon.ui.activity.credit

import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrirex.alireza.khatoon.AppResourceIds.ViewIds
import com.zalrirex.alireza.khatoon.adapter.CreditAdapter
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.IncreaseCredit
import com.zalrirex.alireza.khatoon.model.api.UserCredit
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.pay.ActivityPayment
import com.zalrirex.alireza.khatoon.util.ToastUtils
import com.zalrirex.alireza.khatoon.util.loadmore.CustomLoadMoreView
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_credit.*
import mehdi.sakout.fancybuttons.FancyButton
import java.text.NumberFormat

class CreditActivity : AppCompatActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built on first use, so no service is created until the first request is sent.
     */
    private val client: ApiService by lazy {
        ApiServiceProvider.createApiService()
    }
    /**
     * Read from session preferences on first access and reused for every later request in this
     * activity.
     */
    private val token: String by lazy {
        SessionPreferences(this@CreditActivity).token
    }
    /**
     * Holds every list and top-up request so that onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Page last requested. It starts at 1, rises in onLoadMoreRequested and drops back by one when
     * a later page fails.
     */
    private var currentPage = 1
    private lateinit var adapter: CreditAdapter
    private lateinit var loadingView: View
    private lateinit var notDataView: View
    private lateinit var errorView: View
    /**
     * Total item count reported by the server; it is compared with loadedItemCount to decide
     * whether another page exists.
     */
    private var totalCount = 0
    /**
     * Number of items in the adapter after the latest successful page.
     */
    private var loadedItemCount = 0
    private var creditDialog: MaterialDialog? = null
    /**
     * Assigned each time the dialog opens. increaseCredit's callbacks toggle these two views, so
     * they always refer to the most recently opened dialog.
     */
    private lateinit var linearContainerbuttonCredit: LinearLayout
    private lateinit var progressCredit: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbarCredit)
        setSupportActionBar(toolbar)
        /* Get the action bar */
        val actionBar = supportActionBar!!
        /* Show the Up button */
        actionBar.setDisplayHomeAsUpEnabled(true)

        initStateViews(layoutInflater)
        setupCreditList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Only the add button is registered with this listener; any other view falls through the when
     * without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            fabCreditAdd.id -> {
                showCreditDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests so their callbacks do not update the views of a destroyed
        // activity.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onLoadMoreRequested() {
        // Example: with a server count of 25 and 10 items loaded, page 2 is requested; once 25 are
        // loaded, the footer switches to its end state instead.
        if (loadedItemCount >= totalCount) {
            adapter.loadMoreEnd(true)
        } else {
            ++currentPage;
            loadCredits(currentPage);
        }
    }

    /**
     * Inflated without attaching to a parent; the adapter shows one of them as its empty view.
     * Tapping the empty or the error view reloads page 1.
     */
    fun initStateViews(inflater: LayoutInflater) {
        loadingView = inflater.inflate(R.layout.view_loading, findViewById<RecyclerView>(ViewIds.recyclerOrderUndoneList), false);

        notDataView = inflater.inflate(R.layout.view_empty, findViewById<RecyclerView>(ViewIds.recyclerOrderUndoneList), false)
        notDataView.setOnClickListener {
            loadFirstPage();
        }

        errorView = inflater.inflate(R.layout.view_error, findViewById<RecyclerView>(ViewIds.recyclerOrderUndoneList), false)
        errorView.setOnClickListener {
            loadFirstPage();
        }
    }


    private fun setupCreditList() {
        fabCreditAdd.setOnClickListener(this)
        recyclerCredit.layoutManager = LinearLayoutManager(this)
        recyclerCredit.setHasFixedSize(true)
        setupAdapter()
    }

    private fun setupAdapter() {
        // The request is asynchronous and its callbacks are delivered on the main thread, so they
        // run only after this method has assigned adapter below.
        loadCredits(currentPage)
        adapter = CreditAdapter(R.layout.item_credit)
        adapter.setOnLoadMoreListener(this, recyclerCredit)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.openLoadAnimation()
        adapter.setEmptyView(loadingView)
        recyclerCredit.adapter = adapter
    }

    private fun loadFirstPage() {
        loadCredits(1)
    }

    /**
     * Requests one page on the IO scheduler and handles the result on the main thread. Whether the
     * data replaces or extends the list depends on currentPage, not on page.
     */
    private fun loadCredits(page: Int) {
        disposables.add(client.getUserCredits(token, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<UserCredit>() {
                override fun onNext(result: UserCredit) {
                    // A result code of 1 marks success; any other code shows the error view.
                    if (result.result == 1) {
                        // count arrives as text, so the string "0" means the user has no credit
                        // entries and the empty view is shown.
                        if (result.data.count != "0") {
                            // Formats the total with the device locale's grouping, followed by the
                            // currency label; for example, 150000 becomes 150,000 in an English
                            // locale.
                            val total = NumberFormat.getNumberInstance()
                                .format(result.data.totalAmount).toString() + " تومان"
                            findViewById<TextView>(ViewIds.text_credit_total).text =
                                total;

                            //handle pagination
                            totalCount = result.data.count.toInt()
                            adapter.setEnableLoadMore(true)
                            if (currentPage == 1) {
                                // use setNewData to fill your main container and show your data
                                adapter.setNewData(result.data.credits)
                            } else {
                                // use addData to append data to current container and load is complete
                                adapter.addData(result.data.credits)
                                adapter.loadMoreComplete()
                            }
                            // Read back from the adapter so that it counts every page appended so
                            // far.
                            loadedItemCount = adapter.data.size
                        } else {
                            adapter.setEmptyView(notDataView)
                        }

                    } else {
                        Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                        adapter.setEmptyView(errorView)
                    }

                }

                override fun onComplete() {}

                // onError ends the stream, so onComplete is not called after it.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                    // handle pagination
                    adapter.setEmptyView(errorView)
                    adapter.setEnableLoadMore(true)
                    // Steps currentPage back so the next load-more retries the same page. For
                    // example, a failed page 3 leaves currentPage at 2, and the next request asks
                    // for page 3 again.
                    if (page > 1) {
                        currentPage--
                        adapter.loadMoreFail()
                    }
                }
            }))

    }

    private fun showCreditDialog() {
        // Not cancelable, so the dialog closes only through the cancel button.
        creditDialog = MaterialDialog.Builder(this@CreditActivity)
            .cancelable(false)
            .customView(
                R.layout.dialog_credit,
                true
            )
            .show()
        // get custom view of the MaterialDialog for handling events
        val dialogView = creditDialog!!.customView!!

        // get handles for the EditText and Button.
        var button30000 = dialogView.findViewById<FancyButton>(R.id.buttonDialogCredit30000)
        var button50000 = dialogView.findViewById<FancyButton>(R.id.buttonDialogCredit50000)
        var button100000 = dialogView.findViewById<FancyButton>(R.id.buttonDialogCredit100000)
        var editArbitraryPrice =
            dialogView.findViewById<EditText>(R.id.editDialogCreditArbitraryPrice)
        var buttonCredit = dialogView.findViewById<FancyButton>(R.id.buttonDialogCreditAddCredit)
        var buttonCancel = dialogView.findViewById<FancyButton>(R.id.buttonDialogCreditCancel)
        linearContainerbuttonCredit =
            dialogView.findViewById<LinearLayout>(R.id.linearContainerbuttonCredit)
        progressCredit = dialogView.findViewById<ProgressBar>(R.id.progressCredit)
        // The watcher stores the parsed number in the field's tag on every text change, including
        // the setText calls made by the preset buttons below.
        editArbitraryPrice.addTextChangedListener(PriceTextWatcher(editArbitraryPrice))
        // Each preset fills both the field and its tag with the preset amount, highlights its own
        // text and greys out the other two buttons.
        button30000.setOnClickListener {
            editArbitraryPrice.setText("30000")
            editArbitraryPrice.tag = 30000
            button30000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.white_1000))
            button50000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
            button100000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
        }

        button50000.setOnClickListener {
            editArbitraryPrice.setText("50000")
            editArbitraryPrice.tag = 50000
            button50000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.white_1000))
            button30000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
            button100000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
        }

        button100000.setOnClickListener {
            editArbitraryPrice.setText("100000")
            editArbitraryPrice.tag = 100000
            button100000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.white_1000))
            button50000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
            button30000.setTextColor(ContextCompat.getColor(this@CreditActivity, R.color.grey_600))
        }

        buttonCredit.setOnClickListener {
            if (editArbitraryPrice.text.toString().isEmpty()) {
                ToastUtils.showToast(
                    this@CreditActivity,
                    "ابتدا باید مقداری را مشخص نمایید"
                )
            } else {
                var price = ""
                if (editArbitraryPrice.text.toString().isNotEmpty()) {
                    // The amount sent comes from the tag that the watcher keeps in step with the
                    // text, not from the raw text.
                    price = editArbitraryPrice.tag.toString()
                }
                // The buttons stay hidden behind the progress bar until increaseCredit's
                // onComplete or onError shows them again.
                linearContainerbuttonCredit.visibility = View.GONE
                progressCredit.visibility = View.VISIBLE
                increaseCredit(price)
            }
        }

        buttonCancel.setOnClickListener {
            creditDialog?.dismiss()

        }
    }

    /**
     * Sends the top-up amount. On success, the returned data is passed to the payment screen as
     * its URL extra, and the dialog stays open behind it.
     */
    private fun increaseCredit(price: String) {
        disposables.add(client.increaseCredit(token, price)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<IncreaseCredit>() {
                override fun onNext(result: IncreaseCredit) {
                    if (result.result == 1) {
                        val intent =
                            Intent(
                                this@CreditActivity,
                                ActivityPayment::class.java
                            )
                        intent.putExtra("INTENT_PAY_URL", result.data)
                        startActivity(intent)
                    } else {
                        // A non-success code shows the server's own message to the user.
                        Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                        ToastUtils.showToast(
                            this@CreditActivity,
                            result.message
                        )
                    }
                }

                // Runs after onNext, so the buttons come back both after the payment screen is
                // launched and after a failure message.
                override fun onComplete() {
                    linearContainerbuttonCredit.visibility = View.VISIBLE
                    progressCredit.visibility = View.GONE
                }

                // Restores the buttons here as well, since onComplete is not called after an
                // error.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                    ToastUtils.showToast(
                        this@CreditActivity,
                        ErrorMessage.ERROR_SERVER.error
                    )
                    linearContainerbuttonCredit.visibility = View.VISIBLE
                    progressCredit.visibility = View.GONE
                }
            }))

    }
}
