/*
 * Shows the signed-in user's orders with status "undone" in a paged, pull-to-refresh list and lets
 * the user cancel an order or move it to another hour of the same day. Each ApiService call runs
 * on the io scheduler and answers on the main thread, feeding OrderUndoneAdapter or the
 * time-picker adapter, while loading, empty and error views take turns as the adapter's empty
 * view. pageNumber, itemCount and the companion's totalCount together decide whether the footer
 * asks for another page. A row button tap sets selectedOrder, selectedPosition and selectedDate,
 * which the time dialog and the change-hour answer read later, so a tap must come before any time
 * is picked. Every subscription is held in compositeDisposable, cleared when the view goes and
 * disposed on detach.
 */
package com.zalrirex.alireza.khatoon.ui.order

import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrirex.alireza.khatoon.adapter.OrderUndoneAdapter
import com.zalrirex.alireza.khatoon.adapter.SelectTimeAdapter
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.CancelOrder
import com.zalrirex.alireza.khatoon.model.api.ChangeBookTime
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import com.zalrirex.alireza.khatoon.model.api.UserOrders.Data.Order
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.ToastUtils
import com.zalrirex.alireza.khatoon.util.showToast
import com.zalrirex.alireza.khatoon.util.loadmore.CustomLoadMoreView
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.fragment_order_undone_list.*
import kotlinx.android.synthetic.main.item_order_undone.*
import org.json.JSONObject
import timber.log.Timber

class OrderUndoneListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Number of orders the adapter holds after the last loaded page; onLoadMoreRequested compares
     * it with totalCount to decide whether another page exists.
     */
    private var itemCount: Int = 0
    /**
     * Adapter row of the order whose hour is being changed; set when the schedule request starts
     * and read when the change succeeds.
     */
    private var selectedPosition: Int = 0

    /**
     * Inflated once in initStateViews and swapped in as the adapter's empty view: loading until
     * the first answer, empty on a zero count, error on a failed or refused load.
     */
    private lateinit var loadingView: View
    private lateinit var notDataView: View
    private lateinit var errorView: View

    private lateinit var adapter: OrderUndoneAdapter
    private lateinit var timeAdapter: SelectTimeAdapter
    private lateinit var dayScheduleDialog: MaterialDialog
    /**
     * selectedOrder and selectedDate are only assigned by a row button tap; the time list's click
     * handler reads both, which works because the time dialog opens only after such a tap.
     */
    private lateinit var selectedOrder: Order
    private lateinit var selectedDate: PersianDate
    private lateinit var rootLayout: FrameLayout

    /**
     * Created on first use, which is the first loadOrders call made from setupAdapter.
     */
    private val client: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once on first use; context!! throws if that first use happens while the fragment is not
     * attached.
     */
    private val token: String by lazy {
        SessionPreferences(context!!).token
    }

    /**
     * One-based page to load next; raised before a load-more request and stepped back when that
     * request fails.
     */
    private var pageNumber: Int = 1
    /**
     * Status filter sent with every getUserOrders call.
     */
    private val orderStatus: String = "undone"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_order_undone_list,
            container,
            false
        )
        // Kept as the anchor for the Snackbar shown when the server refuses a new hour.
        rootLayout = view.findViewById(R.id.frOrderUndoneList_rootLayout)
        // The state views exist before onViewCreated builds the adapter that uses them.
        initStateViews(inflater)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Each view is inflated with attachToRoot false so the adapter can place it; tapping the empty
     * or error view reloads from page 1.
     */
    fun initStateViews(inflater: LayoutInflater) {
        loadingView = inflater
            .inflate(
                R.layout.view_loading,
                recyclerOrderUndoneList,
                false
            )

        notDataView = inflater
            .inflate(
                R.layout.view_empty,
                recyclerOrderUndoneList,
                false
            )
        notDataView.setOnClickListener {
            refresh()
        }

        errorView = inflater
            .inflate(
                R.layout.view_error,
                recyclerOrderUndoneList,
                false
            )
        errorView.setOnClickListener {
            refresh()
        }
    }

    private fun setupViews() {
        swipeOrderUndoneList
            .setOnRefreshListener(this)
        swipeOrderUndoneList
            .setColorSchemeColors(Color.rgb(47, 223, 189))

        recyclerOrderUndoneList
            .layoutManager = LinearLayoutManager(context)
        recyclerOrderUndoneList
            .setHasFixedSize(true)
        setupAdapter()
    }

    /**
     * loadOrders starts before adapter is assigned, but its answer is delivered on the main thread
     * later, after this method has returned, so onNext always finds adapter set.
     */
    private fun setupAdapter() {
        loadOrders(pageNumber)
        adapter = OrderUndoneAdapter(
            context,
            R.layout.item_order_undone
        )
        adapter.apply {
            setOnLoadMoreListener(
                this@OrderUndoneListFragment,
                recyclerOrderUndoneList
            )
            setLoadMoreView(CustomLoadMoreView())
            openLoadAnimation()
            // The loading view stays until the first answer replaces the data or the empty view.
            setEmptyView(loadingView)
        }

        recyclerOrderUndoneList
            .adapter = adapter
        // The tapped order is stored before either branch, so the cancel dialog, the time dialog
        // and the change-hour answer all read it.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            selectedOrder = adapter.getItem(position) as Order

            // Cancelling needs a confirmation; the position captured here is the row removed once
            // the server agrees.
            if (view.id == buttonItemOrderUndoneCancel.id) {
                MaterialDialog.Builder(context!!)
                    .title(R.string.caution)
                    .content(R.string.message_are_u_sure)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .onPositive { _, _ ->
                        cancelOrderAt(
                            selectedOrder.orderId,
                            position
                        )
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else if (view.id == buttonItemOrderUndoneChangeHour.id) {
                // bookingDate must be year/month/day separated by slashes; the parsed shYear,
                // shMonth and shDay are sent to getDaySchedule and reused for the new booking
                // time.
                selectedDate = PersianDateFormat().parse(
                    selectedOrder.bookingDate,
                    "yyyy/MM/dd"
                )
                // Only that day's hours are listed, so a change keeps the booked day and moves
                // just the hour.
                requestDaySchedule(selectedOrder.hid.toString(), selectedDate)
                selectedPosition = position
            }
        }

        timeAdapter = SelectTimeAdapter(
            R.layout.item_activity_hairdresser_time
        )
        // Each item is the (hour, status) pair built in requestDaySchedule.
        timeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Pair<*, *>
            val hour = item.first
            // 0 marks an already reserved hour, -1 a day off
            val status = item.second

            // Any status other than 0 or -1 counts as free and can be booked.
            if (status == 0) {
                ToastUtils.showToast(
                    this,
                    "ساعت‌های رزرو شده را نمی‌توانید انتخاب نمایید"
                )
            } else if (status == -1) {
                ToastUtils.showToast(
                    this,
                    "روزهای تعطیل را نمی‌توانید انتخاب نمایید"
                )
            } else {
                // The body carries the selected day plus the picked hour, e.g. hour 14 gives
                // {"year":…,"month":…,"day":…,"hour":14}; the dialog closes right after the
                // request starts, without waiting for its answer.
                val bookTime = JSONObject()
                bookTime.put("year", selectedDate.shYear)
                bookTime.put("month", selectedDate.shMonth)
                bookTime.put("day", selectedDate.shDay)
                bookTime.put("hour", hour)
                requestChangeBookingTime(
                    selectedOrder,
                    bookTime.toString()
                )
                dayScheduleDialog.dismiss()
            }
        }
    }

    /**
     * A result of 1 with a nonzero count fills or extends the list, a count of "0" clears it and
     * shows the empty view, and any other result shows the error view.
     */
    private fun loadOrders(page: Int) {
        compositeDisposable.add(
            client.getUserOrders(token, page, orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                        DisposableObserver<UserOrders>() {
                    override fun onNext(response: UserOrders) {
                        swipeOrderUndoneList
                            .isRefreshing = false
                        // Load-more is switched off by onRefresh; every answer turns it back on.
                        adapter.setEnableLoadMore(true)
                        if (response.result == 1) {
                            // count is the server's total across all pages, sent as text and
                            // compared as text before parsing.
                            if (response.data.count != "0") {
                                // totalCount lives in the companion, so every instance of this
                                // fragment shares it.
                                totalCount = response.data.count.toInt()
                                // Page 1 (first load or refresh) replaces the rows; later pages
                                // are appended and close the footer's loading state.
                                if (pageNumber == 1) {
                                    adapter.setNewData(response.data.orders)

                                } else {
                                    adapter.addData(response.data.orders)
                                    adapter.loadMoreComplete()
                                }
                                // Example: count "23" with two pages of 10 loaded gives itemCount
                                // 20, below 23, so the next scroll to the end asks for page 3.
                                itemCount = adapter.data.size

                            } else {
                                adapter.setNewData(null)
                                adapter.emptyView = notDataView
                            }
                        } else {
                            Timber.e(ErrorMessage.ERROR_GET_DATA.error)
                            adapter.emptyView = errorView
                        }
                    }

                    // The error view shows only while the list is empty, so a failed refresh keeps
                    // the rows already shown.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        adapter.emptyView = errorView
                        swipeOrderUndoneList
                            .isRefreshing = false
                        adapter.setEnableLoadMore(true)
                        // the page that failed is asked for again from the footer
                        if (page > 1) {
                            // Stepping back cancels the increment made in onLoadMoreRequested.
                            pageNumber--
                            adapter.loadMoreFail()
                        }
                    }

                    override fun onComplete() {
                    }

                })
        )
    }

    /**
     * Swipe refresh is off only while this method runs; loadOrders returns at once, so it is back
     * on before the page arrives.
     */
    override fun onLoadMoreRequested() {
        swipeOrderUndoneList
            .isEnabled = false
        if (itemCount < totalCount) {
            loadOrders(++pageNumber)
        } else {
            // All orders are loaded; true hides the end-of-list footer.
            adapter.loadMoreEnd(true)
        }
        swipeOrderUndoneList
            .isEnabled = true
    }

    override fun onRefresh() {
        // With load-more off, a footer request cannot start while page 1 is being fetched; the
        // answer in loadOrders turns it on again.
        adapter.setEnableLoadMore(false)
        pageNumber = 1
        loadOrders(1)
    }

    /**
     * The row is removed only when the server returns result 1; position is the one captured when
     * the confirmation dialog opened.
     */
    private fun cancelOrderAt(orderId: String, position: Int) {
        compositeDisposable.add(
            client.cancelOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                        DisposableObserver<CancelOrder>() {
                    override fun onNext(response: CancelOrder) {
                        if (response.result == 1) {
                            adapter.remove(position)
                            ToastUtils.showToast(
                                this@OrderUndoneListFragment,
                                "سفارش لغو شد"
                            )
                            // Removing the last row shows the empty view instead of a blank list.
                            if (adapter.data.size == 0) {
                                adapter.emptyView = notDataView
                            }
                        } else {
                            Timber.e(ErrorMessage.ERROR_GET_DATA.error)
                            ToastUtils.showToast(
                                this@OrderUndoneListFragment,
                                response.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        ToastUtils.showToast(
                            this@OrderUndoneListFragment,
                            ErrorMessage.ERROR_SERVER.error
                        )
                    }

                    override fun onComplete() {
                    }

                })
        )
    }

    /**
     * The dialog opens only after the hours arrive; a refused or failed request shows a toast and
     * no dialog.
     */
    private fun requestDaySchedule(hid: String, date: PersianDate) {
        compositeDisposable.add(
            client.getDaySchedule(
                token, hid, date.shYear, date.shMonth, date.shDay
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                        DisposableObserver<DaySchedule>() {
                    override fun onNext(response: DaySchedule) {
                        if (response.result == 1) {
                            // Each schedule entry becomes an (hour, status) pair, the shape the
                            // time click handler expects.
                            val hourList = response.data.map { schedule ->
                                schedule.hour to schedule.status
                            }
                            timeAdapter.setNewData(hourList)
                            showTimeDialog()
                        } else {
                            ToastUtils.showToast(
                                this@OrderUndoneListFragment,
                                ErrorMessage.ERROR_GET_DATA.error
                            )
                            Timber.e(ErrorMessage.ERROR_GET_DATA.error)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        ToastUtils.showToast(
                            this@OrderUndoneListFragment,
                            ErrorMessage.ERROR_SERVER.error
                        )
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * time is the JSON string built in the time click handler; its hour is read back from the same
     * string on success.
     */
    private fun requestChangeBookingTime(order: Order, time: String) {
        compositeDisposable.add(
            client.changeBookOrder(token, order.orderId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                        DisposableObserver<ChangeBookTime>() {
                    override fun onNext(response: ChangeBookTime) {
                        if (response.result == 1) {
                            ToastUtils.showToast(
                                this@OrderUndoneListFragment,
                                response.message
                            )
                            // the order shows its new hour once the server has changed it
                            order.bookingHour = JSONObject(time).getInt("hour").toString()
                            // Redraws the row at selectedPosition so the list shows the updated
                            // bookingHour.
                            adapter.setData(
                                selectedPosition,
                                selectedOrder
                            )
                        } else {
                            Timber.e(ErrorMessage.ERROR_GET_DATA.error)
                            // The Snackbar stays until its action is tapped; the action's body is
                            // empty, so tapping only dismisses it.
                            Snackbar.make(
                                rootLayout,
                                response.message,
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction("تایید") {}.show()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        ToastUtils.showToast(
                            this@OrderUndoneListFragment,
                            ErrorMessage.ERROR_SERVER.error
                        )
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * Used by the empty and error views; unlike onRefresh, it leaves load-more as it is.
     */
    private fun refresh() {
        pageNumber = 1
        loadOrders(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // a late answer would reach views that are gone; the new view loads again
        compositeDisposable.clear()
    }

    override fun onDetach() {
        super.onDetach()
        if (!compositeDisposable.isDisposed) {
            // After dispose, any later add disposes the new subscription at once, so no request
            // runs once the fragment is detached.
            compositeDisposable.dispose()
        }
    }

    /**
     * Item clicks are handled by timeAdapter's own listener, so the dialog gets no callback; the
     * dialog is kept so that listener can dismiss it.
     */
    private fun showTimeDialog() {
        dayScheduleDialog =
            MaterialDialog.Builder(context!!)
                .title("انتخاب ساعت نوبت")
                .titleGravity(GravityEnum.CENTER)
                .adapter(
                    timeAdapter, null
                )
                .show()
    }

    /**
     * createFragment builds an instance with no arguments; totalCount here outlives any single
     * fragment instance.
     */
    companion object Factory {
        private var totalCount: Int = 0

        fun createFragment() = OrderUndoneListFragment()

    }
}
