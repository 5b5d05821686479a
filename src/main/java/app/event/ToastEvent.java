package app.event;

/**
 * Asks for a Toast with this text; post it on EventBus.instance.
 */
public final class ToastEvent {
    public final String msg;

    public ToastEvent(String msg) {
        this.msg = msg;
    }
}
