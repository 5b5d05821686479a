/*
 * Shows a paged list of loan products under a header view and applies the side effects that come
 * with each page load. transformListFromData does most of the work. It keeps the latest Home, adds
 * the page's products and sets hasNext. It passes the response to the header fragment found in
 * onViewCreated. It may then show an update dialog, a daily pop-up ad and a splash screen.
 * onPrepare builds the request for the current page. Resume, pause and hidden changes switch
 * exposure tracking on the list on or off.
 */
package com.js.uangcash.ui.rfast

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.CacheDoubleUtils
import com.bumptech.glide.Glide
import com.idr.danagampang.cockles.R
import app.core.ApiClient
import app.core.AppConfig
import app.core.ViewIds
import com.js.uangcash.ad.splash.SplashHelper
import app.analytics.LogReporter
import app.analytics.SchemeNavigator
import app.dialog.AdDialog
import app.dialog.AppUtils
import app.dialog.UpdateDialog
import com.js.uangcash.entity.AdEntity
import com.js.uangcash.entity.Home
import com.js.uangcash.entity.ProductData
import app.exposure.ExposureHelper
import com.js.uangcash.ui.fragment.HomeHeaderFragment11x
import app.user.UserSession
import java.util.Calendar

class HomeFragment11x:
    DataListFragment<Home, ProductData, ProductViewHolder>() {
    var mHome: Home? = null
    var mHeaderView: View? = null
    var tagFragment: HomeHeaderFragment11x? = null

    var isShowArgument = true

    /**
     * 弹出升级弹窗
     */
    var isShowUpdateDialog = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_rf_11x, container, false)
    }

    override fun onDisplayItem(item: ProductData, holder: ProductViewHolder) {

        holder.tv_name?.text = item.name
        holder.tv_score?.text = "${item.gp_score} "
        holder.tv_introduction?.text = item.feature
        holder.tv_cost_rate?.text = item.loan_rate_display
        holder.tv_max_amount?.text = item.show_loan_amount_display

        // context!! throws if the fragment is no longer attached when a row is bound.
        Glide.with(context!!).load(item.images).into(holder.iv_logo)
        Glide.with(context!!).load(item.promotion_icon).into(holder.iv_promotion)

        holder.tv_ad_copy?.text = item.ad_copy
        holder.setScm(item.id.toString())

    }

    override fun onOpenItem(item: ProductData) {
        if (UserSession.isLoggedIn()) {
            // The source tag is built from the item's position and id, so the item at index 2 with
            // id 57 gives "1000.3.2.57". indexOf gives -1 if the item is no longer in data.
            SchemeNavigator.openWithSource(context,item.scheme_url,StringBuilder("1000.3.").append(this.data.indexOf(item)).append('.').append(item.id).toString())
            LogReporter.instance.reportPage(1000, 3, item.id, 0)
        } else {
            // Guests are sent to login instead of the product, and no page report is sent.
            login()
        }
    }


    //分页
    override fun isMultiPage(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHeaderView = LayoutInflater.from(context)
            .inflate(R.layout.layout_home_header_11x, null)
        // The header is added before any rows load, so it always sits above the products.
        adapter.addHeaderView(mHeaderView)
        val tag =  fragmentManager?.findFragmentByTag("tag_home_header")
        // This cast needs a HomeHeaderFragment11x to already be registered under
        // "tag_home_header". If the fragment is missing or of another type, the cast throws.
        tagFragment = tag as HomeHeaderFragment11x
        listView.isNestedScrollingEnabled = true
        listView.setTag(ViewIds.tag_list_key, "home")
        ExposureHelper.attachScrollListener(listView)
    }


    override fun transformListFromData(data: Home): List<ProductData> {
        mHome = data
        this.data.addAll(data.products.data)
        // currency_unit must be present, because !! throws on a response without it.
        AppConfig.instance.setCurrencyUnit(data.currency_unit!!)
        // A full page means another may follow; a shorter one is the last.
        hasNext = data.products.data.size >= pagerSize

        tagFragment?.notifyDataChange(data)
        val version: Home.Version = data.version
        // Clearing the flag at 109 means the update dialog shows at most once for each fragment
        // instance, even across later pages.
        if (version.isNeedUpdate && isShowUpdateDialog) {
            AppUtils.showUpdate(
                version,
                childFragmentManager,
                mUploadListener
            )
            isShowUpdateDialog = false
        }

        val stray: AdEntity? = data.feature?.pop_ad
        if (stray != null) {
            val link = stray.images
            // 提示弹窗展示天数
            val days = Integer.parseInt(CacheDoubleUtils.getInstance().getString("CASE_HOME_AD_SHOW_DAY", "-1"))
            val isDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // 提示弹窗每天只弹一次
            var isShow = false
            if (days == -1 || days != isDay) {
                isShow = true
                CacheDoubleUtils.getInstance().put("CASE_HOME_AD_SHOW_DAY", isDay.toString())
            }
            if (isShow && link != null) {
                AdDialog(requireContext(),link,stray,R.style.dialog).show()
            }
        }
        //广告开屏页
        val splash = data.feature?.splash_screen
        if (splash!=null){
            // A splash is passed on every load whose feature block carries one, with no daily
            // limit here.
            SplashHelper.show(splash)
        }

        LogReporter.instance.reportEvent(1000)
        return data.products!!.data
    }

    /**
     * Both callbacks read mHome when the user taps. This works because the dialog only opens after
     * mHome is set at 95.
     */
    var mUploadListener: UpdateDialog.UploadListener =
        object : UpdateDialog.UploadListener {
            override fun onOK(dialog: DialogFragment) {
                SchemeNavigator.open(context, mHome?.version?.url, DialogInterface.OnDismissListener {
                    if (mHome!!.version.isMustUpdate) {
                        activity?.finish()
                    }
                }, true,"");
                // Once the update link is opened, the dialog can no longer be dismissed by the
                // user.
                dialog.isCancelable = false
            }

            override fun onCancel() {
                if (mHome!!.version.isMustUpdate) activity?.finish()
            }
        }


    private fun exUpdate(visible: Boolean){
        try {
            // Errors from the exposure helper are caught and printed, so a lifecycle callback
            // never fails because of tracking.
            if (listView != null)
                ExposureHelper.setVisible(listView, visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onPrepare() {
        tileId = R.layout.layout_item_uang_crash_11x
        // Each call asks for one page of pagerSize items at the current page, with an empty first
        // argument.
        call = ApiClient.getApi().home("", pagerSize, page)
    }

    override fun onResume() {
        super.onResume()
        exUpdate(true)
    }

    override fun onPause() {
        super.onPause()
        exUpdate(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        exUpdate(!hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
