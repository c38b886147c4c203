/*
 * Robolectric tests for the rad event pipeline. Each test sets a RadConfig through ZCManager,
 * enables RadController to get the RadStorage DAO, inserts EventModel rows whose URLs point at a
 * MockWebServer, then advances the main looper so submission and cleanup run. The checks cover
 * batching per URL in event-time order, request headers, resending after failed responses,
 * age-based removal of events and sessions, and that disabling stops sending, drops the DAO and
 * deletes rad.db.
 */
package com.obleno.obfuscated.rad

import android.os.Looper.getMainLooper
import com.ad.core.AdSDK
import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.SessionModel
import com.obleno.core.zc.*
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class RadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Read once per test instance, so every event time in a test is measured from the same
     * instant.
     */
    private val now = System.currentTimeMillis()
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private val hour = 3_600_000L

    @Before fun setUp() { AdSDK.applicationContext = app }

    /**
     * Disabling first removes the storage and its database, as the second test shows, so the next
     * test starts with no DAO and the default config.
     */
    @After fun tearDown() {
        RadController.INSTANCE.setDisabled(true)
        ZCManager.zcConfig = ZCConfig()
        server.shutdown()
    }

    private fun enable(rad: RadConfig): com.obleno.obfuscated.dao.RadDao {
        ZCManager.zcConfig = ZCConfig(podcast = PodcastConfig(rad))
        RadController.INSTANCE.setDisabled(false)
        // Non-null only when AdSDK.applicationContext was set before enabling; the second test
        // shows it stays null otherwise.
        return RadStorage.INSTANCE.dao!!
    }

    private fun idle(seconds: Long) {
        // Advances the main looper's clock to fire timers due within the span, then waits, for at
        // most 10 seconds, for a no-op task on RadSubmitter's executor, then idles again for
        // anything posted meanwhile.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        RadSubmitter.EXECUTOR.submit(Callable { 0 }).get(10, SECONDS)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * The URL points at the mock server, and its path (/t, /a or /b) decides which request the
     * event is sent in.
     */
    private fun event(path: String, time: Long, body: String, locked: Boolean = false) =
        EventModel(server.url(path).toString(), "s", time, body).also { it.locked = locked }

    @Test fun enablingClampsConfig() {
        repeat(2) { server.enqueue(MockResponse()) }
        val dao = enable(RadConfig(5, 1.0, 5.0, emptyMap()))
        (0..10).forEach { dao.insert(event("/t", it.toLong(), "$it")) }
        dao.insert(event("/t", now - 2 * hour, "kept", locked = true))
        // No request goes out within the first 99 seconds; the first one comes at the 100-second
        // mark.
        idle(99)
        assertEquals(0, server.requestCount)
        idle(1)
        // The expected body is "[0,1,2,3,4,5,6,7,8,9]": the first request carries ten of the
        // eleven unlocked events, in time order, and leaves out event 10.
        assertEquals((0..9).joinToString(",", "[", "]"), server.takeRequest().body.readUtf8())
        idle(86_400)
        // After a simulated day only the locked event, two hours old, is left.
        assertEquals(listOf("kept"), dao.allEvents.map { it.body })
    }

    @Test fun enablingWithoutContextSetsNothingUpAndDisablingTearsDown() {
        AdSDK.applicationContext = null
        // Without a context the flag still turns off, but no storage or DAO is made.
        RadController.INSTANCE.setDisabled(false)
        assertFalse(RadController.INSTANCE.getDisabled())
        assertNull(RadStorage.INSTANCE.dao)
        RadController.INSTANCE.setDisabled(true)
        AdSDK.applicationContext = app
        enable(RadConfig()).insert(event("/t", now, "1"))
        // Disabling right after an insert must keep that event from being sent and must delete the
        // database file.
        RadController.INSTANCE.setDisabled(true)
        idle(86_400)
        assertEquals(0, server.requestCount)
        assertNull(RadStorage.INSTANCE.dao)
        assertFalse(app.getDatabasePath("rad.db").exists())
    }

    @Test fun submitsInTimeOrderWithHeadersAndRetriesFailures() {
        // Both first attempts get 500, so all four events stay stored until the second round gets
        // the two 200s.
        listOf(500, 500, 200, 200).forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        val dao = enable(RadConfig(requestHeaderFields = mapOf("X-Rad" to "k")))
        listOf(3L to "/a", 1L to "/a", 5L to "/b", 2L to "/a").forEach { (t, p) -> dao.insert(event(p, t, "$t")) }
        idle(3600)
        // The first hour brings one request per path, both answered with 500.
        repeat(2) { server.takeRequest() }
        assertEquals(4, dao.allEvents.size)
        idle(3600)
        // Keyed by path because the test does not fix which of the two batches is sent first.
        val sent = List(2) { server.takeRequest() }.associate { it.path to it }
        // Inserted as 3, 1, 2 but sent sorted by event time.
        assertEquals("[1,2,3]", sent["/a"]!!.body.readUtf8())
        assertEquals("[5]", sent["/b"]!!.body.readUtf8())
        assertEquals("k", sent["/b"]!!.getHeader("X-Rad"))
        assertTrue(dao.allEvents.isEmpty())
    }

    @Test fun cleanupRemovesOldEventsAndSessions() {
        val dao = enable(RadConfig())
        // One row 200 hours old and one 1 hour old, each paired with a session of the same time.
        listOf(now - 200 * hour, now - hour).forEach {
            dao.insert(event("/t", it, "$it", locked = true))
            dao.insert(SessionModel("$it", it))
        }
        idle(86_400)
        // After a day only the hour-old event and the hour-old session remain.
        assertEquals(listOf(now - hour), dao.allEvents.map { it.eventTime })
        assertEquals(listOf(now - hour), dao.allSessions.map { it.time })
    }
}
