/*
 * Plain Serializable holders that deserialization fills field by field; the nested types group the
 * version check, category tags, banners, the product page and the ad slots.
 */
package com.js.uangcash.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home response: version, banners, one page of products, feature ads and the currency unit.
 */
public class Home implements Serializable {

    public String currency_unit;
    public Version version;
    public Banners banners;
    public Products products;
    public Feature feature;

    /**
     * Update info for the installed app, which AppUtils.showUpdate hands to the update dialog.
     */
    public static class Version implements Serializable {
        public String name;
        public String description;
        public String url;
        public boolean need_update;
        public boolean must_update;

        public boolean isNeedUpdate() {
            return need_update;
        }

        public boolean isMustUpdate() {
            return must_update;
        }
    }

    public static class Tags implements Serializable {
        public ArrayList<TagData> data;

        public static class TagData implements Serializable {
            public int id;
            public String name;
            /** Set only on the "all" tab the products screen adds itself. */
            public String allId;

            /**
             * Leaves id at 0, so a tab built here carries no server id.
             */
            public TagData(String name, String allId) {
                this.name = name;
                this.allId = allId;
            }
        }
    }

    public static class Banners implements Serializable {
        public ArrayList<BannerData> data;

        public static class BannerData implements Serializable {
            public int id;
            public String images;
            public String scheme_url;
        }
    }

    public static class Products implements Serializable {
        public int total;
        public ArrayList<ProductData> data;
    }

    /**
     * Ad slots of the home response; each one can be null when the response leaves it out.
     */
    public static class Feature implements Serializable {
        public AdEntity a_ad_1;
        public AdEntity a_ad_2;
        public AdEntity a_ad_3;
        public AdEntity pop_ad;
        public AdEntity splash_screen;

        /** True when none of the three feature cards is set. */
        public boolean isEmpty() {
            // pop_ad and splash_screen are not checked, so a feature that holds only those still
            // counts as empty.
            return a_ad_1 == null && a_ad_2 == null && a_ad_3 == null;
        }
    }
}
