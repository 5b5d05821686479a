/*
 * Builds and fills banner pages that show a remote image inside a rounded, raised card. The first
 * a method creates a CardView whose only child is an ImageView. The second a method casts the data
 * to a banner entry and loads its images URL into that child with Glide, so it relies on views
 * made by the first.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.js.uangcash.entity.Home;

import com.blankj.utilcode.util.SizeUtils;

public class CardBannerFactory implements d.m.a.b.b_2 {
    @Override
    public View a(Context context) {
        CardView cardView = new CardView(context);
        ImageView imageView = new ImageView(context);
        cardView.addView(imageView);
        // Radius and elevation are given in dp and turned into pixels by the screen density, so
        // the look matches across screens.
        cardView.setRadius(SizeUtils.dp2px(4.0F));
        cardView.setPreventCornerOverlap(false);
        // Compat padding keeps room for the shadow inside the card bounds on all API levels.
        cardView.setUseCompatPadding(true);
        cardView.setCardElevation(SizeUtils.dp2px(10.0F));
        cardView.setMaxCardElevation(SizeUtils.dp2px(10.0F));
        return cardView;
    }

    @Override
    public void a(Context context, Object data, View view) {
        final CardView mCardView = (CardView) view;
        Home.Banners.BannerData bd = (Home.Banners.BannerData) data;
        //数据绑定
        try {
            // Child 0 is the ImageView added in the view-creating method; a view of any other
            // shape fails the cast and is only printed by the catch below.
            ImageView relativeLayout = (ImageView) mCardView.getChildAt(0);
            relativeLayout.setAdjustViewBounds(true);
            relativeLayout.setScaleType(ImageView.ScaleType.FIT_XY);
            String imgUrl =  bd.images;
            // A null or empty URL skips loading and leaves whatever the view showed before.
            if (imgUrl!=null&&!"".equals(imgUrl))
               Glide.with(context).load(imgUrl).into(relativeLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
