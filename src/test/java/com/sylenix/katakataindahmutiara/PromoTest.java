/*
 * Tests the promo dialog MainActivity shows on Back once its fetch from PromoHost succeeded. serve
 * puts the five text files and the promo image, and tests change them before startMain, which
 * waits for the fetch. A "yes" choice naming another app's package gives the custom promo dialog;
 * the app's own package, any other choice or a missing file gives the plain exit dialog instead.
 */
package com.sylenix.katakataindahmutiara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
  @Rule public final PromoHost host = new PromoHost();

  @Before
  public void serve() throws Exception {
    host.put("choice.txt", "yes");
    host.put("title.txt", "Aplikasi Baru");
    host.put("description.txt", "Coba aplikasi kami");
    // image.txt holds a full URL on this same host, which the fetch then downloads.
    host.put("image.txt", host.base + "promo.png");
    host.put("destination.txt", "com.example.promo");
    // Real PNG bytes read relative to the working directory, so the image view gets a decoded
    // drawable.
    host.files.put("promo.png", Files.readAllBytes(Paths.get("src/main/res/drawable/gambar1.png")));
  }

  private MainActivity backAfterFetch() throws Exception {
    MainActivity activity = host.startMain();
    activity.onBackPressed();
    return activity;
  }

  private void assertExitDialog() throws Exception {
    backAfterFetch();
    assertEquals("Keluar?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    // The latest AlertDialog could be older than the latest dialog of any kind; this proves no
    // promo dialog came after it.
    assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
  }

  @Test
  public void backShowsTheFetchedPromoAndItsButtonsFinish() throws Exception {
    MainActivity activity = backAfterFetch();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("Aplikasi Baru", shadowOf(dialog).getTitle());
    assertEquals("Coba aplikasi kami", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
    assertNotNull(((ImageView) dialog.findViewById(R.id.image)).getDrawable());
    dialog.findViewById(R.id.dialogButtonOK).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    // OK opens the store page of the package named in destination.txt and finishes MainActivity.
    assertEquals("market://details?id=com.example.promo", started.getDataString());
    assertTrue(activity.isFinishing());

    // A second MainActivity with a fresh fetch, so NO is pressed on a new dialog.
    activity = backAfterFetch();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonNO).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void ownPackageOrAnotherChoiceGivesTheExitDialog() throws Exception {
    // A promo for this app's own package is not shown.
    host.put("destination.txt", "com.sylenix.katakataindahmutiara");
    assertExitDialog();
    host.put("destination.txt", "com.example.promo");
    host.put("choice.txt", "no");
    assertExitDialog();
  }

  @Test
  public void hostErrorLeavesTheExitDialog() throws Exception {
    // The missing file answers 404, and the whole fetch then counts as failed.
    host.files.remove("description.txt");
    assertExitDialog();
  }
}
