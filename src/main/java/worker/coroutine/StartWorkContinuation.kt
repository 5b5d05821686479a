package worker.coroutine

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.startWorkContinuation() {
    // Any failure from doWork completes the future exceptionally instead of escaping.
    try {
        val result = doWork()
        future.set(result)
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
