/*
 * Contract the wheel uses to count items and get each display value.
 */
package app.ui.option.wheel.adapter;

public interface WheelAdapter<T> {

    int getItemCount();

    Object formatItem(int index);

}
