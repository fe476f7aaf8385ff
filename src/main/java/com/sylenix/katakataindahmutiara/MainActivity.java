/*
 * Shows a grid of 160 bundled pictures with banner and interstitial ads, and opens FullView with
 * the tapped cell's position. On start, if CheckNetwork reports a connection, LongOperation
 * fetches five text files from a base URL, plus a bitmap when choice.txt says yes. Its
 * onPostExecute copies the results into the choice, title, description and destination fields, and
 * downloadBitmap writes image directly. onBackPressed later reads those fields to choose between
 * the promo dialog from alertonline and the exit dialog from alertbiasa, so promo data counts only
 * once the task has finished.
 */
package com.sylenix.katakataindahmutiara;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends Activity  implements View.OnClickListener {
	
	/**
	 * Loaded once in onCreate and shown only from onBackPressed; nothing in this class loads it
	 * again after it has been shown.
	 */
	private InterstitialAd interstitial;
	AdView adView;
	/**
	 * Package name of this app, set in onCreate; onBackPressed compares it with the fetched
	 * destination so the promo never points back at this app.
	 */
	public static String pack; 
	/**
	 * Promo switch copied from choice.txt by onPostExecute; only the exact string yes makes
	 * onBackPressed try the promo dialog, and any other value such as no, nono or nonono leads to
	 * the exit dialog.
	 */
	private String choice = "no"; 
	/**
	 * Becomes eror when alertonline throws, which makes onBackPressed fall back to the exit
	 * dialog; nothing here sets it back to ok.
	 */
	private String peringatan = "ok"; 
	/**
	 * Promo texts from title.txt, description.txt and destination.txt; they stay null until
	 * onPostExecute copies them, and destination is the package id used in the Play Store details
	 * link.
	 */
	private String title; 
	private String description;
	private String destination;
	/**
	 * Promo picture written from the background task, both inside downloadBitmap and by
	 * doInBackground with its result; it stays null when no picture was fetched or decoding
	 * failed, and alertonline then leaves the dialog's image unset.
	 */
	Bitmap image;
	
	/**
	 * Header views whose clicks go to onClick, which tells them apart by reference.
	 */
	LinearLayout other = null; 
	LinearLayout setting = null;
	/**
	 * The activity itself, kept so dialogs can be built from inside anonymous listeners.
	 */
	final Context context = this; 
	
	ImageView iv;
			


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		/* pasang ads*/
		adView = this.findViewById(R.id.banner);
		// One request object serves both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder()
        .build();
		adView.loadAd(adRequest);
		/* pasang ads inter*/
		interstitial = new InterstitialAd(this);
	    // The interstitial needs its unit id before loadAd; loading it here gives it time to be
	    // ready by the first back press.
	    interstitial.setAdUnitId(getResources().getString(R.string.ad_inter));
	    interstitial.loadAd(adRequest);
		
		/* tambahin alert online*/
		String serverURL = System.getProperty("serverURL", "https://promo.example/hd_wallpaper/js/jquery/app/kata2/");
		pack = getApplicationContext().getPackageName();
	    // Without a connection the task never runs, choice stays no, and back presses only show
	    // the exit dialog.
	    if (CheckNetwork.isInternetAvailable(MainActivity.this))
        { // if
           new LongOperation().execute(serverURL);
        } // if
		
		other = findViewById(R.id.other); 
        other.setOnClickListener(this); 
        
        setting = findViewById(R.id.setting); 
        setting.setOnClickListener(this); 
        
		GridView gridview = findViewById(R.id.gridview);
        gridview.setAdapter(new MyAdapter(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	    	Intent i = new Intent(getApplicationContext(), FullView.class);
        	    	// The extra is the grid position, 0 for the first picture through 159 for the
        	    	// last, not the drawable id that getItemId returns.
        	    	i.putExtra("id", position);
        	    	startActivity(i);
        	    }
        	});
        
	}

    //other and setting
	public void onClick(View v){ 
        // Reference checks: a view that is neither header button does nothing.
        if(v == other) { 
        	alertmore(); 
        } 
   
        if(v == setting) { 
        	Intent i = new Intent(getApplicationContext(), Setting.class); 
        	startActivity(i); 
        	// finish() takes this screen off the back stack once Setting is started.
        	finish(); 
        } 
    } 

	
	/**
	 * Adapter over a fixed list of drawable ids kept in the order added in the constructor; a grid
	 * position is an index into that list.
	 */
	private class MyAdapter extends BaseAdapter {
    	
        /**
         * The inflater used to turn XML layouts into interactable views.
         */
        private LayoutInflater inflater;

        /**
         * A simple internal collection for the data items presented in this
         * grid. Each item holds the drawable id of the image shown for it.
         */
        private List<Item> items = new ArrayList<Item>();

        /**
         * The order of these calls defines each picture's position, so inserting or removing one
         * shifts every later position passed to FullView.
         */
        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);

            /*
             * Populate the list with the predefined set of images.
             */
            items.add(new Item(R.drawable.gambar1));
            items.add(new Item(R.drawable.gambar2));
            items.add(new Item(R.drawable.gambar3));
            items.add(new Item(R.drawable.gambar4));
            items.add(new Item(R.drawable.gambar5));
            items.add(new Item(R.drawable.gambar6));
            items.add(new Item(R.drawable.gambar7));
            items.add(new Item(R.drawable.gambar8));
            items.add(new Item(R.drawable.gambar9));
            items.add(new Item(R.drawable.gambar10));
            items.add(new Item(R.drawable.gambar11));
            items.add(new Item(R.drawable.gambar12));
            items.add(new Item(R.drawable.gambar13));
            items.add(new Item(R.drawable.gambar14));
            items.add(new Item(R.drawable.gambar15));
            items.add(new Item(R.drawable.gambar16));
            items.add(new Item(R.drawable.gambar17));
            items.add(new Item(R.drawable.gambar18));
            items.add(new Item(R.drawable.gambar19));
            items.add(new Item(R.drawable.gambar20));
            items.add(new Item(R.drawable.gambar21));
            items.add(new Item(R.drawable.gambar22));
            items.add(new Item(R.drawable.gambar23));
            items.add(new Item(R.drawable.gambar24));
            items.add(new Item(R.drawable.gambar25));
            items.add(new Item(R.drawable.gambar26));
            items.add(new Item(R.drawable.gambar27));
            items.add(new Item(R.drawable.gambar28));
            items.add(new Item(R.drawable.gambar29));
            items.add(new Item(R.drawable.gambar30));
            items.add(new Item(R.drawable.gambar31));
            items.add(new Item(R.drawable.gambar32));
            items.add(new Item(R.drawable.gambar33));
            items.add(new Item(R.drawable.gambar34));
            items.add(new Item(R.drawable.gambar35));
            items.add(new Item(R.drawable.gambar36));
            items.add(new Item(R.drawable.gambar37));
            items.add(new Item(R.drawable.gambar38));
            items.add(new Item(R.drawable.gambar39));
            items.add(new Item(R.drawable.gambar40));
            items.add(new Item(R.drawable.gambar41));
            items.add(new Item(R.drawable.gambar42));
            items.add(new Item(R.drawable.gambar43));
            items.add(new Item(R.drawable.gambar44));
            items.add(new Item(R.drawable.gambar45));
            items.add(new Item(R.drawable.gambar46));
            items.add(new Item(R.drawable.gambar47));
            items.add(new Item(R.drawable.gambar48));
            items.add(new Item(R.drawable.gambar49));
            items.add(new Item(R.drawable.gambar50));
            items.add(new Item(R.drawable.gambar51));
            items.add(new Item(R.drawable.gambar52));
            items.add(new Item(R.drawable.gambar53));
            items.add(new Item(R.drawable.gambar54));
            items.add(new Item(R.drawable.gambar55));
            items.add(new Item(R.drawable.gambar56));
            items.add(new Item(R.drawable.gambar57));
            items.add(new Item(R.drawable.gambar58));
            items.add(new Item(R.drawable.gambar59));
            items.add(new Item(R.drawable.gambar60));
            items.add(new Item(R.drawable.gambar61));
            items.add(new Item(R.drawable.gambar62));
            items.add(new Item(R.drawable.gambar63));
            items.add(new Item(R.drawable.gambar64));
            items.add(new Item(R.drawable.gambar65));
            items.add(new Item(R.drawable.gambar66));
            items.add(new Item(R.drawable.gambar67));
            items.add(new Item(R.drawable.gambar68));
            items.add(new Item(R.drawable.gambar69));
            items.add(new Item(R.drawable.gambar70));
            items.add(new Item(R.drawable.gambar71));
            items.add(new Item(R.drawable.gambar72));
            items.add(new Item(R.drawable.gambar73));
            items.add(new Item(R.drawable.gambar74));
            items.add(new Item(R.drawable.gambar75));
            items.add(new Item(R.drawable.gambar76));
            items.add(new Item(R.drawable.gambar77));
            items.add(new Item(R.drawable.gambar78));
            items.add(new Item(R.drawable.gambar79));
            items.add(new Item(R.drawable.gambar80));
            items.add(new Item(R.drawable.gambar81));
            items.add(new Item(R.drawable.gambar82));
            items.add(new Item(R.drawable.gambar83));
            items.add(new Item(R.drawable.gambar84));
            items.add(new Item(R.drawable.gambar85));
            items.add(new Item(R.drawable.gambar86));
            items.add(new Item(R.drawable.gambar87));
            items.add(new Item(R.drawable.gambar88));
            items.add(new Item(R.drawable.gambar89));
            items.add(new Item(R.drawable.gambar90));
            items.add(new Item(R.drawable.gambar91));
            items.add(new Item(R.drawable.gambar92));
            items.add(new Item(R.drawable.gambar93));
            items.add(new Item(R.drawable.gambar94));
            items.add(new Item(R.drawable.gambar95));
            items.add(new Item(R.drawable.gambar96));
            items.add(new Item(R.drawable.gambar97));
            items.add(new Item(R.drawable.gambar98));
            items.add(new Item(R.drawable.gambar99));
            items.add(new Item(R.drawable.gambar100));
            items.add(new Item(R.drawable.gambar101));
            items.add(new Item(R.drawable.gambar102));
            items.add(new Item(R.drawable.gambar103));
            items.add(new Item(R.drawable.gambar104));
            items.add(new Item(R.drawable.gambar105));
            items.add(new Item(R.drawable.gambar106));
            items.add(new Item(R.drawable.gambar107));
            items.add(new Item(R.drawable.gambar108));
            items.add(new Item(R.drawable.gambar109));
            items.add(new Item(R.drawable.gambar110));
            items.add(new Item(R.drawable.gambar111));
            items.add(new Item(R.drawable.gambar112));
            items.add(new Item(R.drawable.gambar113));
            items.add(new Item(R.drawable.gambar114));
            items.add(new Item(R.drawable.gambar115));
            items.add(new Item(R.drawable.gambar116));
            items.add(new Item(R.drawable.gambar117));
            items.add(new Item(R.drawable.gambar118));
            items.add(new Item(R.drawable.gambar119));
            items.add(new Item(R.drawable.gambar120));
            items.add(new Item(R.drawable.gambar121));
            items.add(new Item(R.drawable.gambar122));
            items.add(new Item(R.drawable.gambar123));
            items.add(new Item(R.drawable.gambar124));
            items.add(new Item(R.drawable.gambar125));
            items.add(new Item(R.drawable.gambar126));
            items.add(new Item(R.drawable.gambar127));
            items.add(new Item(R.drawable.gambar128));
            items.add(new Item(R.drawable.gambar129));
            items.add(new Item(R.drawable.gambar130));
            items.add(new Item(R.drawable.gambar131));
            items.add(new Item(R.drawable.gambar132));
            items.add(new Item(R.drawable.gambar133));
            items.add(new Item(R.drawable.gambar134));
            items.add(new Item(R.drawable.gambar135));
            items.add(new Item(R.drawable.gambar136));
            items.add(new Item(R.drawable.gambar137));
            items.add(new Item(R.drawable.gambar138));
            items.add(new Item(R.drawable.gambar139));
            items.add(new Item(R.drawable.gambar140));
            items.add(new Item(R.drawable.gambar141));
            items.add(new Item(R.drawable.gambar142));
            items.add(new Item(R.drawable.gambar143));
            items.add(new Item(R.drawable.gambar144));
            items.add(new Item(R.drawable.gambar145));
            items.add(new Item(R.drawable.gambar146));
            items.add(new Item(R.drawable.gambar147));
            items.add(new Item(R.drawable.gambar148));
            items.add(new Item(R.drawable.gambar149));
            items.add(new Item(R.drawable.gambar150));
            items.add(new Item(R.drawable.gambar151));
            items.add(new Item(R.drawable.gambar152));
            items.add(new Item(R.drawable.gambar153));
            items.add(new Item(R.drawable.gambar154));
            items.add(new Item(R.drawable.gambar155));
            items.add(new Item(R.drawable.gambar156));
            items.add(new Item(R.drawable.gambar157));
            items.add(new Item(R.drawable.gambar158));
            items.add(new Item(R.drawable.gambar159));
            items.add(new Item(R.drawable.gambar160));            
        }

        /**
         * The number of items in the grid is the number of items in the list.
         *
         * @see android.widget.ListAdapter#getCount()
         */
        
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the item at the given position.
         *
         * @see android.widget.ListAdapter#getItem(int)
         */

        public Object getItem(int i) {
            return items.get(i);
        }

        /**
         * Use the drawable id of the item as its id.
         *
         * @see android.widget.ListAdapter#getItemId(int)
         */

        public long getItemId(int i) {
        	// Drawable resource ids are distinct, so they serve as stable item ids; the click
        	// handler still forwards the position, not this id.
        	return items.get(i).drawableId;
        }

        /**
         * Make a view to hold each grid cell.
         * @see android.widget.ListAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @SuppressLint("ViewTag")
		public View getView(int i, View convertView, ViewGroup parent) {
            /*
             * convertView is non-null when the grid asks to recycle a cell layout;
             * then only its contents are updated instead of inflating a new one.
             */
            if (convertView == null) {
                // inflate the GridView item layout
                convertView = inflater.inflate(R.layout.gridview_item, parent, false);

                // keep the picture view in a tag for reuse
                convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
            }

            // fill data
            ImageView picture = (ImageView) convertView.getTag(R.id.picture);
            // getItem returns Object, hence the cast back to Item; the grid supplies i in the
            // range 0 to getCount() minus 1.
            Item item = (Item) getItem(i);
            // The image is set on every call, so a recycled cell never keeps its previous picture.
            picture.setImageResource(item.drawableId);

            return convertView;
        }

        /**
         * Immutable holder for one drawable id.
         */
        private class Item {
            final int drawableId;
            
            Item(int drawableId) {
                this.drawableId = drawableId;
            }
           
        }
    }
	
        /**
         * Builds the promo dialog from the fields onPostExecute filled; called earlier, title and
         * description are still null. Both buttons end with finish(), so answering the promo
         * either way closes this activity.
         */
        public void alertonline()
    	{
    		final Dialog dialog = new Dialog(context);
    		// The customalert layout must contain the text, image and both button ids; if one is
    		// absent findViewById returns null, the following call throws, and onBackPressed
    		// catches it.
    		dialog.setContentView(R.layout.customalert);
    		dialog.setTitle(title);
    		TextView text = dialog.findViewById(R.id.text);
    		text.setText(description);
    		ImageView iv = dialog.findViewById(R.id.image);
    		if (image != null)
    		{
    			iv.setImageBitmap(image);
    		}
  
    		Button ok = dialog.findViewById(R.id.dialogButtonOK);
    		ok.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				try {
    					// market links open the Play Store app; when no activity handles them
    					// startActivity throws, and the catch shows a toast instead of trying a
    					// web link.
    					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
    							.parse("market://details?id=" + destination));
    					startActivity(browserIntent);
    				} catch (Exception e) {
    					Log.d("PROMO", "Gplay tidak ditemukan");

    					Toast.makeText(MainActivity.this,
    							"Google Play tidak ditemukan",
    							Toast.LENGTH_LONG).show();
    				}
    				// Runs after both the success path and the toast path.
    				finish();
    			
    			}
    		});

    		Button no = dialog.findViewById(R.id.dialogButtonNO);
    		no.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				finish();
    			}
    		});

    		dialog.show();
    	
    	}

    /**
     * Asks whether to browse the publisher's other apps; setCancelable(false) means only one of
     * the two buttons closes it.
     */
    public void alertmore() 
		{ 

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( 
					context); 

			alertDialogBuilder.setTitle("More Aplication?"); 

			alertDialogBuilder 
					.setMessage("Ingin aplikasi serupa seperti ini yang lain dari kami? Klik lanjutkan untuk membuka Play Store dan Batal untuk tetap berada di aplikasi ini") 
					.setCancelable(false) 

					.setNegativeButton("BATAL", 
							new DialogInterface.OnClickListener() { 
								// Empty handler: a builder button dismisses the dialog on its own,
								// so BATAL just closes it.
								public void onClick(DialogInterface dialog, int id) { 
								} 
							}); 
			alertDialogBuilder 
			.setNeutralButton("LANJUTKAN",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						// The publisher name comes from the namadev string resource and is
						// appended to the search query without encoding.
						String namadev = getResources().getString(R.string.namadev);
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://search?q=pub:"+namadev));
						startActivity(browserIntent);}
							catch(Exception e){			    						
								Log.d("PROMO","Gooleplay tidak ditemukan");
								// Fallback when no app handles market links: the same publisher
								// search as an https Play Store address, which a browser can open.
								String namadev = getResources().getString(R.string.namadev);
								Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/search?q=pub:"+namadev));
								startActivity(browserIntent);}  
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create(); 

			alertDialog.show(); 

		} 

    /**
     * Exit confirmation used by onBackPressed; YA finishes the activity and BATAL keeps it open.
     */
    public void alertbiasa() 
	{ 

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( 
				context); 

		alertDialogBuilder.setTitle("Keluar?"); 

		alertDialogBuilder 
				.setMessage("Anda akan menutup dan keluar dari aplikasi ini?") 
				.setCancelable(false) 

				.setNegativeButton("BATAL", 
						new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog, int id) { 
							} 
						}); 
		alertDialogBuilder 
		.setNeutralButton("YA",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();						  
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create(); 

		alertDialog.show(); 

	} 
    
    /**
     * super is not called, so back never closes the activity directly; it shows the interstitial
     * if one is ready, then one of the two dialogs, and leaving happens through a dialog button
     * that calls finish().
     */
    public void onBackPressed() { 
		
        // A promo whose destination is this very package is switched off; while destination is
        // still null, equals returns false and choice stays as fetched.
        if(pack.equals(destination))
        {
        	choice ="no";
        }
        
        // isLoaded is false while the ad request is pending or has failed, and then no
        // interstitial appears.
        if (interstitial.isLoaded()) {
        interstitial.show();
        }
        
        // Example: choice.txt containing exactly yes leads to the promo dialog; a body of no, or a
        // failed fetch that left no, nono or nonono, goes to alertbiasa.
        if (choice.equals("yes")) /// alert
    		 {
    		 try {
        		 // If alertonline throws, peringatan becomes eror and the exit dialog is shown
        		 // instead.
        		 alertonline();
        		 }catch(Exception e)
        		 {peringatan ="eror";}
    		 
    		 if(peringatan.equals("eror")){alertbiasa();}
    		 }
    		 else
    		 {alertbiasa();}
        

		}
    
    /**
     * Fetches the promo settings in the background. doInBackground requests choice.txt, title.txt,
     * description.txt, image.txt and destination.txt one after another under urls[0], each with
     * its own client, and stops at the first failure. The values stay in the task's own fields
     * until onPostExecute copies them to the activity on the UI thread.
     */
    private class LongOperation  extends AsyncTask<String, Void, Void> {

        /**
         * One client per request; every one is shut down in the finally block of doInBackground.
         */
        private final HttpClient titleClient = new DefaultHttpClient();
        private final HttpClient choiceClient = new DefaultHttpClient();
        private final HttpClient descriptionClient = new DefaultHttpClient();
        private final HttpClient imageURLClient = new DefaultHttpClient();
        private final HttpClient destinationClient = new DefaultHttpClient();

        /**
         * Set only on protocol or I/O failures, always together with cancel(true); onPostExecute
         * copies results only while it is null.
         */
        private String Error = null;
        /**
         * Raw response bodies; BasicResponseHandler returns the whole body, so a trailing newline
         * in choice.txt breaks the exact match with yes.
         */
        private String choice1;
        private String title1;
        private String description1;
        private String imageURL;
        private String destination1;
        
        
        protected void onPreExecute() {
            // NOTE: You can call UI Element here.
        }

        // Call after onPreExecute method
        protected Void doInBackground(String... urls) {
        	
            	try {
            		// BasicResponseHandler throws HttpResponseException, a
            		// ClientProtocolException, for any status of 300 or above, so a missing file
            		// ends the sequence in the first catch.
            		HttpGet dediget = new HttpGet(urls[0] + "choice.txt");
                	// Create Response Handler
            		ResponseHandler<String> getdedi = new BasicResponseHandler();
        	         // Execute HTTP Get Request
            		choice1 = choiceClient.execute(dediget, getdedi);
            		
                HttpGet httpget = new HttpGet(urls[0] + "title.txt");
    	        // Create Response Handler
    	        ResponseHandler<String> responseHandler = new BasicResponseHandler();
    	         // Execute HTTP Get Request
    	         title1 = titleClient.execute(httpget, responseHandler);
            	
    	         
    	         //descri
    	         HttpGet descriptionsend = new HttpGet(urls[0] + "description.txt");
     	         ResponseHandler<String> getdescription = new BasicResponseHandler();
     	         description1 = descriptionClient.execute(descriptionsend, getdescription);
             	
     	         
     	         //image
     	         HttpGet imagesend = new HttpGet(urls[0] + "image.txt");
   	         ResponseHandler<String> imageget = new BasicResponseHandler();
   	         imageURL = imageURLClient.execute(imagesend, imageget);
   	         
   	         //dest
   	      HttpGet destsend = new HttpGet(urls[0] + "destination.txt");
	         ResponseHandler<String> destget = new BasicResponseHandler();
	         destination1 = destinationClient.execute(destsend, destget);
	         
	         
	         
         // The picture is fetched only when the promo is on; imageURL is the text of image.txt
         // used as an address.
         if (choice1.equals("yes"))
		 {
         // downloadBitmap catches request failures itself, but its HttpGet is built before that
         // try, so a malformed image address throws here and sets choice1 to nono, which turns the
         // promo off.
         try{image = downloadBitmap(imageURL);}
		 catch(Exception e)
		 {
			 choice1 ="nono";
		 }
		 }
     	         
     	         
        	} catch (ClientProtocolException e) {
            	// cancel(true) marks the task cancelled, so AsyncTask calls onCancelled instead of
            	// onPostExecute and the activity keeps choice no; choice1 and Error are then never
            	// read.
            	choice1="no";
                Error = e.getMessage();
                cancel(true);
            } catch (IOException e) {
            	choice1="no";
                Error = e.getMessage();
                cancel(true);
            }
            catch (Exception e) {
            	 // Other runtime failures leave Error null, so onPostExecute still runs and
            	 // publishes nonono along with whatever texts arrived before the failure.
            	 choice1 ="nonono";
            }
            finally {
            	// Every client is closed, even those an early failure left unused.
            	titleClient.getConnectionManager().shutdown();
            	choiceClient.getConnectionManager().shutdown();
            	descriptionClient.getConnectionManager().shutdown();
            	imageURLClient.getConnectionManager().shutdown();
            	destinationClient.getConnectionManager().shutdown();
            }
            return null;
        }
        
        /**
         * Downloads and decodes one image. A status other than 200 returns null; on success the
         * decoded bitmap goes into the activity's image field as well as being returned, and
         * decodeStream yields null for data it cannot decode. When the request throws, the error
         * is logged and the current value of image is returned, which is still null on a first
         * attempt.
         */
        private Bitmap downloadBitmap(String url) {
            // initilize the default HTTP client object
            final DefaultHttpClient client = new DefaultHttpClient();

            //forming a HttoGet request 
            final HttpGet getRequest = new HttpGet(url);
            try {

                HttpResponse response = client.execute(getRequest);

                //check 200 OK for success
                final int statusCode = response.getStatusLine().getStatusCode();

                // Any status other than 200, including other 2xx codes, returns null, and
                // doInBackground then stores that null in image.
                if (statusCode != HttpStatus.SC_OK) {
                    Log.w("ImageDownloader", "Error " + statusCode + 
                            " while retrieving bitmap from " + url);
                    return null;
                }

                final HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = null;
                    try {
                        // getting contents from the stream 
                        inputStream = entity.getContent();

                        // decoding stream data back into image Bitmap that android understands
                        image = BitmapFactory.decodeStream(inputStream);

                    } finally {
                        // The stream is closed and the entity consumed even when decoding throws,
                        // releasing the connection before the outer catch runs.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        entity.consumeContent();
                    }
                }
            } catch (Exception e) {
                // You Could provide a more explicit error message for IOException
                getRequest.abort();
                Log.e("ImageDownloader", "Something went wrong while" +
                        " retrieving bitmap from " + url + e.toString());
            } finally {
                // Closes the connection, also when a non-200 answer left its entity unread.
                client.getConnectionManager().shutdown();
            }
			// Returns the field rather than a local, so the result is whatever image holds after
			// this call.
			return image;
                     
        }

        /**
         * Publishes results on the UI thread; AsyncTask runs it only for a task that was not
         * cancelled.
         */
        protected void onPostExecute(Void unused) {
       	 //alert online
        try {
            // Error is assigned only next to cancel(true), and a cancelled task skips this method,
            // so the test passes whenever this method runs.
            if (Error == null) {
            	  // Show Result
            	  choice = choice1;
            	  try{
            	  title = title1;
            	  description =description1;
            	  // destination is the package the promo OK button opens and the value
            	  // onBackPressed compares with pack.
            	  destination =destination1;
            	  
            	  }
            	  catch(Exception e)
            	  {
            		  
            	  }
            	  }
            	  }
        catch(Exception e){}
					
        } 
        
    }
}
