/*
 * An Activity whose onCreate only sets one layout as its content. Every other member is a
 * standalone helper that prints to standard output, reads the system clock, builds a Date, throws
 * a wrapped exception or runs an empty counting loop. The helpers share no fields and never call
 * one another, and onCreate calls none of them, so what the screen shows comes entirely from that
 * layout.
 */
package com.syvavia.net.unuxcl11;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Boaugh7Activity extends Activity {
  /**
   * Ignores args, so null or empty input changes nothing, and prints Hello on one line; the other
   * printGreeting methods behave the same.
   */
  public static void printGreetingOne(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingThree(String args[]) {
    System.out.println("Hello");
  }

  /**
   * Each test re-reads the clock rather than reusing one value. With before = 1000, a re-read of
   * 1000 fails the < test, and a later re-read of 1001 fails the == test, so the last message
   * prints.
   */
  void checkClockOne() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == before)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }

  void checkClockTwo() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == before)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }

  /**
   * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
   * an unchecked RuntimeException.
   */
  void throwFailureOne() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns a new Date set to the current time on each call.
   */
  Date currentDateOne() {
    return new Date();
  }

  void throwFailureTwo() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void checkClockThree() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == before)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }

  void checkClockFour() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == before)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }

  Date currentDateTwo() {
    return new Date();
  }

  void throwFailureThree() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void throwFailureFour() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void checkClockFive() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == before)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the content view after super.onCreate, so the window exists when the layout is
    // attached.
    setContentView(R.layout.bd_navigation_activity_405730974423);
  }

  Date currentDateThree() {
    return new Date();
  }

  Date currentDateFour() {
    return new Date();
  }

  Date currentDateFive() {
    return new Date();
  }

  /**
   * Counts i from 0 to 9 with an empty body, so it leaves no state behind and returns nothing.
   */
  void countLoopOne() {
    for (int i = 0;i < 10;i++) {
      
    }
  }

  void countLoopTwo() {
    for (int i = 0;i < 10;i++) {
      
    }
  }

  void countLoopThree() {
    for (int i = 0;i < 10;i++) {
      
    }
  }
}
