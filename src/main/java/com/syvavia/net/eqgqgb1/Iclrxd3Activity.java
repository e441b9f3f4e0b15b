/*
 * Activity that shows layout_076 when it is created. The remaining static and instance helpers
 * stand alone, with no shared fields and no calls between them. Each prints "Hello" or a
 * clock-comparison message, returns a new Date, runs an empty loop, or throws a wrapped exception.
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Iclrxd3Activity extends Activity {
	public static void printHelloOne(String[] args) {
// The args parameter is never used; the only effect is printing "Hello".
System.out.println("Hello");
}
Date currentDateOne() {
// Every call returns a separate Date for the current moment.
java.util.Date d = new java.util.Date();
return d;
}
void checkClockOne() {
// Clock values are re-read in each test. With begin 4000, a first re-read of 3999 prints the first
// message and skips the other tests.
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
public static void printHelloTwo(String[] args) {
System.out.println("Hello");
}
Date currentDateTwo() {
java.util.Date d = new java.util.Date();
return d;
}
public static void printHelloThree(String[] args) {
System.out.println("Hello");
}
void checkClockTwo() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
public static void printHelloFour(String[] args) {
System.out.println("Hello");
}
Date currentDateThree() {
java.util.Date d = new java.util.Date();
return d;
}
public static void printHelloFive(String[] args) {
System.out.println("Hello");
}
public static void printHelloSix(String[] args) {
System.out.println("Hello");
}
Date currentDateFour() {
java.util.Date d = new java.util.Date();
return d;
}
void checkClockThree() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
Date currentDateFive() {
java.util.Date d = new java.util.Date();
return d;
}
Date currentDateSix() {
java.util.Date d = new java.util.Date();
return d;
}
Date currentDateSeven() {
java.util.Date d = new java.util.Date();
return d;
}
void spinLoopOne() {
	 // The loop counts from 0 to 9 with an empty body.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
Date currentDateEight() {
java.util.Date d = new java.util.Date();
return d;
}
void spinLoopTwo() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void raiseFailureOne() {
// Always throws a RuntimeException whose cause is the checked "Failed" exception.
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate before setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_076);
	}

}
