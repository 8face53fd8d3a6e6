package alma.AcsContainerLog;

import alma.acs.logging.AcsLogLevel;
import alma.acs.logging.AcsLogRecord;
import alma.acs.logging.AcsLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Class to log log message with name "LOG_CompAct_Instance_OK".
 * 
 *       Successfully instantiated component.
 * 
 */
public class LOG_CompAct_Instance_OK {
    /**
     * Default log level
     */
    public static final AcsLogLevel level = AcsLogLevel.DEBUG;

    private final Logger logger;
    private final Map<String, Object> nameValue;
    private final AcsLogRecord lr;

    /**
     * Create a new log object with the default log level and given logger.
     */
    public LOG_CompAct_Instance_OK(Logger logger) {
        this.logger = logger;
        if (logger instanceof AcsLogger) {
            ((AcsLogger) logger).addLoggerClass(this.getClass());
        }
        // Insertion order is kept, so logName always comes first, then fields in the order their
        // setters first run.
        nameValue = new LinkedHashMap<String, Object>();
        nameValue.put("logName", "LOG_CompAct_Instance_OK");
        // A null logger fails here with a NullPointerException, because the instanceof check above
        // just skips null.
        lr = new AcsLogRecord(level, "Successfully instantiated component.", nameValue, logger.getName());
        lr.setAudience("Developer");
    }

    /*
     * Create a new log object with the default log level and given logger,
     * setting the array and antenna fields.
     */
    public LOG_CompAct_Instance_OK(Logger logger, String array, String antenna) {
        // Array and antenna can only be set after this call builds the record.
        this(logger);
        lr.setArray(array);
        lr.setAntenna(antenna);
    }

    /**
     * Create and send a 'ACS Container Log' named LOG_CompAct_Instance_OK with level
     * LOG_CompAct_Instance_OK.level
     * 
     * @param logger
     *            logger to be used for publishing
     * @param CompName
     *            value of the CompName field
     * @param TimeMillis
     *            value of the TimeMillis field
     */
    public static void log(Logger logger, String CompName, long TimeMillis) {
        // Skip building the record when DEBUG is filtered out. Both this gate and the record read
        // the same level constant, so changing it moves both.
        if (logger.isLoggable(level)) {
            LOG_CompAct_Instance_OK log = new LOG_CompAct_Instance_OK(logger);
            log.setCompName(CompName);
            log.setTimeMillis(TimeMillis);
            log.log();
        }
    }

    /**
     * Set the ARRAY field of this log object.
     * 
     */
    public void setArray(String value) {
        lr.setArray(value);
    }

    /**
     * Set the ANTENNA field of this log object.
     * 
     */
    public void setAntenna(String value) {
        lr.setAntenna(value);
    }

    /**
     * Get the ARRAY field of this log object.
     * 
     */
    public String getArray() {
        return lr.getArray();
    }

    /**
     * Get the ANTENNA field of this log object.
     * 
     */
    public String getAntenna() {
        return lr.getAntenna();
    }

    /**
     * Send this log.
     * 
     */
    public void log() {
        logger.log(lr);
    }

    /**
     * Set the CompName field of this log object.
     * 
     */
    public void setCompName(String _CompName) {
        // A repeated put under this key replaces the value but keeps its position.
        nameValue.put("CompName", _CompName);
    }

    /**
     * Set the TimeMillis field of this log object.
     * 
     */
    public void setTimeMillis(Long _TimeMillis) {
        // Boxed, so null can be stored; the static log call autoboxes its long.
        nameValue.put("TimeMillis", _TimeMillis);
    }

}
