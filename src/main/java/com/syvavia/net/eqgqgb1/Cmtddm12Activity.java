/*
 * Activity that shows layout_071 when it is created. Its other methods are standalone helpers:
 * they print to standard output, build Date objects, run empty loops or throw. They share no
 * fields and never call each other or onCreate.
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Cmtddm12Activity extends Activity {
	void checkClockOne() {
// The clock is read again in each comparison, so begin is compared with two separate later
// readings. With begin 1000, a first re-read of 1000 skips the first branch, and a second re-read
// of 1001 prints the third message.
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void raiseFailureOne() {
try {
// Wraps the checked exception in a RuntimeException, so the method always ends by throwing an
// unchecked exception and needs no throws clause.
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
Date currentDateOne() {
// Each call returns a new Date holding the time of that call.
java.util.Date d = new java.util.Date();
return d;
}
void raiseFailureTwo() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
Date currentDateTwo() {
java.util.Date d = new java.util.Date();
return d;
}
void checkClockTwo() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void raiseFailureThree() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void spinLoopOne() {
	 // The body is empty, so the ten iterations change no state.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void spinLoopTwo() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
Date currentDateThree() {
java.util.Date d = new java.util.Date();
return d;
}
void spinLoopThree() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void raiseFailureFour() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate to run before any other setup, including
		// setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_071);
	}
void raiseFailureFive() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void checkClockThree() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
Date currentDateFour() {
java.util.Date d = new java.util.Date();
return d;
}
public static void printHelloOne(String[] args) {
// args is never read; the only effect is printing "Hello".
System.out.println("Hello");
}
public static void printHelloTwo(String[] args) {
System.out.println("Hello");
}
public static void printHelloThree(String[] args) {
System.out.println("Hello");
}
public static void printHelloFour(String[] args) {
System.out.println("Hello");
}
public static void printHelloFive(String[] args) {
System.out.println("Hello");
}

}
