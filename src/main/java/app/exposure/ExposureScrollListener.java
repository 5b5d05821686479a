/*
 * Forwards every scroll callback to ExposureHelper.trackExposure, ignoring the scroll distances.
 */
package app.exposure;

import androidx.recyclerview.widget.RecyclerView;

public final class ExposureScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ExposureHelper.trackExposure(recyclerView);
    }
}
