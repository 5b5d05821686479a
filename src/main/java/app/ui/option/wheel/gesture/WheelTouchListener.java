/*
 * Empty marker type for the wheel's item selection listener.
 */
package app.ui.option.wheel.gesture;

public interface WheelTouchListener {

}
