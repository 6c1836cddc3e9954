package uni.UNIA9C3C07;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), not a test: starts the server stand-in, then the app as Android
 * does (the manifest's Application, then its launcher), follows the launcher to the first screen,
 * prints the texts that screen shows and saves a picture of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws IOException {
        TestApp.start();
        System.out.println("server stand-in at " + TestApp.server.baseUrl());
        Activity screen = TestApp.launch();
        for (Activity next = TestApp.next(screen); next != null; next = TestApp.next(next)) {
            screen = next;
        }
        System.out.println("first screen: " + screen.getClass().getName());
        for (String text : TestApp.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to target/start.png");
    }
}
