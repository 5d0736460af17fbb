/*
 * Captures a listener, a type and an argument array, so that one onEvent call can run later on
 * another thread; the array is passed on as is, not copied.
 */
package unnamed;

/**
 * Delivers one EventBus event to one listener (posted to the main thread).
 */
class EventDispatchTask implements Runnable {
    private final EventBusListener listener;
    private final int type;
    private final Object[] args;

    EventDispatchTask(EventBusListener listener, int type, Object[] args) {
        this.listener = listener;
        this.type = type;
        this.args = args;
    }

    @Override
    public void run() {
        listener.onEvent(type, args);
    }
}
