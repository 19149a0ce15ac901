/*
 * Shows the hairdressers marked as bookmarked in a vertical list, and opens a detail screen for
 * the one tapped. Data comes from the local database through a reactive stream. onCreate inflates
 * the placeholder views, then setupRecyclerView builds the adapter and starts loadBookmarks, so
 * the adapter exists before the first list arrives. The subscription is kept in a
 * CompositeDisposable that is cleared in onDestroy, so no further list updates reach the adapter
 * once the activity is destroyed.
 */
package com.zalrirex.alireza.khatoon.ui.activity.bookmark

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.zalrirex.alireza.khatoon.adapter.BookmarkAdapter
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserActivity
import com.zalrirex.alireza.khatoon.util.loadmore.CustomLoadMoreView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_bookmark.*
import timber.log.Timber

class BookmarkActivity : AppCompatActivity() {

    private lateinit var adapter: BookmarkAdapter
    private lateinit var loadingView: View
    private lateinit var notDataView: View
    private lateinit var errorView: View

    /**
     * Holds the database subscription; clear() disposes it but leaves the container usable for
     * later adds.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)
        inflateStateViews(layoutInflater)
        setupRecyclerView()
        findViewById<ImageView>(R.id.acBookmark_ivBtnBack).setOnClickListener {
                finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Views are inflated with attachToRoot false, so the parent only supplies layout params; they
     * get a real parent only when handed to the adapter, as notDataView is through setEmptyView.
     */
    private fun inflateStateViews(inflater: LayoutInflater) {
        loadingView = inflater.inflate(R.layout.view_loading, findViewById<RecyclerView>(R.id.recyclerMessage), false)
        notDataView = inflater.inflate(R.layout.view_empty, findViewById<RecyclerView>(R.id.recyclerMessage), false)
        errorView = inflater.inflate(R.layout.view_error, findViewById<RecyclerView>(R.id.recyclerMessage), false)
    }

    /**
     * Passing true asks the DAO for bookmarked rows. The query runs on the io scheduler and
     * results are delivered on the main thread, because the adapter may only be touched on the UI
     * thread. A DisposableSubscriber can receive several onNext calls, and each one either
     * replaces the adapter's data or shows the empty view.
     */
    private fun loadBookmarks() {
        disposables.add(
            KhatoonDatabase
                .getInstance(this)
                ?.hairdresserDao()
                ?.getHairdresserBookmarked(true)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<Hairdresser>>() {
                    override fun onNext(t: List<Hairdresser>?) {
                        // For an empty list, only the empty view is set; any rows set by an
                        // earlier emission are not cleared here.
                        if (t?.isNotEmpty()!!) {
                            adapter.setNewData(t)
                        } else {
                            adapter.setEmptyView(notDataView)
                        }
                    }

                    // A failure is only logged; the stream ends and the list keeps whatever it
                    // last showed.
                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }

                    override fun onComplete() {/*NO-OP*/}
                })
        )
    }


    private fun setupRecyclerView() {

        adapter = BookmarkAdapter(R.layout.item_activity_bookmark)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.openLoadAnimation()
        recyclerBookmark.adapter = adapter
        recyclerBookmark.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerBookmark.setHasFixedSize(true)
        recyclerBookmark.adapter = adapter

        // The lambda's adapter parameter shadows the field. The item at the tapped position is
        // cast to Hairdresser, and its id travels to HairdresserActivity under the extra "idKey".
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this@BookmarkActivity, HairdresserActivity::class.java)
            val hairdresser = adapter.getItem(position) as Hairdresser
            intent.putExtra("idKey", hairdresser.id)
            startActivity(intent)
        }

        // Called last, so the adapter and click listener are in place before any data arrives.
        loadBookmarks()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

}
