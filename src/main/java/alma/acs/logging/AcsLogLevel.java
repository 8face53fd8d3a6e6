package alma.acs.logging;

import java.util.logging.Level;

/**
 * Log levels of the container logs, beside those of java.util.logging.
 */
public class AcsLogLevel extends Level {
    private static final long serialVersionUID = 1L;

    /**
     * Debug messages; below INFO, so a logger left at INFO skips them.
     */
    public static final AcsLogLevel DEBUG = new AcsLogLevel("DEBUG", 600);

    protected AcsLogLevel(String name, int value) {
        super(name, value);
    }
}
