/*
 * Runs as a Robolectric test so the app can start off device. It resolves the launcher intent,
 * builds MainActivity through setup, draws its decor view into an ARGB bitmap and writes
 * target/screen.png. NATIVE graphics mode uses real rendering, so the bitmap holds the drawn
 * screen.
 */
package com.sylenix.katakataindahmutiara;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, not a test: launches MainActivity as the launcher does and writes a PNG of the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Starting from the launch intent gives MainActivity the same intent the launcher would.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    View screen = activity.getWindow().getDecorView();
    // Relies on setup having laid out the window; a zero width or height would make createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // Relative to the working directory; the stream throws if target does not exist.
    File png = new File("target/screen.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + activity.getApplication().getClass().getSimpleName()
        + " / MainActivity; screen written to " + png);
  }
}
