/*
 * Shows a non-cancelable, full-width ad dialog and loads the ad image with Glide into the ad view.
 * Tapping the image opens the entity's scheme URL with a source tag, dismisses the dialog and
 * reports a click with code 4. Tapping close dismisses the dialog and reports code 9.
 * AdImageListener reads the entity back through getAdEntity and reports an impression once the
 * image is ready. The constructor stores the image URL, the scheme URL and the entity, which
 * onCreate and onClick read later.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.AdEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.ViewIds;
import app.analytics.LogReporter;
import app.analytics.SchemeNavigator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页广告弹框
 */
public final class AdDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String imageUrl;
    /**
     * Set from the entity's scheme URL in the constructor and used as the navigation target when
     * the image is tapped.
     */
    public String schemeUrl;
    @Nullable
    public AdEntity adEntity;

  @Override
  public void onClick(@NotNull View v) {
          // A null view fails at once with an exception naming the parameter.
          if (v == null) {
              Intrinsics.checkNotNullParameter(v, "v");

              throw null;
          }
          // Filled from the field before each report; if the field is null it stays null, getId
          // throws, and the empty catch drops that, so no click is reported.
          AdEntity adEntity = null;
          switch (v.getId()) {
              case R.id.btn_ad:
                  // The source tag is "1000.4.0." plus the entity id, so id 57 gives
                  // "1000.4.0.57"; a null entity gives "1000.4.0.null".
                  SchemeNavigator.openWithSource(getContext(),
                          this.schemeUrl,
                          "1000.4.0." + (this.adEntity != null ? this.adEntity.getId() : null));
                  dismiss();
                  try {
                      // 上报点击
                      if (this.adEntity != null){
                          adEntity = this.adEntity;
                      }

                      // Code 4 reports a tap on the ad image.
                      LogReporter.instance.reportClick(1000,4, "0",adEntity.getId(),0);
                  } catch (Exception e) {
                  }
                  break;
              case R.id.btn_close:
                  dismiss();
                  try {
                      // 上报点击
                      if (this.adEntity != null){
                          adEntity = this.adEntity;
                      }

                      // Code 9 reports the close button; the other arguments match the image
                      // click.
                      LogReporter.instance.reportClick(1000,9, "0",adEntity.getId(),0);
                  } catch (Exception e) {
                  }
                  break;
              default:
                  break;
          }

  }
    public AdDialog(@NotNull Context context, @NotNull String img,@NotNull AdEntity adEntity, int theme) {
      super(context, theme);
      if (context == null) {
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
      }
      if (img == null) {
        Intrinsics.checkNotNullParameter(img, "img");
        throw null;
      }
      if (adEntity == null) {
        Intrinsics.checkNotNullParameter(adEntity, "adEntity");
        throw null;
      }
      this.context = context;
      this.imageUrl = img;
        this.schemeUrl = adEntity.getScheme_url();
        this.adEntity = adEntity;
    }
    @Nullable
    public final AdEntity getAdEntity() {
        return adEntity;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.layout_home_ad_dialog);
      // Neither back nor a touch outside closes it, so the two buttons are the only way out.
      setCancelable(false);
      setCanceledOnTouchOutside(false);
      ((ImageView) findViewById(ViewIds.btn_close)).setOnClickListener(this);
      ((ImageView) findViewById(ViewIds.btn_ad)).setOnClickListener(this);
      Context context = this.context;
      if (context == null) {
        Intrinsics.throwNpe();

        throw null;
      }
        // The image loads into the same view that acts as the ad button, and the listener sends
        // the impression report when the load succeeds.
        Glide.with(context).load(this.imageUrl).listener(new AdImageListener(this)).into((ImageView) findViewById(ViewIds.btn_ad));
      Window window = getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      // Clearing the decor padding, together with width -1 (MATCH_PARENT) below, lets the window
      // span the full screen width.
      window.getDecorView().setPadding(0, 0, 0, 0);
      window = getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      WindowManager.LayoutParams attribute = window.getAttributes();
      attribute.width = -1;
      window = getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      // The changed width takes effect only once it is written back with setAttributes.
      window.setAttributes(attribute);
    }
}
