package com.js.uangcash.entity;

import java.io.Serializable;

/**
 * One page of the products screen: the products of a category and the category tags.
 */
public class ProductsEntity implements Serializable {
    public Home.Products products;
    public Home.Tags tags;
}
