/*
 * Contract for wheel entries that supply their own display text.
 */
package app.ui.option.wheel.item;

public interface WheelItem {

  String getText();

}
