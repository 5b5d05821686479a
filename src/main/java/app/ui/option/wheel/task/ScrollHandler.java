package app.ui.option.wheel.task;

import android.os.Handler;
import android.os.Message;

import com.js.uangcash.widget.wheelview.view.WheelView;

public final class ScrollHandler extends Handler {

  public final WheelView wheelView;

  public ScrollHandler(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      // redraw while scrolling
      case 1000:
        wheelView.invalidate();
        break;
      // fling ended, snap to the nearest item
      case 2000:
        wheelView.smoothScroll(WheelView.ScrollAction.FLING);
        break;
      // scrolling settled on an item
      case 3000:
        wheelView.onItemSelected();
    }
  }
}
