package worker.coroutine

import androidx.work.CoroutineWorker
import androidx.work.await

internal suspend fun CoroutineWorker.startWorkContinuation() {
    // Any failure from doWork completes the future exceptionally instead of escaping.
    try {
        startWork().await()
    } catch (throwable: Throwable) {
        // startWork has already set it on the future.
    }
}
