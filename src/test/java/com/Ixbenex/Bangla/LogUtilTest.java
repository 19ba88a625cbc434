/*
 * Checks that LogUtil_st logs both messages and errors at debug level under a tag made of a fixed
 * prefix and the given name. An error's text must be the message, a colon, the exception and its
 * stack trace.
 */
package com.Ixbenex.Bangla;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
    @Test
    public void logsMessagesAndErrorsWithTheirStackTraceUnderThePrefix() {
        LogUtil_st.LogMessage("onKey", "typed");
        LogUtil_st.LogError("onDraw", "failed", new IllegalStateException("no keyboard"));

        ShadowLog.LogItem message = ShadowLog.getLogsForTag("pakplagetypelog_onKey").get(0);
        assertEquals(Log.DEBUG, message.type);
        assertEquals("typed", message.msg);
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("pakplagetypelog_onDraw").get(0);
        assertEquals(Log.DEBUG, error.type);
        assertTrue(error.msg, error.msg.startsWith("failed: java.lang.IllegalStateException: no keyboard\n"));
        // Finding this test's own frame proves that the whole stack trace is logged, not just the
        // exception's text.
        assertTrue(error.msg, error.msg.contains("at com.Ixbenex.Bangla.LogUtilTest."));
    }
}
