/*
 * Renders the app's first screen to target/boomerang.png instead of asserting anything. It fakes
 * video lengths, registers an empty media store, starts the activity and draws its window into a
 * bitmap of the window's size.
 */
package com.dalnera.boomerang;

import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.*;

/** Not a test: starts the app in Robolectric and renders its window to target/boomerang.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
  @Test
  public void start() throws IOException {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    // Registered empty, so the gallery shows no media.
    Robolectric.setupContentProvider(BoomerangActivityTest.MediaStore.class, "media");
    View window = Robolectric.buildActivity(BoomerangActivity.class).setup().get().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File file = new File("target/boomerang.png").getAbsoluteFile();
    // PNG is lossless, so the quality argument of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
    System.out.println("Rendered " + file);
  }
}
