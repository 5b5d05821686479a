package com.just.agentweb.download;

/**
 * Stand-in for AgentWeb's download module (not served): DownloadingService, the handle of a running
 * download that DownloadListenerAdapter.onBindService/onUnbindService receive.
 */
public interface DownloadingService {
}
