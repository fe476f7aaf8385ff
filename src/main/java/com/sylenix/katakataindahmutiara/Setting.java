/*
 * Android screen for editing a folder name, stored under the key "folder" in a private
 * SharedPreferences file whose name comes from a string resource. onCreate shows the resource
 * default, then replaces it with any saved value. Save checks the text and writes it before
 * returning to MainActivity, Reset puts the default back in the field, and the back button asks
 * before leaving unsaved.
 */
package com.sylenix.katakataindahmutiara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Setting extends Activity {
	Button save,reset;
	public String option;
	/**
	 * Static, and reassigned on every onCreate before the field is read.
	 */
	public static SharedPreferences simpansetting;

	final Context context = this;
	EditText folder;
	
	/**
	 * Default name from resources, kept so Reset can restore it without reloading.
	 */
	private String foldername;
	private int countfolders;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		folder = findViewById(R.id.folder);
		save = findViewById(R.id.save);
		reset = findViewById(R.id.reset);
		option = getResources().getString(R.string.prefer);
		simpansetting = getSharedPreferences(option, Context.MODE_PRIVATE);
		foldername = getResources().getString(R.string.namafolder);
		folder.setText(foldername);
		if(simpansetting.contains("folder")) {
			folder.setText(simpansetting.getString("folder", ""));
	   }
	}
	

	public void Save(View view){
		
		String folders = folder.getText().toString();
		// Marks a length failure so the later branch skips saving while the empty check still
		// runs; a 31-character name sets the error here and nothing is written.
		String eror = "no";
		countfolders = folders.length();
		if (countfolders > 30){
			folder.setError("Nama folder tidak boleh lebih dari 30 karakter");
			eror = "yes";
		}
		// An empty name takes this branch, so only the empty-name error shows for it.
		if(TextUtils.isEmpty(folders)) {
			  folder.setError( "Nama folder tidak boleh kosong" );
			}else if(eror.equals("no")){
				   try {
				   SharedPreferences.Editor editor = simpansetting.edit();
				   editor.putString("folder", folders);
				   // commit writes synchronously, so the value is stored before MainActivity
				   // starts.
				   editor.commit();
				   } catch(Exception e) {
				       Log.d("APPLOG", "Gagal membuat shared pereference" );
				       Toast.makeText(this, "Ada sesuatu yang salah, tidak dapat menyimpan", Toast.LENGTH_LONG).show();
				   }
				
						Toast.makeText(this, "Pengaturan berhasil disimpan", Toast.LENGTH_LONG).show();

						Intent i = new Intent(getApplicationContext(), MainActivity.class);
						startActivity(i);
						// Finishing removes this screen from the back stack.
						finish();
			}
		 
	}
	
	 public void Reset(View view){
		 folder.setText(foldername);
	 }
	 
	 
	 @Override
	 public void onBackPressed() {
	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

	 		alertDialogBuilder.setTitle("Peringatan!");
	 		// Not cancelable, so only the buttons close it; BATAL just shows a hint and stays
	 		// here.
	 		alertDialogBuilder
	 		.setMessage("Pengaturan belum disimpan, anda yakin?")
	 		.setCancelable(false)
	 		.setNegativeButton("BATAL",new DialogInterface.OnClickListener() {
	 		@Override
	 		public void onClick(DialogInterface dialog,int id) {
	 		Toast.makeText(Setting.this, "Untuk menyimpan pengaturan anda harus klik \"Save\"", Toast.LENGTH_LONG).show();

	 		}
	 		});
	 		// YA leaves without writing, discarding any edited text.
	 		alertDialogBuilder.setNeutralButton("YA",new DialogInterface.OnClickListener() {

	 		@Override
	 		public void onClick(DialogInterface dialog,int id) {
	 		Toast.makeText(Setting.this, "Pengaturan tidak disimpan", Toast.LENGTH_LONG).show();

	 		Intent i = new Intent(Setting.this.getApplicationContext(), MainActivity.class);
			Setting.this.startActivity(i);
			Setting.this.finish();
	 		}
	 		});
	 		AlertDialog alertDialog = alertDialogBuilder.create();
	 		alertDialog.show();
	 }
}
