package com.selsavik.puertovenecia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.androidquery.callback.AjaxCallback;

/** Test helpers: waiting for the stub server's answers on the main looper, reading a screen. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Under native graphics, the native runtime's class cache must be filled on the main thread:
     * filled first from a background thread (AQuery decoding an image) it aborts the JVM.
     */
    public static void initNativeRuntime() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /** Runs the main looper until the condition holds (AQuery posts its callbacks there). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the steps with every request failing, as with no network: AQuery's HTTP client gets a
     * negative timeout, which its socket refuses. Later requests get a new client with the default
     * timeout (30 s).
     */
    public static void withoutNetwork(Runnable steps) {
        AjaxCallback.setReuseHttpClient(false);
        AjaxCallback.setTimeout(-1);
        try {
            steps.run();
        } finally {
            AjaxCallback.setTimeout(30000);
        }
    }

    /** The texts of the shown TextViews under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
