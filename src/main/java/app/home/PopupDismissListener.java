/*
 * Sets the ProductDetailFragment window alpha back to 1.0, fully opaque, whenever the popup this
 * is attached to is dismissed.
 */
package app.home;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ProductDetailFragment fragment;

    @Override
    public final void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
    }

    public PopupDismissListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }
}
