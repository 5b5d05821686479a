/*
 * Holds the views of one product row in a list, looking each one up by id from the row's item view
 * once, when the holder is built. It also keeps the row's exposure key both in a field and as a
 * tag on the item view. Callers fill the views through the public fields or their getters, and
 * setScm writes the field and the tag together so the two stay equal.
 */
package com.js.uangcash.ui.rfast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;

import app.core.ViewIds;

import genos.ui.viewholder.BaseHolder;

public final class ProductViewHolder extends BaseHolder {
    /**
     * Field initializers run after super(itemView) returns, so each getView lookup depends on
     * BaseHolder's constructor having set up the item view; the lookups happen once per holder,
     * not on each bind.
     */
    public TextView tv_name = (TextView) getView(R.id.proName);
    public TextView tv_score = (TextView) getView(R.id.proScore);
    public ImageView iv_logo = (ImageView) getView(R.id.proLogo);
    public TextView tv_btn = (TextView) getView(R.id.proBtn);
    public TextView tv_introduction = (TextView) getView(R.id.proIntroduction);
    public TextView tv_loan_time = (TextView) getView(R.id.proLoanTerm);
    public TextView tv_cost_rate = (TextView) getView(R.id.proCostRate);
    public TextView tv_max_amount = (TextView) getView(R.id.proMaxAmount);
    public ImageView iv_promotion = (ImageView) getView(R.id.icGold);
    /**
     * Unlike the other views, the ad-copy view has no getter or setter, so callers can reach it
     * only through this public field.
     */
    public TextView tv_ad_copy = (TextView) getView(R.id.tv_ad_copy);
    /**
     * Null until setScm is called; after that it holds the prefixed key, not the raw id passed in.
     */
    private String scm;

    public final String getScm() {
        return scm;
    }

    /**
     * Tags the home row of item id scm with its exposure key "1000.3.0.<id>" (pager 1000, position
     * 3), which ExposureHelper reads back from the item view.
     */
    public final void setScm(String scm) {
        // String concatenation accepts any value: id 42 gives "1000.3.0.42", and a null id gives
        // "1000.3.0.null".
        this.scm = "1000.3.0." + scm;
        itemView.setTag(ViewIds.tag_report, this.scm);
    }
    
    public final TextView getTv_name() {
        return tv_name;
    }
    
    /**
     * This setter and the ones below only swap the held reference; they do not touch the layout or
     * the item view's children.
     */
    public final void setTv_name(@org.jetbrains.annotations.NotNull()
    TextView tv_name) {
        this.tv_name = tv_name;
    }
    
    public final TextView getTv_score() {
        return tv_score;
    }
    
    public final void setTv_score(@org.jetbrains.annotations.NotNull()
    TextView tv_score) {
        this.tv_score = tv_score;
    }
    
    public final ImageView getIv_logo() {
        return iv_logo;
    }
    
    public final void setIv_logo(@org.jetbrains.annotations.NotNull()
    ImageView iv_logo) {
        this.iv_logo = iv_logo;
    }
    
    public final TextView getTv_btn() {
        return tv_btn;
    }
    
    public final void setTv_btn(@org.jetbrains.annotations.NotNull()
    TextView tv_btn) {
        this.tv_btn = tv_btn;
    }
    
    public final TextView getTv_introduction() {
        return tv_introduction;
    }
    
    public final void setTv_introduction(@org.jetbrains.annotations.NotNull()
    TextView tv_introduction) {
        this.tv_introduction = tv_introduction;
    }
    
    public final TextView getTv_loan_time() {
        return tv_loan_time;
    }
    
    public final void setTv_loan_time(@org.jetbrains.annotations.NotNull()
    TextView tv_loan_time) {
        this.tv_loan_time = tv_loan_time;
    }
    
    public final TextView getTv_cost_rate() {
        return tv_cost_rate;
    }
    
    public final void setTv_cost_rate(@org.jetbrains.annotations.NotNull()
    TextView tv_cost_rate) {
        this.tv_cost_rate = tv_cost_rate;
    }
    
    public final TextView getTv_max_amount() {
        return tv_max_amount;
    }
    
    public final void setTv_max_amount(@org.jetbrains.annotations.NotNull()
    TextView tv_max_amount) {
        this.tv_max_amount = tv_max_amount;
    }
    
    public final ImageView getIv_promotion() {
        return iv_promotion;
    }
    
    public final void setIv_promotion(@org.jetbrains.annotations.NotNull()
    ImageView iv_promotion) {
        this.iv_promotion = iv_promotion;
    }
    
    public ProductViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.View itemView) {
        super(itemView);
    }
}
