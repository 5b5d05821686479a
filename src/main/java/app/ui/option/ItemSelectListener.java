/*
 * Wheel listener that holds its owning popup, so selection code can reach that popup's items.
 */
package app.ui.option;

import app.ui.option.wheel.gesture.WheelTouchListener;

public class ItemSelectListener implements WheelTouchListener {
    public final OptionPopup popup;

    public ItemSelectListener(OptionPopup optionPopup) {
        this.popup = optionPopup;
    }
}
