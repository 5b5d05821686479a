/*
 * After a track request succeeds, hides the loading indicator and opens the product's
 * downloan_scheme_url through SchemeNavigator. The source string passed along is the fixed prefix
 * 1001.1.0. followed by the product id, and a missing productInfo throws an
 * UninitializedPropertyAccessException naming it.
 */
package app.home;

import android.content.Context;

import com.js.uangcash.entity.ProductData;
import com.js.uangcash.entity.TrackResponse;
import com.js.uangcash.net.HttpCallbackT;

import retrofit2.Call;
import retrofit2.Response;

import app.analytics.SchemeNavigator;
import app.dialog.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTrackCallback
        extends HttpCallbackT<TrackResponse> {
    public final ProductDetailFragment fragment;

    @Override
    public void onHttpResponse(Call<TrackResponse> call, Response<TrackResponse> e) {
        // Loading is hidden before productInfo is checked, so the indicator also closes when that
        // check throws.
        AppUtils.hideLoading();
        Context context = this.fragment.getContext();
        ProductData product = this.fragment.productInfo;
        String downloan_scheme_url;
        if (product != null) {
            downloan_scheme_url = product.downloan_scheme_url;
            // For a product id of 42 the source is 1001.1.0.42.
            StringBuilder append = new StringBuilder("1001.1.0.");
            ProductData product2 = this.fragment.productInfo;
            if (product2 != null) {
                SchemeNavigator.openWithSource(context, downloan_scheme_url, append.append(product2.id).toString());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("productInfo");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("productInfo");
            throw null;
        }
    }

    public ProductTrackCallback(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }
}
