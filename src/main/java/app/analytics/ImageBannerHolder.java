/*
 * Builds and fills banner pages that are a bare ImageView. The first a method creates the view,
 * and the second casts the data to a banner entry and loads its images URL into that view with
 * Glide.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.uangcash.entity.Home;

public class ImageBannerHolder extends d.m.a.b.a_2 {

    @Override
    public View a(Context context) {
        View view = new ImageView(context);
        return view;
    }

    @Override
    public void a(Context context, Object data, View view) {
        final ImageView imageView= (ImageView) view;
        Home.Banners.BannerData bd = (Home.Banners.BannerData) data;
        //数据绑定
        try {
            imageView.setAdjustViewBounds(true);
            // FIT_XY stretches the image to the view's size without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String imgUrl =  bd.images;
            // Null or empty URLs skip loading; a failed cast above lands in the catch and is only
            // printed.
            if (imgUrl!=null&&!"".equals(imgUrl))
                Glide.with(context).load(imgUrl).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
