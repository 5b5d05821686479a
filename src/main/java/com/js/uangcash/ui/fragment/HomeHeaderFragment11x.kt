/*
 * Shows a home-screen header made of a rotating banner and up to three feature card images, and
 * turns taps on them into scheme navigation plus analytics reports. notifyDataChange stores the
 * latest Home in `home`, refills the shared `banners` list and loads the card images.
 * OnBannerClick and onClick read that same state, so card taps assume notifyDataChange has already
 * run. Every tap first checks the login state and sends logged-out users to login instead.
 */
package com.js.uangcash.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.idr.danagampang.cockles.R
import app.core.ViewIds
import com.js.uangcash.entity.Home
import app.user.UserSession
import app.analytics.CardBannerFactory
import app.analytics.LogReporter
import app.analytics.SchemeNavigator
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class HomeHeaderFragment11x : Base2LoaderFragment<Home>(), OnBannerListener, View.OnClickListener {
    /**
     * Shared by notifyDataChange, which refills it, and OnBannerClick, which indexes it by the
     * tapped position.
     */
    private val banners = ArrayList<Home.Banners.BannerData>()
    lateinit var home: Home

    override fun onDisplay(data: Home) {
    }

    override fun layout(): Int = R.layout.fragment_home_header_11x

    override fun onPrepare() {
    }

    /**
     * Clearing before refilling drops banners from the previous Home; when data.banners or its
     * data is null, the list stays empty.
     */
    override fun notifyDataChange(data: Home) {
        this.home = data
        banners.clear()
        data.banners?.data?.let { banners.addAll(it) }
        requireView().findViewById<Banner>(ViewIds.banner)!!.a(banners)
        requireView().findViewById<Banner>(ViewIds.banner)!!.b()

        val feature = data.feature
        // The ad row is hidden when feature is null or empty; otherwise each card loads its own
        // ad's images, and a missing ad yields a null load source.
        if (feature != null && !feature.isEmpty()) {
            requireView().findViewById<RelativeLayout>(ViewIds.layout_ad)!!.visibility = View.VISIBLE
            // context!! requires the fragment to be attached when data arrives.
            Glide.with(context!!).load(feature.a_ad_1?.images)
                .into(requireView().findViewById<ImageView>(ViewIds.home_card_1)!!)
            Glide.with(context!!).load(feature.a_ad_2?.images)
                .into(requireView().findViewById<ImageView>(ViewIds.home_card_2)!!)
            Glide.with(context!!).load(feature.a_ad_3?.images)
                .into(requireView().findViewById<ImageView>(ViewIds.home_card_3)!!)
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.layout_ad)!!.visibility = View.GONE
        }

    }

    override fun onPerform(action: Int): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_header_11x, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Banner>(ViewIds.banner)?.a(CardBannerFactory())
        requireView().findViewById<Banner>(ViewIds.banner)?.a(true)
        requireView().findViewById<Banner>(ViewIds.banner)?.c(5000)
        requireView().findViewById<Banner>(ViewIds.banner)?.d(6)
        requireView().findViewById<Banner>(ViewIds.banner)?.setOnBannerListener(this)
        // Passes the list before any data has arrived, so it may still be empty here.
        requireView().findViewById<Banner>(ViewIds.banner)?.a(banners)
        requireView().findViewById<TextView>(ViewIds.btn_more)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.home_card_1)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.home_card_2)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.home_card_3)!!.setOnClickListener(this)

    }

    /**
     * Logged-out users get login() only, with no navigation and no report.
     */
    override fun OnBannerClick(position: Int) {
        if (!UserSession.isLoggedIn()) {
            login()
            return
        }
        // The source tag joins page 1002, slot 1, the position and the banner id; position 2 with
        // id 15 gives "1002.1.2.15".
        SchemeNavigator.openWithSource(
            context,
            banners[position].scheme_url,
            "1002.1." + position + "." + banners[position].id
        )
        LogReporter.instance.reportPage(1002, 1, banners[position].id, position)
    }

    /**
     * The login gate covers all four registered views, including btn_more.
     */
    override fun onClick(v: View?) {
        if (!UserSession.isLoggedIn()) {
            login()
            return
        }
        when (v?.id) {
            R.id.btn_more -> {
                // The more button is the only target that sends an empty source tag.
                SchemeNavigator.openWithSource(context, SchemeNavigator.getScheme(), "")
                LogReporter.instance.reportPage(1000, 8, 0, 0)
            }
            R.id.home_card_1 -> {
                // A tap on a card whose ad is absent is ignored, which keeps the id!! below from
                // failing on a null ad.
                if (home.feature?.a_ad_1 == null) {
                    return
                }
                // Slot 5 in the source tag matches the 5 passed to reportCustom; cards 2 and 3 use
                // 6 and 7 in the same way.
                SchemeNavigator.openWithSource(
                    context,
                    home.feature?.a_ad_1?.scheme_url,
                    "1000.5.0." + home.feature?.a_ad_1?.id
                )
                LogReporter.instance.reportCustom(
                    1000,
                    5,
                    0, home.feature?.a_ad_1?.id!!, 0
                )
            }
            R.id.home_card_2 -> {
                // Same guard as card 1, applied to a_ad_2.
                if (home.feature?.a_ad_2 == null) {
                    return
                }
                SchemeNavigator.openWithSource(
                    context,
                    home.feature?.a_ad_2?.scheme_url,
                    "1000.6.0." + home.feature?.a_ad_2?.id
                )
                LogReporter.instance.reportCustom(
                    1000,
                    6,
                    0, home.feature?.a_ad_2?.id!!, 0
                )
            }
            R.id.home_card_3 -> {
                // Same guard as card 1, applied to a_ad_3.
                if (home.feature?.a_ad_3 == null) {
                    return
                }
                SchemeNavigator.openWithSource(
                    context,
                    home.feature?.a_ad_3?.scheme_url,
                    "1000.7.0." + home.feature?.a_ad_3?.id
                )
                LogReporter.instance.reportCustom(
                    1000,
                    7,
                    0, home.feature?.a_ad_3?.id!!, 0
                )
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
