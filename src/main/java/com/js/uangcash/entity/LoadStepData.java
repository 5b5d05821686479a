package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * One entry of a product's loan conditions, loan steps or review steps.
 */
public class LoadStepData implements Serializable {

    private String title;
    private String description;
    private String images;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImages() {
        return images;
    }
}
