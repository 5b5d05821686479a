/*
 * Shows one loan product and lets the user open its full text, request it, or move to another one.
 * onPrepare reads a numeric id from the path of the hosting activity's intent URI, assigns the
 * product request to call and attaches a CommentFragment under contentComment. onDisplay receives
 * a ProductData, fills every section and hands its comments to CommentFragment. selectedAmount and
 * selectedTime start at the first entry of each list and feed both showPicker and showLoanSummary.
 * onViewCreated must run before onDisplay, because onDisplay throws when the "source" query
 * parameter it reads is still null.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.LoadStepData;
import com.js.uangcash.entity.ProductData;
import com.js.uangcash.ui.activity.DetailsActivity;

import app.core.ApiClient;
import app.core.AppConfig;
import app.dialog.AppUtils;
import app.analytics.LogReporter;
import app.analytics.SchemeNavigator;
import app.event.EventBus;
import app.event.ToastEvent;
import app.ui.option.OptionPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ProductDetailFragment extends BaseLoginFragment implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>, OptionPopup.OptionCallback {

    /**
     * Created in onPrepare. onDisplay passes it the comment list only when it is non-null, so data
     * arriving before onPrepare skips that hand-off without failing.
     */
    public CommentFragment commentFragment;

    /**
     * The current choices, kept as strings. onDisplay resets them to the first amount and period
     * each time it runs, and the pickers use them to preselect a row.
     */
    public String selectedAmount = "";
    public String selectedTime = "";

    /**
     * Set in onViewCreated from the "source" query parameter of the activity's intent URI. It is
     * passed to each LogReporter call here, and onDisplay throws if it is still null.
     */
    public String source;

    @Override
    public void onDestroyView() {
        // The cache holds views of the hierarchy being destroyed. Clearing it stops
        // _$_findCachedViewById from returning those dead views once a new view is created.
        super.onDestroyView();
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Opens an OptionPopup preselected on select. Any null or empty list posts a ToastEvent
     * instead. If select matches nothing, index stays 0. For ["500","1000","1500"] with select
     * "1000", index is 1.
     */
    public final void showPicker(final ArrayList<String> options, final int title, final String select) {
        if (null != options && options.size() > 0) {
            int index = 0;
            for (String s: options) {
                // The comparison is null-safe, and indexOf returns the first equal element. With
                // duplicate entries the index therefore points at the first copy, whichever copy
                // matched last.
                if (Intrinsics.areEqual((Object)select,(Object)s)){
                    index = options.indexOf(s);
                }
            }
            Log.d("market_","position:"+index);
            // Passing this as the OptionCallback routes the popup's choices back into this
            // fragment. The popup is anchored at the bottom centre of contentDetail.
            OptionPopup optionPopup = new OptionPopup(getContext(), ProductDetailFragment.this, options,title,index);
            optionPopup.showAtLocation(_$_findCachedViewById(R.id.contentDetail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            optionPopup.setOnDismissListener(new PopupDismissListener(this));
            // Dims the whole activity window to half opacity while the popup is open.
            // setWindowAlpha throws if the fragment is no longer attached.
            setWindowAlpha(0.5f);
        } else {
            EventBus.instance.post(new ToastEvent("empty!"));
        }
    }

    /**
     * Null until onDisplay runs. onClick dereferences it for every handled id, so those clicks
     * rely on data having been displayed first.
     */
    public ProductData productInfo;

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the methods below look up. A missing view makes
        // the cast or a null check fail.
        return R.layout.fragment_pro_detail;
    }

    @Override
    public void onPrepare() {
        // onPrepare needs an attached fragment; a null context throws before loading is shown.
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // The loading indicator is shown here but not dismissed in this file.
        AppUtils.showLoading(context);
        // Every failure inside this block is caught and printed, including the
        // NullPointerExceptions thrown for a missing activity, intent, URI or path and a bad
        // number. In those cases call is not assigned, while the comment fragment below is still
        // added.
        try {
            Activity activity = getActivity();
            Intent intent = null;
            if (activity != null) {
                intent = activity.getIntent();
            }
            if (intent == null) {
                Intrinsics.throwNpe();
            }
            Uri data = intent.getData();
            if (data == null) {
                Intrinsics.throwNpe();
            }
            String path = data.getPath();
            if (path == null) {
                Intrinsics.throwNpe();
            }
            // The id comes from the path with every slash removed, not only the leading one. "/42"
            // gives 42. "/a/42" becomes "a42" and fails in parseInt, which the catch below
            // absorbs.
            int id = Integer.parseInt(StringsKt.replace(path, "/", "", false));
            ApiClient companion = ApiClient.Companion;
            call = ApiClient.getApi().getProduct(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the id was parsed, so the comment area is always attached.
        // commitAllowingStateLoss lets the commit proceed even after state was saved, at the risk
        // of the addition being lost on restore.
        FragmentTransaction childFragmentTransaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentTransaction, "childFragmentManager.beginTransaction()");
        commentFragment = new CommentFragment();
        // The field was assigned on the line above, so this local copy is never null here.
        CommentFragment commentFragment = this.commentFragment;
        if (commentFragment == null) {
            Intrinsics.throwNpe();
        }
        childFragmentTransaction.add(R.id.contentComment, commentFragment);
        childFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDisplay(Object object) {
        // The object must be a ProductData. A null value ends in an exception before productInfo
        // is touched.
        ProductData data = (ProductData) object;
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        // 获取产品详情
        productInfo = data;

        // 标题区域
        TextView textView = (TextView) _$_findCachedViewById(R.id.proName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "proName");
        textView.setText(productInfo.name);
        // gp_score is written to two views, proScore and tv_google_score.
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.proScore);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "proScore");
        textView2.setText(productInfo.gp_score);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_google_score);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_google_score");
        textView3.setText(productInfo.gp_score);

        // 产品分数
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.proScores);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "proScores");
        String score = getResources().getString(R.string.proDetialScore);
        Intrinsics.checkExpressionValueIsNotNull(score, "resources.getString(R.string.proDetialScore)");
        // proDetialScore must take three arguments in this order: passing rate, loan speed,
        // handling fee.
        Object[] objArray = {productInfo.passing_rate_score, productInfo.loan_speed_score, productInfo.handling_fee_score};
        String format = String.format(score, Arrays.copyOf(objArray, objArray.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView4.setText(format);

        // Both lists must hold at least one entry. Empty lists throw at the get(0) calls here and
        // in the range text below.
        ArrayList<String> loanAmounts = productInfo.loan_amount;
        ArrayList<String> periods = productInfo.period;
        String str = productInfo.loan_amount.get(0);
        Intrinsics.checkExpressionValueIsNotNull(str, "productInfo.loan_amount.get(0)");
        selectedAmount = str;
        selectedTime = productInfo.period.get(0).toString();
        // Runs after productInfo is assigned, so the computed amounts in showLoanSummary are
        // filled on the first display too.
        showLoanSummary(selectedAmount, selectedTime);

        // 借款额度
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.loanAmountRange);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "loanAmountRange");
        String format5 = getResources().getString(R.string.txt_loan_amount_range);
        Intrinsics.checkExpressionValueIsNotNull(format5, "resources.getString(R.st\u2026ng.txt_loan_amount_range)");
        // Arguments in order: the AppConfig currency unit, the formatted first amount and the
        // formatted last amount. The txt_loan_amount_range resource must take them in that order.
        Object[] objArray5 = new Object[]{AppConfig.instance.getCurrencyUnit(), AppUtils.formatMoney(productInfo.loan_amount.get(0), false), AppUtils.formatMoney(productInfo.loan_amount.get(loanAmounts.size() - 1), false)};
        // The range ends are the first and last list entries as delivered, not a computed minimum
        // and maximum. For ["500","1000","2000"] the text shows 500 and 2000.
        String format6 = String.format(format5, Arrays.copyOf(objArray5, objArray5.length));
        Intrinsics.checkExpressionValueIsNotNull(format6, "java.lang.String.format(format, *args)");
        textView5.setText(format6);

        // 借款周期
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.loanTimeRange);
        Intrinsics.checkExpressionValueIsNotNull(textView6, "loanTimeRange");
        String format7 = getResources().getString(R.string.txt_loan_time_range);
        Intrinsics.checkExpressionValueIsNotNull(format7, "resources.getString(R.string.txt_loan_time_range)");
        // Periods go into the range text as raw strings, without formatMoney, unlike the amounts
        // above.
        Object[] objArray2 = new Object[]{productInfo.period.get(0), productInfo.period.get(periods.size() - 1)};
        String format8 = String.format(format7, Arrays.copyOf(objArray2, objArray2.length));
        Intrinsics.checkExpressionValueIsNotNull(format8, "java.lang.String.format(format, *args)");
        textView6.setText(format8);

        // 借款条件
        ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_cdt)).removeAllViews();
        // ll_loan_cdt is emptied just before this loop, so a repeated onDisplay replaces rows
        // instead of appending them. Each condition gives one row showing its description in the
        // shared typeface.
        for (LoadStepData mLoadStepData : productInfo.loan_condition.data) {
            // Inflating with a null root ignores the item's own root layout params, so the row
            // takes the LinearLayout's default params when it is added.
            View inflate = getLayoutInflater().inflate(R.layout.layout_item_loan_condition, null);
            TextView cdtDes = (TextView) inflate.findViewById(R.id.tv_condition_con);
            Intrinsics.checkExpressionValueIsNotNull(cdtDes, "tv_cdt");
            cdtDes.setText(mLoadStepData.getDescription());
            cdtDes.setTypeface(AppUtils.getTypeface());
            ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_cdt)).addView(inflate);
        }

        // 借款步骤
        RequestOptions loadOptions = new RequestOptions().error(R.mipmap.ic_time_line);
        ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_step)).removeAllViews();
        // Load steps only fill the title, taken from each item's description. The icon comes from
        // the item's images through Glide, with ic_time_line shown on error.
        for (LoadStepData item : productInfo.load_step.data) {
            View time = getLayoutInflater().inflate(R.layout.layout_item_time_line, null);
            TextView stepTitle = time.findViewById(R.id.stepTitle);
            ImageView stepIcon = time.findViewById(R.id.stepIcon);
            TextView stepContent = time.findViewById(R.id.stepContent);
            Intrinsics.checkExpressionValueIsNotNull(stepTitle, "title");
            String title = item.getDescription();
            stepTitle.setText(title);
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            // Glide.with(context) ties the image request to that context's lifecycle. A detached
            // fragment throws at the null check just above.
            Glide.with(context).load(item.getImages()).apply(loadOptions).into(stepIcon);
            ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_step)).addView(time);
        }

        // 审批进度
        ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_audit)).removeAllViews();
        // Review steps fill both title and content, guarding each item for null. A null item
        // leaves both texts empty and gives Glide a null model.
        for (LoadStepData mLoadStepData : productInfo.review_step.data) {
            View time = getLayoutInflater().inflate(R.layout.layout_item_time_line, null);
            TextView stepTitle = time.findViewById(R.id.stepTitle);
            ImageView stepIcon = time.findViewById(R.id.stepIcon);
            TextView stepContent = time.findViewById(R.id.stepContent);
            Intrinsics.checkExpressionValueIsNotNull(stepTitle, "title");
            String title = mLoadStepData != null ? mLoadStepData.getTitle() : null;
            stepTitle.setText(title);
            Intrinsics.checkExpressionValueIsNotNull(stepContent, "content");
            String description = mLoadStepData != null ? mLoadStepData.getDescription() : null;
            stepContent.setText(description);
            stepContent.setTypeface(AppUtils.getTypeface());
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Glide.with(context).load(mLoadStepData != null ? mLoadStepData.getImages() : null).apply(loadOptions).into(stepIcon);
            ((LinearLayout) _$_findCachedViewById(R.id.ll_loan_audit)).addView(time);
        }

        // 把评论数据交给评论页
        CommentFragment commentListener = this.commentFragment;
        // Comments reach the child fragment only if onPrepare already created it.
        if (null != commentListener) {
            commentListener.onDataChanged(data.googleplaycomment.data);
        }
        // This check runs after every view is filled. A missing source therefore throws after the
        // page is drawn but before the 1001 event is reported.
        String currentSource = source;
        if (currentSource == null) {
            Intrinsics.throwNpe();
        }
        LogReporter.instance.reportEventWithItem(1001, data.id, currentSource);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * A raw map from Integer id to View. It is created on first lookup and cleared in
     * onDestroyView and _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    @Override
    public boolean onPerform(int position) {
        return false;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.throwNpe();
        }
        // Positions follow the order onViewCreated adds the tabs: detail 0, guide 1, comment 2.
        // Any other position does nothing.
        switch (tab.getPosition()) {
            case 0:
                ((NestedScrollView) _$_findCachedViewById(R.id.nestedScrollView)).smoothScrollTo(0, 0);
                break;
            case 1:
                NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.nestedScrollView);
                LinearLayout point_step = (LinearLayout) _$_findCachedViewById(R.id.point_step);
                Intrinsics.checkExpressionValueIsNotNull(point_step, "point_step");
                nestedScrollView.smoothScrollTo(0, point_step.getTop());
                break;
            case 2:
                NestedScrollView nestedScrollView2 = (NestedScrollView) _$_findCachedViewById(R.id.nestedScrollView);
                LinearLayout point_comment = (LinearLayout) _$_findCachedViewById(R.id.point_comment);
                Intrinsics.checkExpressionValueIsNotNull(point_comment, "point_comment");
                nestedScrollView2.smoothScrollTo(0, point_comment.getTop());
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
        }
        switch (view.getId()) {
            case R.id.loanAmount:
                // Picker title code 1 is the amount list; code 2 below is the period list.
                showPicker(this.productInfo.loan_amount, 1, this.selectedAmount);
                return;
            case R.id.btnDetail:
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
                ProductData productData = this.productInfo;
                // DetailsActivity gets the product text as "content". The "title" extra is added
                // only when the name is non-empty.
                String productDetail = productData.product_detail;
                Intrinsics.checkExpressionValueIsNotNull(productDetail, "productInfo.product_detail");
                ProductData productData2 = this.productInfo;
                String name = productData2.name;
                Intrinsics.checkExpressionValueIsNotNull(name, "productInfo.name");
                try {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    if (!TextUtils.isEmpty(name)) {
                        intent.putExtra("title", name);
                    }
                    intent.putExtra("content", productDetail);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogReporter.instance.reportItemDetail(1001,3,"0",String.valueOf(productInfo.id),source,0);
                break;
            case R.id.loanTime:
                showPicker(this.productInfo.period, 2, this.selectedTime);
                return;
            case R.id.btnSubmit:

                // Loading is shown before the track request is queued, and ProductTrackCallback receives
                // the response.
                AppUtils.showLoading(getContext());
                ApiClient companion = ApiClient.Companion;
                // The type 1 report on the next line is sent right after queuing, without waiting
                // for the track response.
                ApiClient.getApi().track(this.productInfo.id).enqueue(new ProductTrackCallback(this));
                LogReporter.instance.reportItemDetail(1001,1,"0",String.valueOf(productInfo.id),source,0);
                break;
            case R.id.btn_next:
                // The source string carries the same numbers as the report that follows. For
                // product id 42 it is "1001.2.0.42", matching reportItemDetail(1001, 2, "0", "42",
                // ...).
                SchemeNavigator.openWithSource(getContext(), productInfo.switch_next_scheme_url
                        , new StringBuilder("1001.2.0.").append(productInfo.id).toString());
                LogReporter.instance.reportItemDetail(1001,2,"0",String.valueOf(productInfo.id),source,0);
                break;
            default:
                break;
        }
    }

    /**
     * Renders the selected amount and period, then the computed amounts. The amount text is
     * prefixed with the AppConfig currency unit. The period also goes through formatMoney.
     */
    public final void showLoanSummary(String aamount, String time) {
        // The amount line prepends the currency unit outside the formatted string, whereas the
        // range text passes the unit as a format argument.
        TextView textView = (TextView) _$_findCachedViewById(R.id.loanAmount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "loanAmount");
        String format = getResources().getString(R.string.txt_loan_amount);
        Intrinsics.checkExpressionValueIsNotNull(format, "resources.getString(R.string.txt_loan_amount)");
        Object[] objArray = {AppUtils.formatMoney(aamount, false)};
        String format2 = String.format(format, Arrays.copyOf(objArray, objArray.length));
        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
        String sb = AppConfig.instance.getCurrencyUnit() + format2;
        textView.setText(sb);

        // 借款期限文案
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.loanTime);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "loanTime");
        String format3 = getResources().getString(R.string.txt_loan_time);
        Intrinsics.checkExpressionValueIsNotNull(format3, "resources.getString(R.string.txt_loan_time)");
        // The period also goes through formatMoney, unlike the range text, which passes periods
        // unformatted.
        Object[] objArray2 = {AppUtils.formatMoney(time, false)};
        String format4 = String.format(format3, Arrays.copyOf(objArray2, objArray2.length));
        Intrinsics.checkExpressionValueIsNotNull(format4, "java.lang.String.format(format, *args)");
        textView2.setText(format4);
        // The computed amounts need productInfo. Its result must hold at least three entries, read
        // as indexes 0, 1 and 2.
        if (productInfo != null) {
            // 计算各项金额
            String[] computerPayAmount = this.productInfo.computerPayAmount(aamount, time);

            // All three computed lines share the txt_loan_amount_l format, with the currency unit
            // joined before the formatted number. Index 0 fills loanRequestAmount.
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.loanRequestAmount);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "loanRequestAmount");
            String format5 = getResources().getString(R.string.txt_loan_amount_l);
            Intrinsics.checkExpressionValueIsNotNull(format5, "resources.getString(R.string.txt_loan_amount_l)");
            Object[] objArray3 = {AppConfig.instance.getCurrencyUnit() + AppUtils.formatMoney(computerPayAmount[0], false)};
            String format6 = String.format(format5, Arrays.copyOf(objArray3, objArray3.length));
            Intrinsics.checkExpressionValueIsNotNull(format6, "java.lang.String.format(format, *args)");
            textView3.setText(format6);

            // Index 1 of the computed array fills loanCardAmount.
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.loanCardAmount);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "loanCardAmount");
            String format7 = getResources().getString(R.string.txt_loan_amount_l);
            Intrinsics.checkExpressionValueIsNotNull(format7, "resources.getString(R.string.txt_loan_amount_l)");
            Object[] objArray4 = {AppConfig.instance.getCurrencyUnit() + AppUtils.formatMoney(computerPayAmount[1], false)};
            String format8 = String.format(format7, Arrays.copyOf(objArray4, objArray4.length));
            Intrinsics.checkExpressionValueIsNotNull(format8, "java.lang.String.format(format, *args)");
            textView4.setText(format8);

            // 手续费
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.loanHandleFeeAmount);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "loanHandleFeeAmount");
            String format9 = getResources().getString(R.string.txt_loan_amount_l);
            Intrinsics.checkExpressionValueIsNotNull(format9, "resources.getString(R.string.txt_loan_amount_l)");
            Object[] objArray5 = {AppConfig.instance.getCurrencyUnit() + AppUtils.formatMoney(computerPayAmount[2], false)};
            String format10 = String.format(format9, Arrays.copyOf(objArray5, objArray5.length));
            Intrinsics.checkExpressionValueIsNotNull(format10, "java.lang.String.format(format, *args)");
            textView5.setText(format10);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not only this fragment's view. It throws
     * when the fragment is detached.
     */
    public final void setWindowAlpha(float f) {
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity!!.window");
        // The window applies a changed params object only when it is passed back through
        // setAttributes, which the end of this method does.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = f;
        Activity activity2 = getActivity();
        if (activity2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) activity2, "activity!!");
        Window window2 = activity2.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window2, "activity!!.window");
        window2.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);

        // 详情 指南 评论 三个标签
        TabLayout tab = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        // The first tab is added already selected. Because the selected listener is registered
        // only after all three tabs exist, this initial selection causes no scroll.
        tab.addTab(((TabLayout) _$_findCachedViewById(R.id.tabLayout)).newTab().setText(getResources().getText(R.string.txt_detail)), true);
        TabLayout tab2 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tab2.addTab(((TabLayout) _$_findCachedViewById(R.id.tabLayout)).newTab().setText(getResources().getText(R.string.txt_guide)));
        TabLayout tab3 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tab3.addTab(((TabLayout) _$_findCachedViewById(R.id.tabLayout)).newTab().setText(getResources().getText(R.string.txt_pro_detail_comment)));
        TabLayout tab4 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tab4.addOnTabSelectedListener(this);
        ((TextView) _$_findCachedViewById(R.id.btnDetail)).setOnClickListener(this);

        // 借款金额 借款周期
        ((TextView) _$_findCachedViewById(R.id.loanAmount)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.loanTime)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.btn_next)).setOnClickListener(this);
        ((Toolbar) _$_findCachedViewById(R.id.top_toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        ((NestedScrollView) _$_findCachedViewById(R.id.nestedScrollView)).setOnScrollChangeListener(new TabScrollListener(this));
        // The activity must be attached, and its intent must carry a data URI. A null URI throws
        // here without a catch. A missing "source" parameter leaves source null, which later makes
        // onDisplay throw.
        Activity mActivity = this.getActivity();
        if (null == mActivity) Intrinsics.throwNpe();
        Intrinsics.checkExpressionValueIsNotNull(mActivity, "activity!!");
        Intent mIntent = mActivity.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(mIntent, "activity!!.intent");
        this.source = mIntent.getData().getQueryParameter("source");
        // The log tag is the AppConfig app id, and the message records the source received.
        Log.i(AppConfig.instance.getAppId(), new StringBuilder("产品详情页面接受的source:").append(source).toString());
    }

}
