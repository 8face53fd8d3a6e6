/*
 * Checks that each activation-step log publishes one DEBUG record with its message, the
 * "Developer" audience and an ordered map of logName, CompName and TimeMillis. The record's source
 * must be the calling test, not the logging classes between them. A shared capture helper points a
 * logger at the published list. Other tests cover a logger left at INFO, a plain java.util.logging
 * logger and AcsLogger skipping registered relay classes.
 */
package alma.AcsContainerLog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alma.acs.logging.AcsLogLevel;
import alma.acs.logging.AcsLogRecord;
import alma.acs.logging.AcsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class ContainerLogTest {
    /**
     * JUnit 5 makes a new test instance per test method, so each test starts with an empty list.
     */
    private final List<LogRecord> published = new ArrayList<>();

    private <L extends Logger> L capture(L logger, Level level) {
        logger.setLevel(level);
        // Keeps records away from the root logger's console handler, so only this list sees them.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                published.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    private AcsLogger acsLogger() {
        return capture(new AcsLogger("CONTROL/Mount"), AcsLogLevel.DEBUG);
    }

    private static List<Map.Entry<?, ?>> fields(LogRecord record) {
        // Copying the entries into a list makes the assertion check their order as well as their
        // contents.
        return new ArrayList<>(((Map<?, ?>) record.getParameters()[0]).entrySet());
    }

    private AcsLogRecord assertPublished(String message, String logName) {
        assertEquals(1, published.size());
        AcsLogRecord record = (AcsLogRecord) published.get(0);
        assertEquals(AcsLogLevel.DEBUG, record.getLevel());
        assertEquals(message, record.getMessage());
        assertEquals("CONTROL/Mount", record.getLoggerName());
        assertEquals("Developer", record.getAudience());
        assertEquals(List.of(Map.entry("logName", logName), Map.entry("CompName", "MOUNT1"),
                Map.entry("TimeMillis", 42L)), fields(record));
        // AcsLogger skips java.util.logging, itself and registered classes, so the caller found is
        // this test class rather than the log class in between.
        assertEquals(getClass().getName(), record.getSourceClassName());
        return record;
    }

    @Test
    void loadingOk() {
        LOG_CompAct_Loading_OK.log(acsLogger(), "MOUNT1", 42L);
        assertPublished("Successfully loaded component code.", "LOG_CompAct_Loading_OK");
    }

    @Test
    void instanceOk() {
        LOG_CompAct_Instance_OK.log(acsLogger(), "MOUNT1", 42L);
        assertPublished("Successfully instantiated component.", "LOG_CompAct_Instance_OK");
    }

    @Test
    void initOk() {
        LOG_CompAct_Init_OK.log(acsLogger(), "MOUNT1", 42L);
        assertPublished("Successfully initialized component.", "LOG_CompAct_Init_OK");
    }

    @Test
    void corbaOk() {
        LOG_CompAct_Corba_OK.log(acsLogger(), "MOUNT1", 42L);
        assertPublished("Successfully activated component with Corba.", "LOG_CompAct_Corba_OK");
    }

    @Test
    void arrayAndAntennaWithRepeatedSetter() {
        // The second setCompName must replace "OTHER" in place, leaving three fields in their
        // original order, and setAntenna must override the constructor's "DV01".
        LOG_CompAct_Corba_OK log = new LOG_CompAct_Corba_OK(acsLogger(), "Array001", "DV01");
        log.setCompName("OTHER");
        log.setTimeMillis(42L);
        log.setCompName("MOUNT1");
        log.setAntenna("DV02");
        assertEquals("Array001", log.getArray());
        assertEquals("DV02", log.getAntenna());
        log.log();
        AcsLogRecord record = assertPublished("Successfully activated component with Corba.", "LOG_CompAct_Corba_OK");
        assertEquals("Array001", record.getArray());
        assertEquals("DV02", record.getAntenna());
    }

    @Test
    void loggerAtInfoPublishesNothing() {
        // DEBUG is 600 and INFO is 800, so both the static and the instance form are filtered out
        // before any handler runs.
        LOG_CompAct_Init_OK.log(capture(new AcsLogger("CONTROL/Mount"), Level.INFO), "MOUNT1", 42L);
        new LOG_CompAct_Init_OK(capture(new AcsLogger("CONTROL/Mount"), Level.INFO)).log();
        assertTrue(published.isEmpty());
    }

    @Test
    void plainLoggerStillPublishes() {
        // A plain Logger still gets the same message and fields, since the field map travels as
        // the record's first parameter.
        LOG_CompAct_Instance_OK.log(capture(Logger.getAnonymousLogger(), AcsLogLevel.DEBUG), "MOUNT1", 42L);
        assertEquals(1, published.size());
        assertEquals("Successfully instantiated component.", published.get(0).getMessage());
        assertEquals(List.of(Map.entry("logName", "LOG_CompAct_Instance_OK"), Map.entry("CompName", "MOUNT1"),
                Map.entry("TimeMillis", 42L)), fields(published.get(0)));
    }

    static class Relay {
        static void send(Logger logger) {
            logger.log(new LogRecord(Level.INFO, "relayed"));
        }
    }

    @Test
    void callerInferenceSkipsRegisteredClass() {
        AcsLogger logger = acsLogger();
        // Relay is not yet registered, so it is the first frame outside the logging classes and
        // becomes the source.
        Relay.send(logger);
        assertEquals(Relay.class.getName(), published.get(0).getSourceClassName());
        // Once registered, Relay is skipped too, and the source moves up to this test method.
        logger.addLoggerClass(Relay.class);
        Relay.send(logger);
        assertEquals(getClass().getName(), published.get(1).getSourceClassName());
        assertEquals("callerInferenceSkipsRegisteredClass", published.get(1).getSourceMethodName());
    }
}
