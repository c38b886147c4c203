/*
 * Builds the launcher activity through its full lifecycle, then idles the main looper so posted
 * work runs before the layout is drawn into a bitmap and written out. It then points the app at
 * the local web API, binds the music service's browser binder in process, and connects a media
 * browser. From the root it walks every browsable node depth first, waiting on the main looper for
 * each answer.
 */
package com.elvoria.gruvr.v11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.elvoria.gruvr.v11.auto.MusicService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import webapi.WebApiServer;

/**
 * Starts the app as Android would, here on Robolectric, and prints what a user sees: the launcher
 * activity's screen (saved as target/gruvr-screen.png) and view tree, then the Android Auto browse
 * tree served from the local web API stand-in. Not a test: it asserts nothing (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup drives create, start, postCreate, resume and visible, so the decor view has been
        // laid out and has a real size.
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the laid-out size of the root. A zero width or height would make
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in native graphics mode.
        root.draw(new Canvas(screen));
        // A relative path resolves against the working directory, so the target directory must
        // already exist or the stream cannot be opened.
        File png = new File("target/gruvr-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath() + "\nView tree:");
        printView(root, "  ");

        // WebApiServer.start returns the base address, and it is stored before the service is
        // created.
        System.setProperty("gruvr.apiBase", WebApiServer.start());
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, MusicService.class);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Robolectric's bindService needs a binder mapped to the component. This supplies the
        // service's own media-browser binder, so the connect below reaches the real service in
        // this process.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MediaBrowserCompat browser = new MediaBrowserCompat(app, name, new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        // The connection completes only as the main looper runs, so the looper is polled until the
        // browser reports that it is connected.
        idleUntil(browser::isConnected);
        System.out.println("Android Auto browse tree from " + System.getProperty("gruvr.apiBase") + ":\n/");
        printChildren(browser, browser.getRoot(), "  ");
        browser.disconnect();
    }

    /**
     * Prints a depth-first view tree, adding two spaces of indent per level. Each line shows the
     * class, width x height, any tag and any TextView text.
     */
    private static void printView(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String tag = view.getTag() != null ? " tag=" + view.getTag() : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + tag + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printView(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void printChildren(MediaBrowserCompat browser, String parentId, String indent) {
        // A one-element array acts as a holder that the anonymous callback can write into, since
        // it can only capture final locals.
        List<MediaItem>[] children = new List[1];
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaItem> items) {
                children[0] = items;
            }
        });
        idleUntil(() -> children[0] != null);
        // Unsubscribing before recursing keeps one subscription open at a time. If a node never
        // answers, idleUntil throws after 20 s.
        browser.unsubscribe(parentId);
        for (MediaItem item : children[0]) {
            CharSequence subtitle = item.getDescription().getSubtitle();
            System.out.println(indent + item.getDescription().getTitle() + (subtitle != null ? " - " + subtitle : "")
                    + (item.isPlayable() ? "  [play " + item.getDescription().getMediaUri() + "]" : ""));
            // Only browsable items are opened. Playable items print their media URI instead.
            if (item.isBrowsable()) {
                printChildren(browser, item.getMediaId(), indent + "  ");
            }
        }
    }

    /**
     * Each pass runs all tasks due on the main looper, until done holds or 20,000 ms of wall time
     * pass. The check after the loop still accepts an answer that arrived on the last pass.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new IllegalStateException("no answer within 20 s");
        }
    }
}
