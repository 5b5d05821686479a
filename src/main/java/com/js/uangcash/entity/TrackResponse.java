package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * Answer of the track call made before a product's download link opens.
 */
public class TrackResponse implements Serializable {
    public int product_id;
    public long time;
}
