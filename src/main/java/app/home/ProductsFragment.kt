/*
 * Shows a paged list of products for one category, plus a row of category tabs built from the
 * first response that carries tags. onPrepare picks the row layout and builds the request from the
 * category, page size and page. transformListFromData unpacks each response: it sets the paging
 * flag, fills the tabs once, stops the refresh spinner and appends to items. bindItem fills each
 * row and tags its view for reporting, onOpenItem navigates and reports the click, and list
 * exposure tracking follows resume, pause and hidden changes.
 */
package app.home

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.idr.danagampang.cockles.R
import com.js.uangcash.entity.Home
import com.js.uangcash.entity.ProductData
import com.js.uangcash.entity.ProductsEntity
import com.js.uangcash.ui.rfast.ProductViewHolder
import com.bumptech.glide.Glide
import app.analytics.LogReporter
import app.analytics.SchemeNavigator
import app.core.ApiClient
import app.core.ViewIds
import app.exposure.ExposureHelper

class ProductsFragment : BaseListFragment<ProductsEntity, Any, ProductViewHolder>() {
    lateinit var currentTagData: Home.Tags.TagData
    /**
     * Tab source: an "all" entry followed by the server tags, rebuilt only while the tab layout
     * still has no tabs.
     */
    private var tagList: MutableList<Home.Tags.TagData> = ArrayList()

    /**
     * 产品所属分类
     */
    var category = ""

    override fun onPrepare() {
        itemLayoutId = R.layout.layout_item_uang_crash_11x
        try {
            // The request reads category at prepare time, so a category set through setCategory
            // applies to the next load; a failure here is only printed.
            call = ApiClient.api.getProducts(category, pageSize, page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun isMultiPage(): Boolean {
        return true
    }

    /**
     * The report tag uses "all" for an empty category; with id 42 it is "1008.2.all.42", or
     * "1008.2.5.42" under category "5".
     */
    override fun bindItem(o: Any?, viewHolder: ProductViewHolder?, position: Int) {
        val item = o as ProductData?
        (viewHolder as ProductViewHolder?)?.tv_name?.text = item?.name
        (viewHolder as ProductViewHolder?)?.tv_score?.text =
            item?.gp_score.toString() + " "
        viewHolder?.tv_introduction?.text = item?.feature
        viewHolder?.tv_cost_rate?.text = item?.loan_rate_display
        viewHolder?.tv_max_amount?.text = item?.show_loan_amount_display
        // context!! requires the fragment to be attached when rows bind.
        Glide.with(context!!).load(item?.images).into(viewHolder!!.iv_logo)
        Glide.with(context!!).load(item?.promotion_icon).into(viewHolder!!.iv_promotion)
        viewHolder!!.tv_ad_copy?.text = item?.ad_copy
        (viewHolder as ProductViewHolder?)!!.itemView.setTag(
            ViewIds.tag_report,
            if ("" == category) "1008.2.all." + item?.id.toString() else "1008.2." + category + "." + item?.id.toString()
        )
    }

    override fun onOpenItem(o: Any?) {
        val item = o as ProductData
        // The source carries the list position instead of the category; item id 42 at index 3
        // gives "1008.2.3.42".
        SchemeNavigator.openWithSource(
            context,
            item.scheme_url,
            "1008.2." + items.indexOf(item) + '.'.toString() + item.id
        )
        // An empty category is reported as "all", matching the tag set in bindItem.
        if ("" == category) LogReporter.instance
            .reportItemClick(1008, 2, "all", item.id.toString(), items.indexOf(item)) else LogReporter.instance
            .reportItemClick(1008, 2, category, item.id.toString(), items.indexOf(item))
    }

    /**
     * Expects a non-null response whose product data is an ArrayList; otherwise the cast or !!
     * throws.
     */
    override fun transformListFromData(o: ProductsEntity?): List<*>? {
        val result = o as ProductsEntity?
        val temp = result!!.products?.data
        val remoteList = temp as ArrayList<ProductData>

        // A full page means another may follow; a shorter one is the last.
        hasMore = remoteList.size >= pageSize

        // Throws if the response has no tag data, even when products are present.
        val tagTemp = result.tags?.data!!

        if (tagTemp.isNotEmpty()) {
            // A zero tab count is the once-only guard, so later pages and refreshes add neither a
            // second listener nor duplicate tabs.
            if (requireView().findViewById<TabLayout>(ViewIds.tabLayout)!!.tabCount <= 0) {
                requireView().findViewById<TabLayout>(ViewIds.tabLayout)!!
                    .addOnTabSelectedListener(TabSelectedListener(this))
                tagList.clear()
                tagList.add(Home.Tags.TagData(getString(R.string.pro_tag_all), "all"))
                tagList.addAll(tagTemp)
                if (tagList.size > 0) {
                    // Each tab is posted to the tab layout's queue in list order, so "all" comes
                    // first.
                    for (item in tagList) {
                        (requireView().findViewById<TabLayout>(ViewIds.tabLayout))!!.post(
                            TagTabRunnable(this, item)
                        )
                    }
                }
            }
        }

        // Ends a pull-to-refresh once its data has arrived.
        if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)!!.isRefreshing) requireView().findViewById<SwipeRefreshLayout>(
            ViewIds.swipe_refresh
        )!!.isRefreshing = false
        // New products are appended, so items grows across pages and indexOf in onOpenItem sees
        // every loaded page.
        items.addAll(remoteList)
        LogReporter.instance.reportEvent(1008)

        return remoteList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getListView().setNestedScrollingEnabled(true) // 设置列表支持嵌套滚动
        getListView().setTag(ViewIds.tag_list_key, "products_list")
        ExposureHelper.attachScrollListener(getListView())

        // Pads the state bar to the system status bar height, read from the platform
        // "status_bar_height" dimension.
        val stateBar = requireView().findViewById<FrameLayout>(ViewIds.state_bar)
        val params = stateBar!!.layoutParams
        val resources = Resources.getSystem()
        params.height =
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_products, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        `_$_clearFindViewByIdCache`()
    }

    override fun onPause() {
        super.onPause()
        exUpdate(false)
    }

    override fun onResume() {
        super.onResume()
        exUpdate(true)
    }

    /**
     * Hidden means not visible, so exposure tracking gets the inverse flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        exUpdate(!hidden)
    }

    /**
     * Shared by the pause, resume and hidden callbacks; any error while toggling is printed and
     * ignored.
     */
    fun exUpdate(visibility: Boolean) {
        try {
            if (getListView() != null) {
                ExposureHelper.setVisible(getListView(), visibility)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getTagList(fragment: ProductsFragment): List<Home.Tags.TagData> = fragment.tagList

        @JvmStatic
        fun setCategory(fragment: ProductsFragment, category: String) {
            fragment.category = category
        }

        @JvmStatic
        fun getCategory(fragment: ProductsFragment): String = fragment.category
    }
}
