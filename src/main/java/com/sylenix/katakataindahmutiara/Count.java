/*
 * Application-wide counters: addPictureCount adds to a tally and, when it hits exactly 4, sets it
 * to 3 if intertampilbelum last stored 1 and otherwise to 1, while pertama accumulates a separate
 * value capped at 2.
 */
package com.sylenix.katakataindahmutiara;

import android.app.Application;

public class Count extends Application
{
 private int pictureCount;
 private int tampilbelum;
 private int pertamakali;
 
 public int getPictureCount() {
  return pictureCount;
 }
 
 public int getpertama() {
	  return pertamakali;
	 }
 
 public void intertampilbelum(int sudahkah)
 {
   tampilbelum = sudahkah;
 }
 
 public void pertama(int first) {
	 pertamakali += first;
	 if (pertamakali > 2) {
	 pertamakali = 2;	
	 }
	 }
 
 public void addPictureCount(int hitung) {
  pictureCount += hitung;
  if (pictureCount == 4)
  {
   if (tampilbelum == 1)
     {
    	maksimal();
     }
    else
     {
     reset();
     }
   }
 }
 
 public void reset()
 {
	 pictureCount = 1;
 }
 
 public void maksimal()
 {
	 pictureCount = 3;
 }
}
