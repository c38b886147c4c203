/*
 * Runs Robolectric tests of MusicService's browse tree. connect sets the API base property, builds
 * the service, maps its media-browser binder to the component, and connects a browser. children
 * subscribes to one node, waits for its items, unsubscribes, and renders each item as
 * title|subtitle|flags. The tests cover the tree from the local web API, a MockWebServer with
 * custom on-demand data, an unreachable API, the session's thumbs-up custom action, and the M3U
 * fetch.
 */
package com.elvoria.gruvr.v11.auto

import android.content.ComponentName
import android.content.Intent
import android.media.session.ISessionCallback
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import com.elvoria.gruvr.v11.auto.api.ApiHelper
import com.elvoria.gruvr.v11.auto.api.ApiService
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import webapi.WebApiServer

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base = WebApiServer.start()
    private lateinit var service: MusicService
    private lateinit var browser: MediaBrowserCompat

    /**
     * Polls the main looper for up to 10,000 ms. The final assertTrue turns a timeout into a test
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }

    private fun connect(apiBase: String = base) {
        // The property is set before the service is built, so each test chooses its own API base.
        System.setProperty("gruvr.apiBase", apiBase)
        service = Robolectric.buildService(MusicService::class.java).create().get()
        val name = ComponentName(app, MusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            name, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        browser = MediaBrowserCompat(app, name, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        idleUntil { browser.isConnected }
    }

    private fun children(id: String): List<String> {
        var got: List<MediaItem>? = null
        browser.subscribe(id, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaItem>) { got = children }
        })
        idleUntil { got != null }
        browser.unsubscribe(id)
        // Flag 1 is MediaItem.FLAG_BROWSABLE and 2 is FLAG_PLAYABLE; 0 means the item is neither.
        return got!!.map { "${it.description.title}|${it.description.subtitle}|${it.flags}" }
    }

    @Test
    fun browsesTheTreeLoadedFromTheApi() {
        connect()
        assertEquals(listOf("On Demand|null|1", "Now Playing|null|1"), children("/"))
        assertEquals(listOf("Morning Show|Ann Host|1", "Live|Around the clock|2"), children("//__ONDEMAND__"))
        assertEquals(listOf("Episode 1|Morning Show|2"), children("//__ONDEMAND__/42"))
        assertEquals(listOf("Bohemian Rhapsody|Queen - A NIGHT AT THE OPERA|2"), children("//__NOWPLAYING__"))

        // update adds children under a new path, 43. The item built from bare metadata is expected
        // to come back as neither browsable nor playable.
        service.browseTree.update("//__ONDEMAND__/43", MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "x")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "New").build())
        assertEquals(listOf("New|null|0"), children("//__ONDEMAND__/43"))
    }

    @Test
    fun itemsStayUnderTheirStreamWhateverTheirGuidsAndEmptyListsKeepTheTree() {
        val api = MockWebServer()
        api.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The on-demand streams are this test's own; the rest comes from the web API stand-in.
                return MockResponse().setBody(if (request.path.contains("on-demand")) ON_DEMAND
                    else URL(base + request.path.drop(1)).readText())
            }
        }
        connect(api.url("/").toString())
        assertEquals(listOf("Twelve|Sub 12|1", "Empty|Nothing yet|1"), children("//__ONDEMAND__"))
        // Each item sits under stream 12 with the stream's name as its subtitle. That includes the
        // item whose authors list is empty.
        assertEquals(listOf("One|Twelve|2", "Two|Twelve|2", "Three|Twelve|2"), children("//__ONDEMAND__/12"))
        // A stream with no items gives an empty list rather than making the wait time out.
        assertEquals(emptyList<String>(), children("//__ONDEMAND__/13"))
        assertEquals(listOf("Bohemian Rhapsody|Queen - A NIGHT AT THE OPERA|2"), children("//__NOWPLAYING__"))
        api.shutdown()
    }

    @Test
    fun failingApiGivesNoChildren() {
        // With nothing answering at this address, the root is expected to load with no children
        // instead of hanging.
        connect("http://127.0.0.1:1/")
        assertEquals(emptyList<String>(), children("/"))
    }

    @Test
    fun sessionOffersThumbsUpAndLogsIt() {
        connect()
        // A controller built from the browser's session token reads the state the session
        // publishes, which should hold exactly one custom action.
        val state = MediaControllerCompat(app, browser.sessionToken).playbackState
        assertEquals("THUMBS_UP", state.customActions.single().action)
        // The framework session's callback binder, as the system calls it for a controller.
        ReflectionHelpers.getField<ISessionCallback>(service.mediaSession.mediaSession, "mCbStub")
            .onCustomAction(app.packageName, 0, 0, "THUMBS_UP", null)
        // Idling runs the callback posted to the main looper before the ACTION log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("THUMBS_UP", ShadowLog.getLogsForTag("ACTION").single().msg)
    }

    @Test
    fun getM3uReturnsTheBodyText() = runBlocking {
        // The expected M3U is the header line followed by the live.mp3 address on the same base.
        assertEquals("#EXTM3U\n${base}live.mp3\n", ApiHelper(ApiService.create()).getM3u(base + "live.m3u"))
    }

    private companion object {
        // Stream "12" holds items whose guids occur in its id (the first with no authors); "13" has none.
        const val ON_DEMAND = """{"streams": [
          {"icon": "", "id": "12", "menu_name": "Twelve", "menu_subtitle": "Sub 12", "items": [
            {"authors": [], "guid": "1", "title": "One"}, {"guid": "2", "title": "Two"}, {"guid": "3", "title": "Three"}]},
          {"icon": "", "id": "13", "menu_name": "Empty", "menu_subtitle": "Nothing yet", "items": []}]}"""
    }
}
