/*
 * EventDispatchTask calls onEvent with the same args array it was built with.
 */
package unnamed;

/**
 * A receiver of EventBus events: getEventTypes() names the event types it is registered for, and
 * onEvent is called with the type and the arguments that were dispatched.
 */
public interface EventBusListener {

    int[] getEventTypes();

    void onEvent(int type, Object... args);

}
