package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * An ad slot of the home response (pop-up, splash screen, feature cards); cached under
 * "SPLASH_AD".
 */
public class AdEntity implements Serializable {

    private int id;
    private String images;
    private String scheme_url;

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getScheme_url() {
        return scheme_url;
    }
}
