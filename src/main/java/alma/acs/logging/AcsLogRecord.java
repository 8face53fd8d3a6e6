package alma.acs.logging;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Log record that carries a log's name-value fields, its audience, array and antenna.
 */
public class AcsLogRecord extends LogRecord {
    private static final long serialVersionUID = 1L;

    private String audience;
    private String array;
    private String antenna;

    /**
     * Create a record whose one parameter is the given name-value map itself, so fields put into
     * the map later are part of the record.
     */
    public AcsLogRecord(Level level, String message, Map<String, Object> nameValue, String loggerName) {
        super(level, message);
        setLoggerName(loggerName);
        setParameters(new Object[] { nameValue });
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getAudience() {
        return audience;
    }

    public void setArray(String array) {
        this.array = array;
    }

    public String getArray() {
        return array;
    }

    public void setAntenna(String antenna) {
        this.antenna = antenna;
    }

    public String getAntenna() {
        return antenna;
    }
}
