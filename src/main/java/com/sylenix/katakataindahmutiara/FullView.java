/*
 * Shows one bundled gambar drawable full screen, picked by the grid position in the "id" extra.
 * The user can set it as wallpaper, save it as a PNG, or share that saved file. onCreate loads a
 * banner and an interstitial from one request, resolves the drawable, wires the three buttons to
 * onClick and raises the application-wide picture count kept by Count. simpangambar serves both
 * simpan and share, so sharing always writes the file first. onBackPressed reads the same count to
 * decide whether the interstitial shows before the activity closes.
 */
package com.sylenix.katakataindahmutiara;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullView extends Activity implements View.OnClickListener {

	private InterstitialAd interstitial;
	AdView adView;
	Button pilih, share, simpan;
	ImageView imgFullscreen;
	/**
	 * Also names the saved file, so position 4 is written as gambar5.png.
	 */
	int id;
	/**
	 * getIdentifier gives 0 when no drawable has the built name.
	 */
	int gambar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_view);

		/* pasang ads*/
		adView = this.findViewById(R.id.banner2);
		// One request object is reused for the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder()
        .build();
		adView.loadAd(adRequest);
		/* pasang ads inter*/
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.ad_inter));
	    // Loading starts here so the ad may be ready by the time onBackPressed checks isLoaded.
	    interstitial.loadAd(adRequest);

		// The 0-based grid position from MainActivity; MyAdapter lists gambar1 to gambar160 in
		// order, so position 0 is gambar1.
		id = getIntent().getIntExtra("id", 0);
		gambar = getResources().getIdentifier("gambar" + (id + 1), "drawable", getPackageName());
		imgFullscreen = findViewById(R.id.imgFullscreen);
		imgFullscreen.setImageResource(gambar);

		pilih = findViewById(R.id.pilih);
		pilih.setOnClickListener(this);
		share = findViewById(R.id.share);
		share.setOnClickListener(this);
		simpan = findViewById(R.id.simpan);
		simpan.setOnClickListener(this);

		// Each picture opened counts towards the interstitial.
		((Count) getApplication()).addPictureCount(1);
	}

	//pilih, share and simpan
	public void onClick(View v) {
		// Separate ifs rather than else-ifs, but v can match only one of the three buttons.
		if (v == pilih) {
			try {
				// setResource replaces the system wallpaper with the drawable and throws
				// IOException on failure, which the toast below reports.
				WallpaperManager.getInstance(getApplicationContext()).setResource(gambar);
				Toast.makeText(this, "Wallpaper berhasil dipasang", Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				Toast.makeText(this, "Wallpaper gagal dipasang", Toast.LENGTH_LONG).show();
			}
		}

		if (v == simpan) {
			// simpangambar already shows its own failure toast, so null needs no message here.
			File file = simpangambar();
			if (file != null) {
				Toast.makeText(this, "Gambar disimpan di " + file.getPath(), Toast.LENGTH_LONG).show();
			}
		}

		if (v == share) {
			File file = simpangambar();
			if (file != null) {
				// The picture is written to external storage first, and the file Uri of that copy
				// goes into EXTRA_STREAM.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("image/*");
				i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				// createChooser wraps the send intent in an ACTION_CHOOSER intent that carries it
				// in EXTRA_INTENT.
				startActivity(Intent.createChooser(i, "Share"));
			}
		}
	}

	/**
	 * Writes the picture as a PNG into the folder named in Setting, on external storage. Returns
	 * null when it cannot be written.
	 */
	private File simpangambar() {
		SharedPreferences simpansetting = getSharedPreferences(getResources().getString(R.string.prefer), MODE_PRIVATE);
		// Falls back to the namafolder resource when Setting has never stored a folder.
		String folder = simpansetting.getString("folder", getResources().getString(R.string.namafolder));
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		// The result is ignored; if the folder can't be made, the FileOutputStream below throws
		// and null is returned.
		dir.mkdirs();
		// The same picture always gets the same name, so saving it again overwrites the earlier
		// file.
		File file = new File(dir, "gambar" + (id + 1) + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			BitmapFactory.decodeResource(getResources(), gambar).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (IOException e) {
			Log.d("APPLOG", "Gagal menyimpan gambar");
			Toast.makeText(this, "Gambar gagal disimpan", Toast.LENGTH_LONG).show();
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		Count count = (Count) getApplication();
		// The interstitial is due at the third picture. When it is not loaded yet, the count stays
		// at 3, so the next picture's Back tries again.
		if (count.getPictureCount() == 3) {
			if (interstitial.isLoaded()) {
				interstitial.show();
				// 0 marks the ad as shown, so the next addPictureCount starts again at 1, as
				// FullViewTest checks with the fourth picture.
				count.intertampilbelum(0);
			} else {
				count.intertampilbelum(1);
			}
		}
		// Back always closes the activity, whether or not an ad was shown.
		super.onBackPressed();
	}
}
