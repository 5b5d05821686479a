package app.ui.option.wheel.adapter;

public interface WheelAdapter<T> {

}
