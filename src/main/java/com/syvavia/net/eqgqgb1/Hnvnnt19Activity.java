/*
 * Activity that shows the text_message layout when it is created. Its other methods are unrelated
 * helpers that share no state and call nothing in the class. They print a message based on the
 * clock, return a fresh Date, spin an empty loop, throw a wrapped exception, or print "Hello".
 */
package com.syvavia.net.eqgqgb1;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Hnvnnt19Activity extends Activity {
	void spinLoopOne() {
	 // Runs ten empty iterations, from 0 through 9, with no effect.
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
Date currentDateOne() {
// Each call makes a new Date stamped with the current time.
java.util.Date d = new java.util.Date();
return d;
}
Date currentDateTwo() {
java.util.Date d = new java.util.Date();
return d;
}
void checkClockOne() {
// Which message prints depends on two further clock reads. With begin 3000, reads of 3000 and then
// 3000 print "Time stood still!", while reads of 3000 and then 3001 print the last message.
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void spinLoopTwo() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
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
void checkClockFour() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
Date currentDateThree() {
java.util.Date d = new java.util.Date();
return d;
}
public static void printHelloOne(String[] args) {
// args is ignored; the method only prints "Hello".
System.out.println("Hello");
}
void spinLoopThree() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void raiseFailureOne() {
try {
// The checked exception is caught right away and rethrown inside a RuntimeException, so callers
// need no throws clause but always get an exception.
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
void raiseFailureTwo() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
Date currentDateFour() {
java.util.Date d = new java.util.Date();
return d;
}
void spinLoopFour() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void raiseFailureThree() {
try {
throw new Exception("Failed");
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity needs super.onCreate first, before the layout is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_message);
	}
void spinLoopFive() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void checkClockFive() {
long begin = System.currentTimeMillis();
if (System.currentTimeMillis() < begin) System.out.println("Time travelling, woo hoo!");
else if (System.currentTimeMillis() == begin) System.out.println("Time stood still!");
else System.out.println("Ok, time still moving forward");
}
void spinLoopSix() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}
void spinLoopSeven() {
	 int mx = 10;
	 for (int i=0;i<mx;i++) {}
	}

}
