/*
 * Checks the unique periodic work that the app's start puts in WorkManager: its interval and
 * constraints. It also checks that running AppTaskCoroutine again, with 0 as its last argument,
 * leaves the same work in place. Each test polls WorkManager first, because the work appears only
 * after the Application has started.
 */
package com.client.podlp

import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppTaskCoroutine
import unnamed.MathFunction
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val workName = MathFunction.decode(-1442583487847595990L)

    /** The unique work of that name, once the start-up task has enqueued it. */
    private fun awaitAutoDownloadWork(): List<WorkInfo> {
        // Polls every 50 ms for up to ten seconds. On timeout it returns the empty list, so the
        // caller's size assertion is what fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(workName).get()
            if (infos.isNotEmpty() || System.currentTimeMillis() > deadline) return infos
            Thread.sleep(50)
        }
    }

    @Test
    fun startEnqueuesThePeriodicAutoDownload() {
        val infos = awaitAutoDownloadWork()
        assertEquals(1, infos.size)
        val work = infos.single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Six hours is 21,600,000 ms, the repeat interval the work must have.
        assertEquals(TimeUnit.HOURS.toMillis(6), work.periodicityInfo?.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        assertEquals(true, work.constraints.requiresBatteryNotLow())
    }

    @Test
    fun aSecondStartKeepsTheEnqueuedWork() {
        val first = awaitAutoDownloadWork().single()
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            // The unchecked cast lets the task run as a coroutine body, and join waits for it
            // before the work is read again.
            launch(block = AppTaskCoroutine(app, null, 0) as suspend CoroutineScope.() -> Unit).join()
        }
        val after = WorkManager.getInstance(app).getWorkInfosForUniqueWork(workName).get()
        // A single entry with the same id means the second run neither replaced nor added work.
        assertEquals(listOf(first.id), after.map { it.id })
    }
}
