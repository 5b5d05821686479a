/*
 * Holds one loan product as a serializable record whose public fields are filled directly, and
 * gives a fixed item type for multi-type list adapters. Two helpers read loan_rate:
 * computerPayAmount turns a principal and a day count into repayment, received and interest
 * amounts according to loan_type, and get_loan_rate_display turns the rate into a percentage
 * string.
 */
package com.js.uangcash.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ProductData implements Serializable,MultiItemEntity {

    public int id=0;
    public String name;
    public String images;
    public String shelf_time;
    public String loan_time;
    public int loan_type;
    public String loan_rate;
    public String loan_speed_score;
    public int product_status;
    public int  product_type;
    public String scheme_url;
    public int  pay_type;
    public String obtained_time;
    public boolean is_display;
    public String show_loan_amount;
    public String loan_time_str;
    public String promotion_icon;
    public String change_uri;
    public String download_uri;
    public int download_type;
    public String button_content;
    public String ad_copy;
    public ArrayList<String> loan_amount;
    public String loan_rate_display;
    public String consumable_amount;
    public int priority;
    public ArrayList<Integer> tags;
    public String feature;
    public String handling_fee_score;
    public LoadSteps load_step;
    public ArrayList<String> period;
    public int customer_id;
    public String channel;
    public Conditions loan_condition;
    public String switch_next_scheme_url;
    public ReviewSteps review_step;
    public String downloan_scheme_url;
    public String loan_time_display;
    public String show_loan_amount_display;
    public int change_type;
    public String loan_currency;
    public GPComments googleplaycomment;
    public String gp_score;
    public String product_detail;
    public String passing_rate_score;


    /**
     * LoadSteps, ReviewSteps and Conditions share one shape, a count plus a list of LoadStepData;
     * GPComments holds CommentData instead.
     */
    public static class LoadSteps{
        public int conunt;
        public ArrayList<LoadStepData> data;
    }

    public static class ReviewSteps{
        public int conunt;
        public ArrayList<LoadStepData> data;
    }

    public static class Conditions{
        public int conunt;
        public ArrayList<LoadStepData> data;
    }

    public static class GPComments{
        public int conunt;
        public ArrayList<CommentData> data;
    }


    /**
     * 费用计算
     * @param sum  借款本金
     * @param timeDay  借款天数
     * @return
     * String[3] 还款总额,到账金额,利息
     */
    public String[] computerPayAmount(String sum,String timeDay){

        String[] prices=new String[]{"0","0","0"};
        float rate=0;
        int days=0;
        int amount=0;
        try {
            rate = Float.valueOf(loan_rate);
            days = Integer.valueOf(timeDay);
            amount  = Integer.valueOf(sum);
            // Interest is amount × rate × days / 10000, so loan_rate is read per ten thousand per
            // day; for sum "1000000", timeDay "10" and loan_rate "5" it gives 5000, and the int
            // cast drops any fraction.
            float intressFloat =(amount*rate*days) / 10000 ;
            prices[2]= String.valueOf((int)intressFloat);
            //1: 利息从本金中扣除，0: 利息计入还款总额
            if( 1 ==loan_type ){
                prices[1] = String.valueOf((int)(amount - intressFloat) );
                prices[0] =  String.valueOf( amount );
            }else if( loan_type == 0 ){
                prices[1] =String.valueOf(amount  );
                prices[0] = String.valueOf((int)(amount + intressFloat));
            }

        }catch (Exception e){}

        // All parsing happens before any entry is set, so a null or malformed input is swallowed
        // and all three entries come back as "0".
        return prices;
    }

    @Override
    public int getItemType() {
        return 10010;
    }

    public String get_loan_rate_display(){
        String rate = loan_rate;
        try{
            BigDecimal z = new BigDecimal(rate);
            BigDecimal p = new BigDecimal(100);
            BigDecimal m = new BigDecimal(10000);
            // The value is divided by 100 (×100 then ÷10000) and cut down to four and then two
            // decimals: "12.345" becomes 0.1234 and then 0.12, and "5" becomes "0.05".
            return String.valueOf(z.multiply(p).divide(m,4,BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).floatValue());

        }catch (Exception e){
            e.printStackTrace();
            // A null or non-numeric rate ends up here, and the raw loan_rate is returned
            // unchanged, null included.
            return rate;
        }

    }


}
