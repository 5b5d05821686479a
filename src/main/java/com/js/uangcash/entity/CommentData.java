/*
 * Deserialization fills the fields; setState is the only setter, and only the list's view state
 * changes through it.
 */
package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * One user comment of a product. state is view state only: 0 collapsed, 1 expanded.
 */
public class CommentData implements Serializable {

    private String name;
    private String description;
    private int like_num;
    private String avatar;
    /**
     * Stays 0, collapsed, when the data carries no value for it.
     */
    private int state;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
