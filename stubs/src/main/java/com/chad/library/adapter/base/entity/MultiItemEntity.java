/*
 * Stand-in: BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served): a list row that names
 * its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
