package htcx.hds.com.htcxapplication.utils.evenbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers and unregisters subscribers on EventBus's default bus. Both leave a subscriber that is
 * already in the wanted state as it is, since EventBus throws on a second register.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
