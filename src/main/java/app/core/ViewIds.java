package app.core;

import com.idr.danagampang.cockles.R;

/**
 * Ids of the views the pages look up by name (the same values as R.id), and the two view tag keys
 * the exposure tracking reads.
 */
public final class ViewIds {
    public static final int ad_splash = R.id.ad_splash;
    public static final int banner = R.id.banner;
    public static final int btn_ad = R.id.btn_ad;
    public static final int btn_close = R.id.btn_close;
    public static final int btn_more = R.id.btn_more;
    public static final int home_card_1 = R.id.home_card_1;
    public static final int home_card_2 = R.id.home_card_2;
    public static final int home_card_3 = R.id.home_card_3;
    public static final int layout_ad = R.id.layout_ad;
    public static final int point_comment = R.id.point_comment;
    public static final int point_step = R.id.point_step;
    public static final int state_bar = R.id.state_bar;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int tabLayout = R.id.tabLayout;

    /**
     * Tag key of a row's exposure id, read by ExposureHelper.
     */
    public static final int tag_report = 267452417;
    /**
     * Tag key of a list's name, read by ExposureHelper.
     */
    public static final int tag_list_key = 267452419;
}
