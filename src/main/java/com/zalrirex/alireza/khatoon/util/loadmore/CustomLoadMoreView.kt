package com.zalrirex.alireza.khatoon.util.loadmore

import com.chad.library.adapter.base.loadmore.LoadMoreView
import ir.rasef.appteach.R

/** The footer of the paged lists: a spinner while the next page loads, a note when the list has ended. */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.view_load_more

    override fun getLoadingViewId() = R.id.load_more_loading_view

    override fun getLoadFailViewId() = R.id.load_more_load_fail_view

    override fun getLoadEndViewId() = R.id.load_more_load_end_view
}
