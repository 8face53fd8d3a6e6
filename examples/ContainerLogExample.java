/*
 * Writes a log line for each activation step of every component named on the command line, then
 * prints each record's level, source, message, fields, audience, array and antenna. For each name
 * it logs four steps with the static one-call form. It then logs the last step again with an
 * instance that also carries an array and an antenna.
 */
import alma.AcsContainerLog.LOG_CompAct_Corba_OK;
import alma.AcsContainerLog.LOG_CompAct_Init_OK;
import alma.AcsContainerLog.LOG_CompAct_Instance_OK;
import alma.AcsContainerLog.LOG_CompAct_Loading_OK;
import alma.acs.logging.AcsLogLevel;
import alma.acs.logging.AcsLogRecord;
import alma.acs.logging.AcsLogger;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Logs the activation steps of each component named on the command line and prints every record.
 *
 * Run: mvn -q -B compile && java -cp target/classes examples/ContainerLogExample.java NAME...
 */
public class ContainerLogExample {
    public static void main(String[] args) {
        AcsLogger logger = new AcsLogger("ContainerLogExample");
        // The container logs are published at DEBUG (600), below the default INFO (800), so
        // without this level every record would be dropped.
        logger.setLevel(AcsLogLevel.DEBUG);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // The cast and parameter 0 rely on the records being AcsLogRecords, whose only
                // parameter is their name-value map.
                AcsLogRecord lr = (AcsLogRecord) record;
                System.out.printf("%s %s %s.%s: %s %s audience=%s array=%s antenna=%s%n", lr.getLevel(),
                        lr.getLoggerName(), lr.getSourceClassName(), lr.getSourceMethodName(), lr.getMessage(),
                        lr.getParameters()[0], lr.getAudience(), lr.getArray(), lr.getAntenna());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        for (String name : args) {
            LOG_CompAct_Loading_OK.log(logger, name, System.currentTimeMillis());
            LOG_CompAct_Instance_OK.log(logger, name, System.currentTimeMillis());
            LOG_CompAct_Init_OK.log(logger, name, System.currentTimeMillis());
            LOG_CompAct_Corba_OK.log(logger, name, System.currentTimeMillis());

            // The instance form takes array and antenna in its constructor and the remaining
            // fields through setters before log() sends it.
            LOG_CompAct_Corba_OK corba = new LOG_CompAct_Corba_OK(logger, "Array001", "DV01");
            corba.setCompName(name);
            corba.setTimeMillis(System.currentTimeMillis());
            corba.log();
        }
    }
}
