/*
 * Robolectric tests of FullView driven through MainActivity's grid, so each FullView gets the
 * intent a real tap sends. open clicks a grid item, takes the intent MainActivity started and
 * builds FullView from it. shown reads which drawable the image view was created from. The tests
 * cover which picture shows, where simpan and share write, the wallpaper pilih sets, and how the
 * shared picture count decides the interstitial on Back.
 */
package com.sylenix.katakataindahmutiara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {
  @Rule public final PromoHost host = new PromoHost();
  private MainActivity main;

  @Before
  public void start() throws Exception {
    main = host.startMain();
  }

  /** Taps the grid at position, then opens the FullView that the tap started. */
  private ActivityController<FullView> open(int position) {
    GridView grid = main.findViewById(R.id.gridview);
    // getView builds a fresh item view, and position 4 is passed as both the position and the row
    // id.
    grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    // setup runs onCreate through onResume, so the picture count has already been raised when open
    // returns.
    return Robolectric.buildActivity(FullView.class, shadowOf(main).getNextStartedActivity()).setup();
  }

  private int shown(FullView view) {
    ImageView picture = view.findViewById(R.id.imgFullscreen);
    // Gives the resource id the drawable was loaded from, e.g. R.drawable.gambar5 for position 4.
    return shadowOf(picture.getDrawable()).getCreatedFromResId();
  }

  /** The file that simpan or share writes for gambar5 into folder on external storage. */
  private File saved(String folder) {
    // Same path simpangambar builds: external storage, then the folder, then the name for position
    // 4.
    return new File(Environment.getExternalStorageDirectory(), folder + "/gambar5.png");
  }

  @Test
  public void showsThePictureOfTheTappedPosition() {
    assertEquals(R.drawable.gambar5, shown(open(4).get()));
    // Position 0 checks the +1 offset at its lower end.
    assertEquals(R.drawable.gambar1, shown(open(0).get()));
  }

  @Test
  public void simpanWritesIntoTheSettingFolder() {
    FullView view = open(4).get();
    // With no folder stored yet, the file lands in the namafolder default.
    view.findViewById(R.id.simpan).performClick();
    File file = saved(view.getString(R.string.namafolder));
    assertTrue(file.length() > 0);
    assertTrue(ShadowToast.getTextOfLatestToast().contains(file.getPath()));

    // simpangambar reads the preference on every call, so changing it between two clicks moves the
    // next file.
    view.getSharedPreferences(view.getString(R.string.prefer), Context.MODE_PRIVATE)
        .edit().putString("folder", "Koleksi").commit();
    view.findViewById(R.id.simpan).performClick();
    assertTrue(saved("Koleksi").length() > 0);
  }

  @Test
  public void shareSendsThePictureFileThroughAChooser() {
    FullView view = open(4).get();
    view.findViewById(R.id.share).performClick();
    Intent chooser = shadowOf(view).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the real send intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/*", send.getType());
    File file = saved(view.getString(R.string.namafolder));
    // share writes the same file simpan would and sends its file Uri.
    assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertTrue(file.length() > 0);
  }

  @Test
  public void pilihSetsThePictureAsWallpaper() {
    FullView view = open(4).get();
    view.findViewById(R.id.pilih).performClick();
    // Asks whether the current wallpaper came from this drawable resource.
    assertTrue(WallpaperManager.getInstance(view).hasResourceWallpaper(R.drawable.gambar5));
    assertEquals("Wallpaper berhasil dipasang", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void thirdPicturesBackShowsTheInterstitialAndTheFourthCountsOne() {
    Count count = (Count) main.getApplication();
    // Opens positions 1, 2 and 3 in turn; each open adds one to the count held by the application,
    // which outlives each FullView.
    for (int picture = 1; picture <= 3; picture++) {
      FullView view = open(picture).get();
      assertEquals(picture, count.getPictureCount());
      view.onBackPressed();
      // The InterstitialAd stub logs under this tag when shown, so a log appears only after the
      // third Back.
      assertEquals(picture == 3, !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
      assertTrue(view.isFinishing());
    }
    // After a shown interstitial, the fourth open starts counting again from 1.
    open(4);
    assertEquals(1, count.getPictureCount());
  }

  @Test
  public void countWaitsAtThreeWhenTheInterstitialWasNotShown() {
    Count count = (Count) main.getApplication();
    // Raises the count to 3 and marks the ad as not shown; the following add then leaves the count
    // at 3.
    count.addPictureCount(3);
    count.intertampilbelum(1);
    count.addPictureCount(1);
    assertEquals(3, count.getPictureCount());
  }
}
