/*
 * Checks what LogReporter sends to the local test server. Each report call becomes log entries
 * inside groups, and the test finds entries by their event_type code and compares their fields.
 * setUp starts the server and clears its stored groups, so only logs from this test are searched.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
    private LocalServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Without clearing, groups left from earlier reports would be searched too, and get(0)
        // could pick one of them.
        server.logGroups.clear();
    }

    /**
     * Gathers the logs with the given event_type from all received groups, and fails the test if
     * any group arrived under a topic other than debug.
     */
    private List<JsonObject> logs(String eventType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : server.logGroups) {
            assertEquals("debug", group.get("__topic__").getAsString());
            for (JsonElement log : group.getAsJsonArray("__logs__")) {
                if (log.getAsJsonObject().get("event_type").getAsString().equals(eventType)) {
                    found.add(log.getAsJsonObject());
                }
            }
        }
        return found;
    }

    @Test
    public void reportsArriveWithTheFieldsBuildLogSets() {
        LogReporter.instance.reportLaunch();
        LogReporter.instance.reportPage(1002, 1, 12, 0);
        LogReporter.instance.reportScm("1000.3.5.7", 2);
        LogReporter.instance.reportScm("1000.3", 1);
        // Reports go out away from the test thread, so the test waits until at least three groups
        // have arrived before reading them.
        TestServer.idleUntil(() -> server.logGroups.size() >= 3);

        JsonObject launch = logs("1").get(0);
        assertEquals("0.0.0.0", launch.get("p_id").getAsString());
        assertEquals("com.idr.danagampang.cockles", launch.get("channel").getAsString());
        assertEquals("1.1.2", launch.get("app_version").getAsString());
        assertEquals("android", launch.get("os_type").getAsString());
        assertEquals("0", launch.get("user_id").getAsString());
        assertTrue(launch.get("created_time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        JsonObject page = logs("2").get(0);
        assertEquals("1002", page.get("pager").getAsString());
        assertEquals("12", page.get("item_id").getAsString());
        // reportPage(1002, 1, 12, 0) yields p_id 1002.1.0.12: the first, second, fourth and third
        // arguments joined by dots, with the third also sent as item_id.
        assertEquals("1002.1.0.12", page.get("p_id").getAsString());

        // Only the scm with four parts is sent.
        List<JsonObject> scm = logs("4");
        assertEquals(1, scm.size());
        assertEquals("5", scm.get(0).get("service_id").getAsString());
        // From scm 1000.3.5.7 the third part, 5, becomes service_id, and p_id keeps parts one, two
        // and four with the second argument, 2, put in third place, giving 1000.3.2.7.
        assertEquals("1000.3.2.7", scm.get(0).get("p_id").getAsString());
    }
}
