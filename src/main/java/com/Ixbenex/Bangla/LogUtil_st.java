/*
 * Writes debug-level log lines whose tag is a fixed prefix plus the caller-supplied method name;
 * LogError appends the exception's full stack trace, captured as text through a StringWriter.
 */
package com.Ixbenex.Bangla;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil_st {
    private final static String Tag="pakplagetypelog_";
    public static void LogError(String methodName, String errorMessage, Exception ex)
    {
        // A null ex throws NullPointerException inside getStackTrace.
        Log.d(Tag+methodName,errorMessage + ": " + getStackTrace(ex));
    }
    public static void LogMessage(String methodName, String message) {
        Log.d(Tag+methodName,message);
    }
    private static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
