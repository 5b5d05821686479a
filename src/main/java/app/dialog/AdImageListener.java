/*
 * Glide request listener for the ad image. On a successful load it reports an impression for the
 * owning dialog's ad, tagged "1000.4.0." plus the entity id; a failed load reports nothing. Both
 * callbacks return false, so Glide keeps its default handling of the target.
 */
package app.dialog;

import app.analytics.LogReporter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class AdImageListener implements RequestListener {
  public final AdDialog owner;

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    if (model == null) {
      Intrinsics.checkNotNullParameter(model, "model");
      throw null;
    }
    if (target == null) {
      Intrinsics.checkNotNullParameter(target, "target");
      throw null;
    }
    // Returning false lets Glide carry on with its normal failure handling.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    if (resource == null) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      throw null;
    }
    if (model == null) {
      Intrinsics.checkNotNullParameter(model, "model");
      throw null;
    }
    if (target == null) {
      Intrinsics.checkNotNullParameter(target, "target");
      throw null;
    }
    if (dataSource == null) {
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      throw null;
    }
    // No impression is sent when the dialog has no entity.
    if (owner.getAdEntity() != null) {
        LogReporter.instance.reportScm(  "1000.4.0." +
                (owner.getAdEntity() != null ? owner.getAdEntity().getId() : null),0);
    }
    // Returning false lets Glide set the loaded image on the target view.
    return false;
  }
  public AdImageListener(AdDialog owner) {
    this.owner = owner;
  }
}
