/*
 * Launches the launcher activity in Robolectric with native graphics, after
 * AppTestSupport.server() has started the local API server, set the base URL properties and
 * installed the keystore provider. It then runs the main looper once and prints the visible texts
 * of the window, then those of the latest dialog if it is showing. Finally it draws the window,
 * with that dialog centred over it, into a bitmap and writes it as a PNG.
 */
package com.cylebex.enlighten;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.enlighten.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a device would: the manifest's Application and launcher activity, with the API
 * stand-in running. Prints the texts on screen and saves target/screenshot.png.
 * Run it with the README's start command (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Must come before the activity is built, so the app reads the local server's URLs when it
        // creates its clients.
        AppTestSupport.server();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The condition is already true, so this does not loop; it only idles the main looper
        // once, running what the start posted without waiting for replies.
        AppTestSupport.waitFor("the first screen", () -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("== dialog");
            printTexts(dialogRoot);
        }
        // Clamped to 1 because Bitmap.createBitmap rejects a zero width or height.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // Centres the dialog: for a 1080-pixel-wide window and an 800-pixel-wide dialog the
            // canvas shifts 140 pixels right.
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // A relative path, resolved from the working directory; the target folder must already
        // exist for the stream to open.
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with all its children, and the rest print in
        // depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
