/*
 * Runs Robolectric tests for the SDK's Android parts. They cover CoreActivator activation and what
 * it registers, the task queue publishing to registered ad sessions, the Room task and event
 * stores on in-memory databases, and UriBuilder completing builds for canceled tasks. Registry and
 * activation state are shared across the process, so tests reset or remove what they add.
 */
package com.obleno

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.android.gms.tasks.Tasks
import com.obleno.core.analytics.internal.model.AWSPinpointTask
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.obfuscated.adsession.AdSession
import com.obleno.obfuscated.adsession.AdSessionStatePublisher
import com.obleno.obfuscated.database.AWSPinpointTaskDatabase
import com.obleno.obfuscated.db.MercuryDatabase
import com.obleno.obfuscated.registry.AdSessionRegistry
import com.obleno.obfuscated.sdk.ActivationState
import com.obleno.obfuscated.sdk.CoreActivator
import com.obleno.obfuscated.startup.EventStarter
import com.obleno.obfuscated.tasks.*
import com.obleno.obfuscated.uri.UriBuildRequest
import com.obleno.obfuscated.uri.UriBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an in-memory database that allows queries on the main thread, because the DAOs are
     * called directly on the test thread and Room otherwise throws.
     */
    private fun <T : RoomDatabase> db(c: Class<T>) = Room.inMemoryDatabaseBuilder(app, c).allowMainThreadQueries().build()

    @Test
    fun activatesOnceAndRefusesNoApplicationContext() {
        // A fresh state, so an activation by another test in this process cannot make this one
        // look active already.
        CoreActivator.state = ActivationState()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // A context whose application context is null drives activate into its rejection path.
        val bare = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context? = null
        }
        val e = assertThrows(IllegalArgumentException::class.java) { CoreActivator.activate(bare) }
        assertEquals("Application Context cannot be null", e.message)
        // A rejected activation must leave the SDK inactive and register no network callback.
        assertFalse(CoreActivator.isActive() || callbacks.isNotEmpty())
        // Two activations must still register only one network callback.
        CoreActivator.activate(app)
        CoreActivator.activate(app)
        assertTrue(CoreActivator.isActive())
        assertEquals(1, callbacks.size)
        assertTrue(File(app.cacheDir, "obleno").isDirectory)
        // Starting any activity makes EventStarter report the foreground, which shows that
        // activation registered it.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(EventStarter.getInstance().isForeground)
    }

    @Test
    fun queuePublishesToNamedSessionsAndOnlyChangedStates() {
        val log = mutableListOf<String>()
        val sessions = listOf("a", "b").map { id ->
            AdSession(id, object : AdSessionStatePublisher {
                override fun publishEvent(event: String, timestamp: Long) { log += "$id event $event $timestamp" }
                override fun publishState(state: String, timestamp: Long) { log += "$id state $timestamp" }
            })
        }
        sessions.forEach(AdSessionRegistry.getInstance()::add)
        // Stores the last JSON it consumed and hands it back.
        val source = object : BaseTask.JsonSource {
            var last: JSONObject? = null
            override fun consume(json: JSONObject?) { last = json }
            override fun getJson() = last
        }
        val state = """{"s":[1,{"x":2}]}"""
        val q = TaskQueue()
        q.enqueue(SessionEventTask(source, hashSetOf("a"), JSONObject("{}"), 1))
        // States 2 and 3 carry the same JSON. Only 2 is expected for each session, while 4 for b
        // still publishes after the EmptyResultTask in between.
        for (t in 2L..3L) q.enqueue(SessionStateTask(source, hashSetOf("a", "b"), JSONObject(state), t))
        q.enqueue(EmptyResultTask(source))
        q.enqueue(SessionStateTask(source, hashSetOf("b"), JSONObject(state), 4))
        // Up to ten rounds, each one running while a task is current. A round waits up to 5 s for
        // an empty job on the queue's executor, then idles the main looper so that work posted
        // there runs.
        repeat(10) {
            if (q.current != null) {
                q.executor.submit {}.get(5, TimeUnit.SECONDS)
                shadowOf(getMainLooper()).idle()
            }
        }
        // The sessions are removed from the process-wide registry so that later tests do not
        // publish to them.
        sessions.forEach(AdSessionRegistry.getInstance()::remove)
        q.executor.shutdown()
        assertEquals(listOf("a event {} 1", "a state 2", "b state 2", "b state 4"), log)
    }

    @Test
    fun pinpointTaskStore() {
        val db = db(AWSPinpointTaskDatabase::class.java)
        val dao = db.taskDao()
        dao.insert(AWSPinpointTask(0, "u", "p1"))
        // Two rows are inserted with id 0; the second has a null UUID. Looking up null is expected
        // to return no row.
        dao.insert(AWSPinpointTask(0, null, "p2"))
        val found = dao.findByUUID("u")
        assertEquals("p1", found.payload)
        assertNull(dao.findByUUID(null))
        dao.delete(found)
        assertEquals(listOf("p2"), dao.all.map { it.payload })
        db.close()
    }

    @Test
    fun mercuryEventStore() {
        val db = db(MercuryDatabase::class.java)
        val dao = db.eventDao()
        // Three inserts are expected to return three distinct row ids.
        assertEquals(3, dao.insert(MercuryEvent(0, "a", "t", byteArrayOf(1), null),
            MercuryEvent(0, "b", "t", null, byteArrayOf(2)), MercuryEvent(0, null, "t", null, null)).toSet().size)
        assertEquals(0, dao.delete(null))
        val all = dao.getAll()
        // Rows come back in insert order, so index 1 is event b, whose client fields are [2].
        assertArrayEquals(byteArrayOf(2), all[1].clientFields)
        // Of the three rows, two are expected to be deleted. The row left is the one whose UUID is
        // null.
        assertEquals(2, dao.deleteAll(all))
        assertEquals(listOf(null), dao.getAll().map { it.uuid })
        db.close()
    }

    @Test
    fun canceledTaskCompletesBuildCachedOnlyWhenBothFlagsAllow() {
        val built = mutableListOf<String>()
        val builder = UriBuilder { built += it }
        for ((allow, use) in listOf(true to true, true to false, false to true)) {
            // Each canceled task still completes its build. The space in the path becomes %20, and
            // each pair of flags is written into its own URI.
            builder.build(UriBuildRequest(builder, allow, "http://127.0.0.1/a b/$allow$use"), use, Tasks.forCanceled<Void>())
        }
        // Task listeners added without an executor run on the main thread, so they run only when
        // the looper is idled.
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("truetrue", "truefalse", "falsetrue").map { "http://127.0.0.1/a%20b/$it" }, built)
        // Only the true/true request is cached, keyed by the raw URI.
        assertEquals(mapOf("http://127.0.0.1/a b/truetrue" to built[0]), builder.cache)
    }
}
