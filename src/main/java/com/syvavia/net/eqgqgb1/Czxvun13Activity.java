/*
 * Activity that shows the text_row12 layout when it is created. Its remaining methods stand alone
 * and share no state. Each one prints one of three clock messages, returns a new Date, spins
 * through an empty loop, throws a wrapped exception, or prints "Hello". No method in the class
 * calls another, so their order does not matter.
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Czxvun13Activity extends Activity {
	void spinLoopOne() {
	 // Counts from 0 up to 9 and then exits, leaving no trace.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void spinLoopTwo() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void raiseFailureOne() {
try {
// The checked Exception becomes the cause of the RuntimeException, so a stack trace shows both,
// with the "Failed" message on the inner one.
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
Date currentDateOne() {
// Each call returns its own Date object, so callers do not share or alter one instance.
java.util.Date d = new java.util.Date();
return d;
}
Date currentDateTwo() {
// Same as currentDateOne: a new Date for the moment of the call.
java.util.Date d = new java.util.Date();
return d;
}
void spinLoopThree() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
Date currentDateThree() {
java.util.Date d = new java.util.Date();
return d;
}
Date currentDateFour() {
java.util.Date d = new java.util.Date();
return d;
}
void checkClockOne() {
// The second message needs both later readings to equal begin. With begin 500, re-reads of 500 and
// then 500 print "Time stood still!".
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
void checkClockTwo() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The super call must come first, because Activity requires it before the layout is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_row12);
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
void checkClockFour() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void spinLoopFour() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void checkClockFive() {
long begin = System.currentTimeMillis();
// The wall clock can be set backwards, so the first message is reachable when a later reading
// falls below begin.
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
public static void printHelloOne(String[] args) {
// The String[] parameter is ignored; the method only prints "Hello".
System.out.println("Hello");
}
public static void printHelloTwo(String[] args) {
System.out.println("Hello");
}

}
