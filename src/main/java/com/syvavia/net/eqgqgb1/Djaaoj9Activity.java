/*
 * Activity that shows layout_073 when it is created. Alongside onCreate it holds independent
 * helpers with no shared fields. They compare clock readings and print a message, return a new
 * Date, loop without effect, throw an unchecked exception, or print "Hello". None of them calls
 * another.
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Djaaoj9Activity extends Activity {
	void raiseFailureOne() {
// Always throws: the checked exception is caught at once and rethrown wrapped, so no call returns
// normally.
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void checkClockOne() {
// Wall-clock time can be moved backwards by a system clock change. With begin 1000 and a later
// reading of 999, the first message is printed.
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
Date currentDateOne() {
// Returns a new Date set to the current time.
java.util.Date d = new java.util.Date();
return d;
}
void checkClockTwo() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void checkClockThree() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void raiseFailureTwo() {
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
void raiseFailureThree() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void spinLoopOne() {
	 // Ten empty iterations: i runs from 0 to 9 and the loop does nothing.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void spinLoopTwo() {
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
		// Activity needs super.onCreate before setContentView inflates the layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_073);
	}
void spinLoopThree() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
Date currentDateTwo() {
java.util.Date d = new java.util.Date();
return d;
}
public static void printHelloOne(String[] args) {
// args is unused; the method prints "Hello" and returns.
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
public static void printHelloSix(String[] args) {
System.out.println("Hello");
}
public static void printHelloSeven(String[] args) {
System.out.println("Hello");
}

}
