/*
 * Exercises FullscreenM1Activity and FullscreenM2Activity, started by an intent with an image or
 * page URL, a package name and a message id. The image screen must show the image, and its Open
 * button stores the id and starts a market view for the package. On both screens Close finishes
 * the activity and adds one to a per-id view count in the serverMessages preferences. The web
 * screen must load a web URL and must not load a file URL.
 */
package com.bravavel.usconstitution;

import static com.bravavel.usconstitution.Pantallas.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The two full-screen message screens, started by intent as the promotion service does. */
@RunWith(RobolectricTestRunner.class)
public class MensajesTest {

    /**
     * Holds the image file for the image test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * The store the message screens write to: serverMessagesOpened holds the opened id, and the
     * key made of the id plus "Views" counts closings.
     */
    final SharedPreferences mensajes = RuntimeEnvironment.getApplication()
            .getSharedPreferences("serverMessages", Context.MODE_PRIVATE);

    /**
     * Builds the intent with the three extras each screen reads and brings the activity up to
     * resumed; id 42 gives the key 42Views that is checked later.
     */
    static <T extends Activity> ActivityController<T> mensaje(Class<T> clase, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), clase)
                .putExtra("imgUrl", url).putExtra("packageToDownload", "com.example.app").putExtra("id", "42");
        ActivityController<T> controller = Robolectric.buildActivity(clase, intent).setup();
        esperar();
        return controller;
    }

    /**
     * Looks only at the direct children of the layout's root view and matches a Button by its
     * exact text; a button nested deeper is not found, and the search ends in an AssertionError.
     */
    static void pulsar(Activity activity, String texto) {
        ViewGroup pantalla = activity.findViewById(android.R.id.content);
        ViewGroup raiz = (ViewGroup) pantalla.getChildAt(0);
        for (int i = 0; i < raiz.getChildCount(); i++) {
            View view = raiz.getChildAt(i);
            if (view instanceof Button && texto.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + texto);
    }

    static void cerrar(ActivityController<? extends Activity> controller) {
        pulsar(controller.get(), "Close");
        assertTrue(controller.get().isFinishing());
        // Takes the screen through pause, stop and destroy before the caller reads the view count.
        controller.pause().stop().destroy();
    }

    @Test
    public void imageMessageShowsTheImageOpensTheStoreAndCountsTheView() throws Exception {
        // A real 40x30 PNG in a temporary file, passed as a file URI, so loading needs no network.
        File imagen = carpeta.newFile("mensaje.png");
        try (FileOutputStream out = new FileOutputStream(imagen)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<FullscreenM1Activity> controller = mensaje(FullscreenM1Activity.class, Uri.fromFile(imagen).toString());
        ImageView img = controller.get().findViewById(R.id.imgFullcreen);
        // The image arrives asynchronously, so the loop sleeps in real time and advances the main
        // looper's clock, up to 100 rounds, until the ImageView has a drawable.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(img.getDrawable());

        pulsar(controller.get(), "Open");
        assertEquals("42", mensajes.getString("serverMessagesOpened", ""));
        Intent tienda = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        // The package extra becomes a market details URI in an ACTION_VIEW intent.
        assertEquals("market://details?id=com.example.app", tienda.getDataString());

        cerrar(controller);
        assertEquals(1, mensajes.getInt("42Views", 0));
    }

    @Test
    public void webMessageLoadsOnlyWebUrlsAndCountsTheView() {
        ActivityController<FullscreenM2Activity> web = mensaje(FullscreenM2Activity.class, "https://example.org/message");
        assertEquals("https://example.org/message", shadowOf((WebView) web.get().findViewById(R.id.webView)).getLastLoadedUrl());
        cerrar(web);
        assertEquals(1, mensajes.getInt("42Views", 0));

        ActivityController<FullscreenM2Activity> archivo = mensaje(FullscreenM2Activity.class, "file:///sdcard/message.html");
        // A file URL leaves the WebView with no load at all, so the last loaded URL stays null.
        assertNull(shadowOf((WebView) archivo.get().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
