package genos.ui.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the app's list row holders: the list adapter's holder, which finds the row's views by id.
 */
public class BaseHolder extends BaseViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
