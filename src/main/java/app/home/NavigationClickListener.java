package app.home;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation icon on the product detail page: leaves the page.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public NavigationClickListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }
}
