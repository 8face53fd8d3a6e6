package alma.acs.logging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Logger that names the real caller as a record's source, skipping the classes registered as
 * part of the logging path.
 */
public class AcsLogger extends Logger {
    private final Set<String> loggerClassNames = ConcurrentHashMap.newKeySet();

    public AcsLogger(String name) {
        super(name, null);
    }

    /**
     * Register a class whose methods only pass logs on, so it is never named as their source.
     */
    public void addLoggerClass(Class<?> loggerClass) {
        loggerClassNames.add(loggerClass.getName());
    }

    /**
     * Set the record's source class and method to the first caller outside java.util.logging,
     * this class and the registered classes, then log it. Records below the level are dropped
     * before the stack is walked.
     */
    @Override
    public void log(LogRecord record) {
        if (!isLoggable(record.getLevel())) {
            return;
        }
        StackWalker.getInstance()
                .walk(frames -> frames.filter(frame -> !isLoggerClass(frame.getClassName())).findFirst())
                .ifPresent(frame -> {
                    record.setSourceClassName(frame.getClassName());
                    record.setSourceMethodName(frame.getMethodName());
                });
        super.log(record);
    }

    private boolean isLoggerClass(String className) {
        return className.startsWith("java.util.logging.") || className.equals(AcsLogger.class.getName())
                || loggerClassNames.contains(className);
    }
}
