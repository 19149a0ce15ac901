/*
 * Shows a paged list of "done" orders in a swipe-to-refresh RecyclerView, fetched through
 * ApiService.getUserOrders with the stored session token. onViewCreated builds the list and asks
 * for page 1. The adapter's load-more callback then advances the page, while a swipe or a tap on
 * the empty or error view sends it back to 1. Each answer either replaces or appends the adapter
 * data depending on the page field, and updates totalCount and loadedCount, which decide when
 * load-more stops. Tapping an item child of an uncommented order opens CommentActivity with that
 * order's details. Requests live in one CompositeDisposable that is cleared with the view and
 * disposed on detach.
 */
package com.zalrirex.alireza.khatoon.ui.order

import timber.log.Timber
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrirex.alireza.khatoon.adapter.OrderDoneAdapter
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.comment.CommentActivity
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.ToastUtils
import com.zalrirex.alireza.khatoon.util.showToast
import com.zalrirex.alireza.khatoon.util.loadmore.CustomLoadMoreView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.fragment_order_done.*

class OrderDoneFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object Factory {
        /**
         * Kept in the companion, so it is shared by every instance of this fragment; it is
         * overwritten from the server count on each non-empty answer.
         */
        private var totalCount = 0
        fun create(): OrderDoneFragment {
            return OrderDoneFragment()
        }
    }

    private val client by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    private val token by lazy {
        // Read lazily on the first request, so the fragment must be attached by then, or context!!
        // throws.
        val sessionPreferences = SessionPreferences(context!!)
        sessionPreferences.token
    }

    // Number of items in the adapter after the last successful load; compared with totalCount to
    // end paging.
    private var loadedCount = 0
    private lateinit var loadingView: View
    private lateinit var notDataView: View
    private lateinit var errorView: View
    private lateinit var adapter: OrderDoneAdapter
    private val disposables = CompositeDisposable()
    // Page last asked for; loadOrders' callbacks read this field, not their argument, to choose
    // between replacing and appending.
    private var page = 1
    private val orderStatus = "done"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_order_done, container, false)
        // These views are not shown yet; the adapter takes them later as its empty view for
        // loading, no data and error.
        createStatusViews(inflater)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onLoadMoreRequested() {
        swipeOrderDoneList.isEnabled = false
        // Example: with totalCount 25 and loadedCount 20, page 3 is requested; once loadedCount
        // reaches 25 the footer shows the end.
        if (loadedCount >= totalCount) {
            adapter.loadMoreEnd(true)
        } else {
            page++
            loadOrders(page)
        }
        swipeOrderDoneList.isEnabled = true
    }

    override fun onRefresh() {
        // Load-more stays off during the refresh so the footer cannot ask for another page
        // meanwhile; both onNext and onError turn it back on.
        adapter.setEnableLoadMore(false)
        page = 1
        loadOrders()
    }

    private fun createStatusViews(inflater: LayoutInflater) {
        loadingView = inflater.inflate(R.layout.view_loading, recyclerOrderDoneList, false)
        notDataView = inflater.inflate(R.layout.view_empty, recyclerOrderDoneList, false)

        notDataView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the empty view retries from the first page.
                reloadFirstPage()
            }
        })

        errorView = inflater.inflate(R.layout.view_error, recyclerOrderDoneList, false)

        errorView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reloadFirstPage()
            }
        })
    }

    private fun setupRecyclerView() {
        swipeOrderDoneList.setOnRefreshListener(this)
        swipeOrderDoneList.setColorSchemeColors(Color.rgb(47, 223, 189))
        recyclerOrderDoneList.layoutManager = LinearLayoutManager(context)
        recyclerOrderDoneList.setHasFixedSize(true)
        setupAdapter()
    }

    private fun setupAdapter() {
        // The request is sent before the adapter exists; its answer is delivered later on the main
        // thread, after this method has assigned adapter.
        loadOrders(page)
        adapter = OrderDoneAdapter(R.layout.item_order_done)
        adapter.setOnLoadMoreListener(this, recyclerOrderDoneList)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.openLoadAnimation()
        // Shown while the first answer is pending, and replaced by notDataView or errorView
        // depending on that answer.
        adapter.emptyView = loadingView
        recyclerOrderDoneList.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, _, position ->
            val order = adapter.getItem(position) as UserOrders.Data.Order
            // Only orders with hasComment 0 open the comment screen; any other value shows a toast
            // instead.
            if (order.hasComment == 0) {
                val bundle = Bundle()
                bundle.putInt("idKey", order.hid)
                bundle.putString("hNameKey", order.hairdresserName)
                bundle.putString("orderIdKey", order.orderId)
                var servicesToString = ""
                for (service in order.services) {
                    // Names are joined with a trailing space, e.g. "Cut Color ".
                    servicesToString += "${service.name} "
                }
                bundle.putString("servicesKey", servicesToString)
                bundle.putInt("priceKey", order.totalAmount)
                bundle.putString("dateKey", order.bookingDate)
                bundle.putString("timeKey", order.bookingHour)
                val intent = Intent(context, CommentActivity::class.java)
                // The whole bundle travels under one extra keyed by CommentActivity's simple class
                // name.
                intent.putExtra(CommentActivity::class.java.simpleName, bundle)
                startActivity(intent)
            } else
                ToastUtils.showToast(this@OrderDoneFragment, "قبلا برای این سفارش نظردهی شده است")
        }
    }

    // The default of 1 serves the refresh and retry paths, which have already reset the page
    // field.
    private fun loadOrders(page: Int = 1) {
        disposables.add(client.getUserOrders(token, page, orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<UserOrders>() {
                    override fun onNext(data: UserOrders) {
                        swipeOrderDoneList.isRefreshing = false
                        adapter.setEnableLoadMore(true)
                        if (data.result == 1) {
                            // count arrives as a string, e.g. "25" gives totalCount 25; toInt
                            // throws on non-numeric text, which RxJava routes to onError.
                            if (data.data.count != "0") {
                                totalCount = data.data.count.toInt()
                                if (this@OrderDoneFragment.page == 1) {
                                    adapter.setNewData(data.data.orders)
                                } else {
                                    adapter.addData(data.data.orders)
                                    adapter.loadMoreComplete()
                                }
                                // Example: 10 items on page 1 plus 10 on page 2 give loadedCount
                                // 20.
                                loadedCount = adapter.data.size
                            } else {
                                // Clearing the data makes the adapter show its empty view, now the
                                // no-data view.
                                adapter.setNewData(null)
                                adapter.emptyView = notDataView
                            }
                        } else {
                            // Any result other than 1 keeps the current items and only swaps the
                            // empty view.
                            Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                            adapter.emptyView = errorView
                        }
                    }

                    override fun onError(err: Throwable) {
                        Timber.e(err)
                        adapter.emptyView = errorView
                        swipeOrderDoneList.isRefreshing = false
                        adapter.setEnableLoadMore(true)
                        // the page that failed is asked for again from the footer
                        if (page > 1) {
                            // Example: page 3 fails, the field goes back to 2, and the next
                            // load-more increments it to 3 again.
                            this@OrderDoneFragment.page--
                            adapter.loadMoreFail()
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    // Unlike onRefresh, this leaves load-more enabled.
    private fun reloadFirstPage() {
        page = 1
        loadOrders()
    }

    override fun onDetach() {
        super.onDetach()
        // Once a CompositeDisposable is disposed, anything added later is disposed at once, so no
        // request outlives the detach.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    // clear, unlike dispose, leaves the container usable for the next view's requests.
    override fun onDestroyView() {
        super.onDestroyView()
        // a late answer would reach views that are gone; the new view loads again
        disposables.clear()
    }

}
