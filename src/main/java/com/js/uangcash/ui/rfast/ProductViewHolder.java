package com.js.uangcash.ui.rfast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;

import app.core.ViewIds;

import genos.ui.viewholder.BaseHolder;

import kotlin.Metadata;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0017\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\u0006X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\b\"\u0004\b\r\u0010\nR\u001a\u0010\u000e\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001a\u0010\u0014\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0011\"\u0004\b\u0016\u0010\u0013R\u001a\u0010\u0017\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0011\"\u0004\b\u0019\u0010\u0013R\u001a\u0010\u001a\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u0011\"\u0004\b\u001c\u0010\u0013R\u001a\u0010\u001d\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u0011\"\u0004\b\u001f\u0010\u0013R\u001a\u0010 \u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\u0011\"\u0004\b\"\u0010\u0013R\u001a\u0010#\u001a\u00020\u000fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010\u0011\"\u0004\b%\u0010\u0013\u00a8\u0006&"}, d2 = {"Lcom/js/uangcash/viewholder/ProductViewHolder;", "Lgenos/ui/viewholder/BaseHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "iv_logo", "Landroid/widget/ImageView;", "getIv_logo", "()Landroid/widget/ImageView;", "setIv_logo", "(Landroid/widget/ImageView;)V", "iv_promotion", "getIv_promotion", "setIv_promotion", "tv_btn", "Landroid/widget/TextView;", "getTv_btn", "()Landroid/widget/TextView;", "setTv_btn", "(Landroid/widget/TextView;)V", "tv_cost_rate", "getTv_cost_rate", "setTv_cost_rate", "tv_introduction", "getTv_introduction", "setTv_introduction", "tv_loan_time", "getTv_loan_time", "setTv_loan_time", "tv_max_amount", "getTv_max_amount", "setTv_max_amount", "tv_name", "getTv_name", "setTv_name", "tv_score", "getTv_score", "setTv_score", "app_apk_007_danagampangRelease"}, mv = {1, 1, 15})
public final class ProductViewHolder extends BaseHolder {
    public TextView tv_name = (TextView) getView(R.id.proName);
    public TextView tv_score = (TextView) getView(R.id.proScore);
    public ImageView iv_logo = (ImageView) getView(R.id.proLogo);
    public TextView tv_btn = (TextView) getView(R.id.proBtn);
    public TextView tv_introduction = (TextView) getView(R.id.proIntroduction);
    public TextView tv_loan_time = (TextView) getView(R.id.proLoanTerm);
    public TextView tv_cost_rate = (TextView) getView(R.id.proCostRate);
    public TextView tv_max_amount = (TextView) getView(R.id.proMaxAmount);
    public ImageView iv_promotion = (ImageView) getView(R.id.icGold);
    public TextView tv_ad_copy = (TextView) getView(R.id.tv_ad_copy);
    private String scm;

    public final String getScm() {
        return scm;
    }

    /**
     * Tags the row with its exposure key, which ExposureHelper reads back from the item view.
     */
    public final void setScm(String scm) {
        this.scm = scm;
        itemView.setTag(ViewIds.tag_report, scm);
    }
    
    public final TextView getTv_name() {
        return tv_name;
    }
    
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
