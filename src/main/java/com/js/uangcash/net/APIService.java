package com.js.uangcash.net;

import com.js.uangcash.entity.Home;
import com.js.uangcash.entity.ProductData;
import com.js.uangcash.entity.ProductsEntity;
import com.js.uangcash.entity.TrackResponse;
import com.js.uangcash.entity.UserData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's API, relative to AppConfig's base URL.
 */
public interface APIService {

    @GET("home")
    Call<Home> home(@Query("tag") String tag, @Query("size") int pageSize, @Query("page") int page);

    @GET("products")
    Call<ProductsEntity> getProducts(@Query("category") String category, @Query("size") int pageSize, @Query("page") int page);

    @GET("products/{id}")
    Call<ProductData> getProduct(@Path("id") int id);

    /** Needs a signed-in user. */
    @FormUrlEncoded
    @POST("track")
    Call<TrackResponse> track(@Field("product_id") int productId);

    /** Signs in with the authorization code of the phone login. */
    @FormUrlEncoded
    @POST("login/code")
    Call<UserData> facebookLogin(@Field("code") String code);
}
