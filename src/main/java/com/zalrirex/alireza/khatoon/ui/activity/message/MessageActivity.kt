/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, fetched from the
 * API with the session token. Every fetch goes through loadMessages, which runs the request on the
 * io scheduler and hands the reply to the main thread. The reply's count caps paging: the footer
 * keeps asking for pages until the adapter holds that many items. currentPage is advanced before a
 * page is requested and is read again when the reply arrives, where page 1 replaces the list and
 * later pages are appended. Subscriptions are gathered in one CompositeDisposable and cleared in
 * onStop.
 */
package com.zalrirex.alireza.khatoon.ui.activity.message

import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrirex.alireza.khatoon.adapter.MessageAdapter
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.Messages
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.loadmore.CustomLoadMoreView
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : AppCompatActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of this activity and
         * keeps its value after one is destroyed; it is set only when the server reports a
         * non-zero count.
         */
        private var maxItemCount = 0
    }

    // Number of items the adapter held after the last successful page, compared with maxItemCount
    // to decide whether another page exists.
    private var itemCount: Int = 0
    private var currentPage: Int = 1
    private lateinit var loadingView: View
    private lateinit var notDataView: View
    private lateinit var errorView: View
    private lateinit var adapter: MessageAdapter

    private val client by lazy { RetrofitClient.createService(ApiService::class.java) }

    // Read from preferences once, on the first request, and reused by later requests.
    private val token by lazy { SessionPreferences(this@MessageActivity).token }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        setSupportActionBar(toolbarMessage as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initViews(layoutInflater)
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Resetting currentPage matters because onNext reads it, not the page argument, to choose
    // between replacing and appending; load-more is turned off until the reply comes back.
    override fun onRefresh() {
        adapter.setEnableLoadMore(false)
        currentPage = 1
        loadMessages()
    }

    override fun onLoadMoreRequested() {
        // Swipe refresh stays disabled while the next page is requested
        swipeMessage.isEnabled = false
        // Example: with a reported count of 25 and 20 items shown, page 2 is requested; once all
        // 25 are shown the footer is ended instead.
        if (itemCount >= maxItemCount) {
            adapter.loadMoreEnd(true)
        } else {
            currentPage++
            loadMessages(currentPage)
        }
        // loadMessages only subscribes and returns straight away, so swipe refresh is enabled
        // again before the page arrives.
        swipeMessage.isEnabled = true
    }

    private fun initViews(inflater: LayoutInflater) {
        recyclerMessage.layoutManager = LinearLayoutManager(this)
        // Built with the recycler as parent for layout params but not attached; the loading view
        // is never handed to the adapter in this class.
        loadingView = inflater.inflate(R.layout.view_loading, recyclerMessage, false)
        notDataView = inflater.inflate(R.layout.view_empty, recyclerMessage, false)
        notDataView.setOnClickListener { retryLoad() }
        errorView = inflater.inflate(R.layout.view_error, recyclerMessage, false)
        errorView.setOnClickListener { retryLoad() }
    }

    private fun setupListeners() {
        swipeMessage.setOnRefreshListener(this)
        swipeMessage.setColorSchemeResources(R.color.colorAccent)
        recyclerMessage.setHasFixedSize(true)
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = MessageAdapter(R.layout.item_activity_message)
        adapter.setOnLoadMoreListener(this, recyclerMessage)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.openLoadAnimation()
        recyclerMessage.adapter = adapter
        loadMessages(currentPage)
    }

    // Always asks for page 1, whatever currentPage holds.
    private fun retryLoad(){
        loadMessages()
    }

    private fun loadMessages(page: Int = 1) {
        disposables.add(client.getMessages(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Messages>() {
                    override fun onNext(t: Messages) {
                        swipeMessage.isRefreshing = false
                        when (t.result) {
                            // count arrives as a string, so an empty result is matched on "0"
                            // before any number conversion.
                            1 -> when (t.data.count) {
                                "0" -> {
                                    adapter.setNewData(null)
                                    adapter.setEmptyView(notDataView)
                                }
                                else -> {
                                    // Only non-zero counts reach toInt, and each one overwrites
                                    // the cap for later load-more checks.
                                    maxItemCount = t.data.count.toInt()
                                    adapter.setEnableLoadMore(true)
                                    when (currentPage) {
                                        1 -> {
                                            adapter.setNewData(t.data.messages)
                                        }
                                        else -> {
                                            adapter.addData(t.data.messages)
                                            adapter.loadMoreComplete()
                                        }
                                    }
                                    // Taken from the adapter after the change, so it counts every
                                    // page loaded so far.
                                    itemCount = adapter.data.size
                                }
                            }
                            else -> {
                                // Any result other than 1 logs a warning and shows the error view;
                                // the list data is left as it was.
                                Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                                adapter.setEmptyView(errorView)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        adapter.setEmptyView(errorView)
                        swipeMessage.isRefreshing = false
                        adapter.setEnableLoadMore(true)
                        // the page that failed is asked for again from the footer
                        if (page > 1) {
                            currentPage--
                            adapter.loadMoreFail()
                        }
                    }

                    override fun onComplete() {

                    }
                }))
    }

    // clear() disposes the current requests but leaves the container usable, so loads started
    // after the activity returns are still tracked.
    override fun onStop() {
        super.onStop()
        if (!disposables.isDisposed)
            disposables.clear()
    }
}
