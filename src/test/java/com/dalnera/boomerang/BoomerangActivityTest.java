/*
 * Robolectric tests that start BoomerangActivity and check the NUX pager, dots, legal links, video
 * playback and start button. They also check the media grid loaded from a fake media store, its
 * selection, and the capitalised gallery title. firstStart resets the static singletons that would
 * otherwise carry over between tests.
 */
package com.dalnera.boomerang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import com.dalnera.ui.text.TitleTextView;
import com.facebook.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoomerangActivityTest {
  /** Stands in for the device's media store: its files table in an in-memory database. */
  public static class MediaStore extends ContentProvider {
    /**
     * A null path makes an in-memory database, empty for each provider instance.
     */
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    public boolean onCreate() {
      // The columns match what MediaLoader selects, filters and sorts on.
      db.execSQL("CREATE TABLE files (_data, media_type INT, date_added)");
      return true;
    }

    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      // The uri is ignored; the selection and sort order go straight to SQLite.
      return db.query("files", columns, where, args, null, null, order);
    }

    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String where, String[] args) { return 0; }
    public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
  }

  @Before
  public void firstStart() {
    // Forces a new DataStoreProvider bound to this test's application.
    DataStoreProvider.instance = null;
    // Lets NuxInitializer read the system property again.
    NuxInitializer.initialized = false;
    // Every video reports a 1000 ms length and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
  }

  private static NuxView nux() {
    return Robolectric.buildActivity(BoomerangActivity.class).setup().get().nuxView;
  }

  private static MediaPlayer player(NuxView nux, int step) {
    // Reads the private player field of VideoPreviewView, which is null after reset.
    return ReflectionHelpers.getField(nux.pager.getChildAt(step).findViewById(R.id.video_nux_view), "player");
  }

  @Test
  public void nuxStepsMoveTheCentredDotsAndTheLinks() {
    NuxView nux = nux();
    nux.pager.setCurrentItem(2);
    float[] dots = new float[2];
    nux.progressDots.onDraw(new Canvas() {
      public void drawCircle(float x, float y, float radius, Paint paint) {
        // White marks the filled dot (index 1), and any other colour marks the empty one.
        dots[paint.getColor() == Color.WHITE ? 1 : 0] = x;
      }
    });
    // Dot 1 of 2 is filled; the two lie either side of the middle.
    assertTrue(dots[1] > dots[0] && nux.progressDots.isShown() && !nux.legalLinks.isShown());
    // The x values sum to the width, so the dots mirror each other about the centre; /2*2 rounds
    // odd widths down.
    assertEquals(nux.progressDots.getWidth() / 2 * 2, dots[0] + dots[1], 0);
    // With the flag cleared and the property set, the next activity built shows the four new
    // steps.
    NuxInitializer.initialized = false;
    System.setProperty(NuxInitializer.NEW_NUX_PROPERTY, "true");
    assertEquals(4, nux().pager.getChildCount());
    System.clearProperty(NuxInitializer.NEW_NUX_PROPERTY);
  }

  @Test
  public void legalLinksOpenTheirAddresses() {
    NuxView nux = nux();
    for (int link : new int[] {R.id.privacy_policy, R.id.terms_of_use}) {
      nux.findViewById(link).performClick();
      Intent intent = shadowOf((Activity) nux.getContext()).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertTrue(intent.getDataString().endsWith(link == R.id.terms_of_use ? "terms" : "privacy"));
    }
  }

  @Test
  public void videosLoopAdvanceAndStop() {
    NuxView nux = nux();
    MediaPlayer player = player(nux, 1);
    // Expects the page 1 and page 2 videos to be playing and looping after resume.
    assertTrue(player.isPlaying() && player.isLooping() && player(nux, 2).isPlaying());
    // One second of main-looper time moves the pager on to page 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    nux.playVideos();
    // Replaying keeps the existing player rather than creating a new one.
    assertSame(player, player(nux, 1));
    nux.stopVideos(false);
    // Passing false releases the players but keeps the page; passing true also returns to page 0.
    assertNull(player(nux, 1));
    assertEquals(1, nux.pager.getCurrentItem());
    nux.stopVideos(true);
    assertEquals(0, nux.pager.getCurrentItem());
  }

  @Test
  @Config(qualifiers = "w1081dp-h2000dp-mdpi")
  public void startButtonUncoversTheGalleryForGood() throws Exception {
    // Finishing the NUX stores the done flag, so the next activity starts with the NUX hidden.
    nux().pager.getChildAt(2).findViewById(R.id.nux_start).performClick();
    // The authority "media" is the one that Files.getContentUri("external") points at.
    MediaStore media = Robolectric.setupContentProvider(MediaStore.class, "media");
    String[] paths = new String[4];
    for (int i = 0; i < 4; i++) { // photos added first and third, a song second, a video last
      paths[i] = File.createTempFile("media", "").getPath();
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0,
          new FileOutputStream(paths[i]));
      // The rows have media types 1, 2, 1, 3 and date_added 0 to 3. Type 2 is filtered out,
      // leaving the video, then paths[2], then paths[0].
      media.db.execSQL("INSERT INTO files VALUES (?, ?, ?)", new Object[] {paths[i], new int[] {1, 2, 1, 3}[i], i});
    }
    NuxView nux = nux();
    GridView grid = nux.getRootView().findViewById(R.id.media_picker_grid_view);
    assertEquals(3, grid.getCount());
    for (int i = 1; i < 3; i++) {
      // Children 1 and 2 are the photos; the loop waits up to 300 × 10 ms for each thumbnail.
      for (int wait = 0; wait < 300 && ((ImageView) grid.getChildAt(i)).getDrawable() == null; wait++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
    }
    // Two columns of (1081 px - 8 px) / 2, rounded; the video came last.
    assertEquals(537, grid.getChildAt(2).getHeight());
    // The first two cells share the same top, so the grid has two columns.
    assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
    grid.getChildAt(1).performClick();
    grid.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Single select: clicking cell 2 drops the overlay on cell 1.
    assertNull(grid.getChildAt(1).getForeground());
    assertNotNull(grid.getChildAt(2).getForeground());
    // Cell 2 holds the oldest photo, paths[0], which the selection stores as the media file.
    assertEquals(paths[0], BoomerangActivity.mediaFile.getPath());
    assertFalse(nux.isShown());
    nux.getRootView().findViewById(R.id.gallery_action_bar_exit).performClick();
    assertTrue(((Activity) nux.getContext()).isFinishing());
  }

  @Test
  public void titlesShowMediumCapitalsUnlessAttributesSayOtherwise() {
    TextView title = nux().getRootView().findViewById(R.id.gallery_action_bar_title);
    assertEquals("GALLERY", title.getLayout().getText().toString());
    assertEquals(Typeface.create("sans-serif-medium", 0), title.getTypeface());
    for (String on : new String[] {"true", "false"}) {
      TextView view = new TitleTextView(title.getContext(), Robolectric.buildAttributeSet()
          .addAttribute(R.attr.medium, on).addAttribute(R.attr.capitalize, on).build());
      // Both attributes set to true give the medium typeface and a capitalising transformation;
      // false gives neither.
      assertEquals(on.equals("true"), view.getTypeface() == title.getTypeface());
      assertEquals(on.equals("true"), view.getTransformationMethod() != null);
    }
  }
}
