/*
 * An Activity that installs one layout in onCreate and does nothing else on creation. The other
 * members are self-contained helpers that print Hello, return a new Date, compare successive clock
 * readings, throw a RuntimeException around a checked exception, or run an empty ten-step loop.
 * They share no state and none calls another, and onCreate uses none of them.
 */
package com.syvavia.net.unuxcl11;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Dmlfgc2Activity extends Activity {
  /**
   * args is unused by the body, so null or empty input makes no difference; Hello is printed once
   * to standard output.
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

  public static void printGreetingFour(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingFive(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingSix(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingSeven(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingEight(String args[]) {
    System.out.println("Hello");
  }

  Date currentDateOne() {
    return new Date();
  }

  /**
   * Reads the clock afresh for each test. For before = 42, readings of 42 and then 42 again take
   * the == branch; readings of 42 then 43 fall through to the last message.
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

  Date currentDateTwo() {
    return new Date();
  }

  Date currentDateThree() {
    return new Date();
  }

  /**
   * The checked Exception is thrown and immediately caught, then rethrown wrapped in a
   * RuntimeException, so callers need no throws clause and always see an unchecked failure.
   */
  void throwFailureOne() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date currentDateFour() {
    return new Date();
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate, sets the layout that makes up the whole screen.
    setContentView(R.layout.bd_newrequestdialog_405738053774);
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

  /**
   * Iterates i from 0 to 9 with an empty body, changing nothing.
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
