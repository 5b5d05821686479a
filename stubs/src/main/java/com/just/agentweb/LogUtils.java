/*
 * Stand-in for AgentWeb's LogUtils (AgentWeb 4.0 is not served): the debug switch AgentWebConfig
 * turns on.
 */
package com.just.agentweb;

public final class LogUtils {
    static boolean debug;

    private LogUtils() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
