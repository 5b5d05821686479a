package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.js.uangcash.entity.Home;

import d.b.a.b.h_2;

public class CardBannerFactory implements d.m.a.b.b_2 {
    @Override
    public View a(Context context) {
        CardView cardView = new CardView(context);
        ImageView imageView = new ImageView(context);
        cardView.addView(imageView);
        cardView.setRadius(h_2.a(4.0F));
        cardView.setPreventCornerOverlap(false);
        cardView.setUseCompatPadding(true);
        cardView.setCardElevation(h_2.a(10.0F));
        cardView.setMaxCardElevation(h_2.a(10.0F));
        return cardView;
    }

    @Override
    public void a(Context context, Object data, View view) {
        final CardView mCardView = (CardView) view;
        Home.Banners.BannerData bd = (Home.Banners.BannerData) data;
        //数据绑定
        try {
            ImageView relativeLayout = (ImageView) mCardView.getChildAt(0);
            relativeLayout.setAdjustViewBounds(true);
            relativeLayout.setScaleType(ImageView.ScaleType.FIT_XY);
            String imgUrl =  bd.images;
            if (imgUrl!=null||!"".equals(imgUrl))
               d.c.a.e_2.c(context).a(imgUrl).a(relativeLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
