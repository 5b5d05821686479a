/*
 * Runnable that reads the wheel's current index and stores the matching popup item as
 * selectedItem. The wheel's selected listener must be an ItemSelectListener, and the index must
 * lie inside the popup's items.
 */
package app.ui.option.wheel.action;

import com.js.uangcash.widget.wheelview.view.WheelView;

import app.ui.option.ItemSelectListener;
import app.ui.option.OptionPopup;
import app.ui.option.wheel.gesture.WheelTouchListener;

public class SelectItemRunnable implements Runnable {
    public final WheelView wheelView;
    public void run() {
        WheelTouchListener listener = WheelView.getSelectedListener(wheelView);
        int currentItem = wheelView.getCurrentItem();
        OptionPopup popup = ((ItemSelectListener) listener).popup;
        OptionPopup.setSelectedItem(popup, (String) OptionPopup.getItems(popup).get(currentItem));
    }

    public SelectItemRunnable(WheelView view) {
        this.wheelView = view;
    }
}
