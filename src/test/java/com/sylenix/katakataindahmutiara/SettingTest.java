/*
 * Tests Setting, which stores the folder name that simpangambar reads under "folder" in the prefer
 * preferences. Setting is opened from MainActivity's setting control as the app does. The tests
 * check the field's starting text, the 1-to-30-character rule on save, reset, and the confirmation
 * asked on Back. Every way out of Setting starts MainActivity again and finishes Setting.
 */
package com.sylenix.katakataindahmutiara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
  @Rule public final PromoHost host = new PromoHost();
  private MainActivity main;

  @Before
  public void start() throws Exception {
    main = host.startMain();
  }

  /** Opens Setting as MainActivity's setting control does. */
  private Setting open() {
    main.findViewById(R.id.setting).performClick();
    // Builds Setting from the intent MainActivity started, so it gets whatever a real tap would
    // pass.
    return Robolectric.buildActivity(Setting.class, shadowOf(main).getNextStartedActivity()).setup().get();
  }

  private SharedPreferences preferences() {
    // Read through main; any context of the app opens the same preferences file named by prefer.
    return main.getSharedPreferences(main.getString(R.string.prefer), Context.MODE_PRIVATE);
  }

  private EditText field(Setting setting) {
    return setting.findViewById(R.id.folder);
  }

  private String startedClass(Setting setting) {
    return shadowOf(setting).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void fieldShowsTheDefaultOrTheStoredFolder() {
    assertEquals(main.getString(R.string.namafolder), field(open()).getText().toString());
    // Once stored, the value replaces the default; a fresh Setting is opened to read it.
    preferences().edit().putString("folder", "Koleksi").commit();
    assertEquals("Koleksi", field(open()).getText().toString());
  }

  @Test
  public void saveStoresANameOfThirtyCharacters() {
    Setting setting = open();
    // Exactly 30 characters, the longest name accepted.
    String name = "abcdefghijklmnopqrstuvwxyz1234";
    field(setting).setText(name);
    setting.findViewById(R.id.save).performClick();
    assertEquals(name, preferences().getString("folder", null));
    assertEquals("Pengaturan berhasil disimpan", ShadowToast.getTextOfLatestToast());
    // Saving returns to MainActivity and finishes Setting.
    assertEquals(MainActivity.class.getName(), startedClass(setting));
    assertTrue(setting.isFinishing());
  }

  @Test
  public void saveRefusesAnEmptyOrTooLongName() {
    Setting setting = open();
    field(setting).setText("");
    setting.findViewById(R.id.save).performClick();
    assertEquals("Nama folder tidak boleh kosong", field(setting).getError().toString());
    // 31 characters, one past the limit.
    field(setting).setText("abcdefghijklmnopqrstuvwxyz12345");
    setting.findViewById(R.id.save).performClick();
    assertEquals("Nama folder tidak boleh lebih dari 30 karakter", field(setting).getError().toString());
    // Neither refused name was stored, and Setting stays open.
    assertFalse(preferences().contains("folder"));
    assertFalse(setting.isFinishing());
  }

  @Test
  public void resetPutsTheDefaultBackAndStoresNothing() {
    Setting setting = open();
    field(setting).setText("Koleksi");
    setting.findViewById(R.id.reset).performClick();
    // Reset only refills the field with the default; nothing is written until Save.
    assertEquals(main.getString(R.string.namafolder), field(setting).getText().toString());
    assertFalse(preferences().contains("folder"));
  }

  @Test
  public void backAsksBeforeLeavingUnsaved() {
    Setting setting = open();
    setting.onBackPressed();
    assertEquals("Pengaturan belum disimpan, anda yakin?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    // Negative stays on Setting with a hint to press Save and starts nothing.
    MainActivityTest.clickInLatestDialog(AlertDialog.BUTTON_NEGATIVE);
    assertEquals("Untuk menyimpan pengaturan anda harus klik \"Save\"", ShadowToast.getTextOfLatestToast());
    assertFalse(setting.isFinishing());
    assertNull(shadowOf(setting).getNextStartedActivity());

    setting.onBackPressed();
    // Neutral discards the edit, returns to MainActivity and finishes.
    MainActivityTest.clickInLatestDialog(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("Pengaturan tidak disimpan", ShadowToast.getTextOfLatestToast());
    assertEquals(MainActivity.class.getName(), startedClass(setting));
    assertTrue(setting.isFinishing());
  }
}
