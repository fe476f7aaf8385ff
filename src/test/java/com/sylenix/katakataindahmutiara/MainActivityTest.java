/*
 * Robolectric tests of what MainActivity shows and does: the launcher entry, the 160-picture grid
 * and its taps, the more-apps and exit dialogs, and the setting control. Each test starts the
 * activity through PromoHost. In these tests no promo files are put, so every fetch gets 404 and
 * Back falls through to the plain exit dialog. clickInLatestDialog is shared with SettingTest.
 */
package com.sylenix.katakataindahmutiara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Rule public final PromoHost host = new PromoHost();
  private MainActivity activity;

  @Before
  public void start() throws Exception {
    activity = host.startMain();
  }

  /** Clicks a button of the latest AlertDialog, as a user would, and lets its handler run. */
  static AlertDialog clickInLatestDialog(int button) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(button).performClick();
    // AlertDialog delivers button callbacks and its dismissal through the main looper, so idling
    // runs them before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  @Test
  public void startsWithCountAndShowsTheGridInAdapterOrder() {
    assertTrue(activity.getApplication() instanceof Count);
    // Asks the package manager which activity the launcher would start.
    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    GridView grid = activity.findViewById(R.id.gridview);
    ListAdapter adapter = grid.getAdapter();
    assertEquals(160, adapter.getCount());
    // First, a middle and the last position, checking that position p shows gambar p+1 at both
    // ends.
    int[] positions = {0, 4, 159};
    int[] pictures = {R.drawable.gambar1, R.drawable.gambar5, R.drawable.gambar160};
    for (int i = 0; i < positions.length; i++) {
      ImageView picture = adapter.getView(positions[i], null, grid).findViewById(R.id.picture);
      assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void tapOnPictureOpensFullViewWithItsPosition() {
    GridView grid = activity.findViewById(R.id.gridview);
    grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(FullView.class.getName(), started.getComponent().getClassName());
    // The tapped position travels as the "id" extra that FullView reads.
    assertEquals(4, started.getIntExtra("id", -1));
  }

  @Test
  public void moreAppsOpensThePublisherSearchOrCloses() {
    activity.findViewById(R.id.other).performClick();
    assertEquals("More Aplication?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    // The negative button only closes the dialog and starts nothing.
    assertFalse(clickInLatestDialog(AlertDialog.BUTTON_NEGATIVE).isShowing());
    assertNull(shadowOf(activity).getNextStartedActivity());

    activity.findViewById(R.id.other).performClick();
    // The neutral button opens a store search for the publisher named in the namadev resource.
    clickInLatestDialog(AlertDialog.BUTTON_NEUTRAL);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("market://search?q=pub:" + activity.getString(R.string.namadev), started.getDataString());
  }

  @Test
  public void backShowsTheInterstitialThenAsksToExit() {
    activity.onBackPressed();
    // With the promo fetch failed, Back shows the interstitial and then the exit dialog.
    assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    assertEquals("Keluar?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    clickInLatestDialog(AlertDialog.BUTTON_NEGATIVE);
    // Negative keeps the app open; neutral below finishes it.
    assertFalse(activity.isFinishing());

    activity.onBackPressed();
    clickInLatestDialog(AlertDialog.BUTTON_NEUTRAL);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void settingOpensSettingAndFinishes() {
    activity.findViewById(R.id.setting).performClick();
    assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // MainActivity finishes here; Setting starts it again when it leaves, as SettingTest checks.
    assertTrue(activity.isFinishing());
  }
}
