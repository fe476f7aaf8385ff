package com.sylenix.katakataindahmutiara;

import android.app.Application;

public class Count extends Application
{
 private int someVariable;
 private int tampilbelum;
 private int pertamakali;
 
 public int getSomeVariable() {
  return someVariable;
 }
 
 public int getpertama() {
	  return pertamakali;
	 }
 
 public void intertampilbelum(int sudahkah)
 {
   tampilbelum = sudahkah;
 }
 
 /**
  * Adds to the counter but caps it at 2; a negative argument can still lower it.
  */
 public void pertama(int first) {
	 pertamakali += first;
	 if (pertamakali > 2) {
	 pertamakali = 2;	
	 }
	 }
 
 public void setSomeVariable(int hitung) {
  someVariable += hitung;
  // Only an exact hit of 4 triggers the drop: 3 + 1 = 4 becomes 3 when tampilbelum is 1, otherwise
  // 1.
  if (someVariable == 4)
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
	 someVariable = 1;
 }
 
 public void maksimal()
 {
	 someVariable = 3;
 }
}
