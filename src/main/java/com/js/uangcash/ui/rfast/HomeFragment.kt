/*
 * Shows a paged list of products from the home API with a header fragment above it, and offers an
 * app update when the server asks for one. onPrepare builds the request for the current page, and
 * each response goes through transformListFromData. That method stores the Home data, updates the
 * header fragment and the global currency unit, and may show the update dialog before returning
 * the products. onDisplayItem binds each product and onOpenItem handles taps. onResume and onPause
 * switch exposure tracking for the list on and off.
 */
package com.js.uangcash.ui.rfast

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.idr.danagampang.cockles.R
import app.core.ApiClient
import app.core.AppConfig
import app.core.ViewIds
import app.user.UserSession
import app.analytics.LogReporter
import app.analytics.SchemeNavigator
import app.dialog.AppUtils
import app.dialog.UpdateDialog
import com.js.uangcash.entity.Home
import com.js.uangcash.entity.ProductData
import app.exposure.ExposureHelper
import com.js.uangcash.ui.fragment.HomeHeaderFragment11x
import com.bumptech.glide.Glide

class HomeFragment : DataListFragment<Home, ProductData, ProductViewHolder>() {
    var mHeaderView: View? = null

    /**
     * Keeps the latest response so that the update listener can later read its version URL and
     * whether the update is mandatory.
     */
    var mHome: Home? = null

    var tagFragment: HomeHeaderFragment11x? = null
    var isShowArgument = true
    /**
     * Cleared after the first update dialog is shown, so the dialog appears at most once per
     * fragment instance, however many pages load.
     */
    var isShowUpdateDialog = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_rf, container, false)
    }

    //处理分页
    override fun isMultiPage(): Boolean {
        return true
    }

    override fun onPrepare() {
        tileId = R.layout.layout_item_uang_crash //设置显示layout
        // The request carries an empty first argument plus the current pagerSize and page, so each
        // page load gets a new call.
        call = ApiClient.getApi().home("", pagerSize, page)
    }

    //向adapter数据转换
    override fun transformListFromData(data: Home?): MutableList<ProductData> {
        Log.i(AppConfig.instance.appId, "transformListFromData")
        mHome = data
        val mHome = data
        // Overwritten by every response, so the global currency unit always follows the page
        // loaded most recently.
        AppConfig.instance.currencyUnit = mHome?.currency_unit!!
        val dataList = data!!.products.data
        // A full page means another may follow; a shorter one is the last.
        hasNext = dataList.size >= pagerSize

        // tagFragment is only assigned in onViewCreated, so data must arrive after the view is
        // created.
        tagFragment!!.notifyDataChange(data)

        // 版本检测更新
        if (data.version.isNeedUpdate() && isShowUpdateDialog) {
            AppUtils.showUpdateDialog(
                data.version, childFragmentManager, mUploadListener
            )
            // Without this reset, every later page that still reports an update would open the
            // dialog again.
            isShowUpdateDialog = false
        }

        return data.products!!.data
    }

    //点击item跳转事件
    override fun onOpenItem(item: ProductData) {
        // A tap by a logged-out user starts login instead of opening the product.
        if (UserSession.isLoggedIn()) {

            SchemeNavigator.openWithSource(context, item.scheme_url, "")

            LogReporter.instance.reportPage(
                1000,
                3,
                item.id, 0
            )


        } else {
            login()
        }
    }

    //绑定item数据
    protected override fun onDisplayItem(item: ProductData, holder: ProductViewHolder) {
        holder.tv_name?.text = item.name
        holder.tv_score?.text = item.gp_score + " "
        holder.tv_btn?.text = item.button_content
        holder.tv_introduction?.text = item.feature
        holder.tv_loan_time?.text = getFormat(R.string.proLoanTerm, item.loan_time_display)
        holder.tv_cost_rate?.text = getFormat(R.string.proCostRate, item.loan_rate_display)
        holder.tv_max_amount?.text = item.show_loan_amount_display
        Glide.with(context!!).load(item.images).into(holder.iv_logo)
        Glide.with(context!!).load(item.promotion_icon).into(holder.iv_promotion)

        holder.scm = item.id.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_home_header, null)
        adapter.addHeaderView(mHeaderView)
        // The cast needs a fragment tagged "tag_home_header" to already exist in the parent
        // fragment manager when the view is created.
        tagFragment = fragmentManager?.findFragmentByTag("tag_home_header") as HomeHeaderFragment11x

        listView.isNestedScrollingEnabled = true

        // The list is tagged "home" under ViewIds.tag_list_key before the exposure scroll listener
        // is attached.
        listView.setTag(ViewIds.tag_list_key, "home")
        ExposureHelper.attachScrollListener(listView)
    }

    /**
     * 版本检测更新
     */
    var mUploadListener: UpdateDialog.UploadListener =
        object : UpdateDialog.UploadListener {
            // Opens the version URL. The dismiss listener closes the activity when the update is
            // mandatory, and the dialog is then made non-cancelable.
            override fun onOK(dialog: DialogFragment) {
                SchemeNavigator.open(
                    context,
                    mHome?.version?.url,
                    DialogInterface.OnDismissListener {
                        if (mHome?.version!!.isMustUpdate()) {
                            activity?.finish()
                        }
                    },
                    true,
                    ""
                )
                dialog.isCancelable = false
            }

            // Closes the activity only when the update is mandatory, and a skippable update just
            // dismisses.
            override fun onCancel() {
                if (mHome?.version?.isMustUpdate()!!) {
                    activity?.finish()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Marks the list visible for exposure counting each time the fragment returns to the
        // foreground.
        exUpdate(true)
    }

    override fun onPause() {
        super.onPause()
        // Marks the list hidden while a detail screen or the background covers it.
        exUpdate(false)
    }

    /**
     * 进入详情或后台供曝光使用
     */
    private fun exUpdate(isVisible: Boolean) {
        // Exceptions are printed and swallowed so that exposure tracking cannot interrupt onResume
        // or onPause.
        try {
            if (listView != null) {
                ExposureHelper.setVisible(listView, isVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
