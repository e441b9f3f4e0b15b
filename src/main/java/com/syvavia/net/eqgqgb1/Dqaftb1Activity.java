/*
 * Activity that shows the text_row_six5 layout when it is created. Every other method is a
 * self-contained helper that reads no fields and calls no other member. Each one prints a clock
 * comparison, returns a new Date, runs an empty ten-step loop, throws a RuntimeException wrapping
 * a checked one, or prints "Hello". Calling them in any order gives the same results, apart from
 * the clock readings.
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Dqaftb1Activity extends Activity {
	void checkClockOne() {
// Each branch condition makes its own currentTimeMillis call. With begin 2000, re-reads of 2001
// and then 2002 skip both tests and print the last message.
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void checkClockTwo() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void spinLoopOne() {
	 // The loop body is empty, so the method returns after ten iterations with nothing changed.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void checkClockThree() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void raiseFailureOne() {
// The throw is caught immediately and rethrown as a RuntimeException, so every call ends in an
// unchecked exception.
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void checkClockFour() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void checkClockFive() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
Date currentDateOne() {
// Each call gives a distinct Date, so changing one returned value does not affect later calls.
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
void raiseFailureThree() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void raiseFailureFour() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void checkClockSix() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity requires the super call to run before setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_row_six5);
	}
void raiseFailureFive() {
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
void checkClockSeven() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void raiseFailureSix() {
try {
// The thrown RuntimeException carries the checked Exception as its cause.
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
public static void printHelloOne(String[] args) {
// The args array is not read; the method only prints "Hello".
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

}
