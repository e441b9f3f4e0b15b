/*
 * An Activity that sets one layout as its content in onCreate and does no other setup. Every other
 * method is an independent helper: printing Hello, building a Date for the current time, comparing
 * clock readings, throwing a RuntimeException around a checked exception, or looping ten times
 * with no body. These helpers keep no fields, do not call one another and are not reached from
 * onCreate, so the screen comes entirely from the layout.
 */
package com.syvavia.net.unuxcl11;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Gzsbwt19Activity extends Activity {
  /**
   * Prints Hello to standard output; args, even null, is not touched.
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

  Date currentDateOne() {
    return new Date();
  }

  /**
   * Each call throws: the Exception with message Failed is caught in place and rethrown wrapped in
   * an unchecked RuntimeException, so no caller ever gets a normal return.
   */
  void throwFailureOne() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void throwFailureTwo() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void throwFailureThree() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date currentDateTwo() {
    return new Date();
  }

  void throwFailureFour() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * The < and == tests re-read the clock instead of comparing one saved value. With before = 10,
   * readings 10 then 11 skip both tests and print the final message.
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

  /**
   * A new Date is allocated on each call, set to the time of that call.
   */
  Date currentDateThree() {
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

  void throwFailureFive() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and is the only content setup this activity performs.
    setContentView(R.layout.bd_sendrequestdialog_fragment_405738062458);
  }

  void throwFailureSix() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void throwFailureSeven() {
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

  Date currentDateFour() {
    return new Date();
  }

  void throwFailureEight() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Steps i from 0 to 9 with an empty body, with no effect outside the method.
   */
  void countLoopOne() {
    for (int i = 0;i < 10;i++) {
      
    }
  }

  void countLoopTwo() {
    for (int i = 0;i < 10;i++) {
      
    }
  }
}
