/*
 * An Activity whose onCreate sets a single layout as its content and does nothing more. Its
 * remaining methods are isolated helpers that print Hello, produce a new Date, check clock
 * readings against each other, throw a wrapped exception or loop ten times without a body. They
 * keep no state, do not call each other and are not called from onCreate.
 */
package com.syvavia.net.unuxcl11;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class Dfiakl11Activity extends Activity {
  /**
   * Prints Hello to standard output; args is not read.
   */
  public static void printGreetingOne(String args[]) {
    System.out.println("Hello");
  }

  public static void printGreetingTwo(String args[]) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date for the current moment.
   */
  Date currentDateOne() {
    return new Date();
  }

  Date currentDateTwo() {
    return new Date();
  }

  Date currentDateThree() {
    return new Date();
  }

  /**
   * The < and == tests each take their own clock reading, so with readings 200, 200, 202 neither
   * test holds and the final message prints.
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

  Date currentDateFour() {
    return new Date();
  }

  Date currentDateFive() {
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

  /**
   * Always ends by throwing a RuntimeException whose cause is the Exception with message Failed.
   */
  void throwFailureOne() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date currentDateSix() {
    return new Date();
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout set here is the only content this activity shows.
    setContentView(R.layout.bd_newlocationdialog_405738049695);
  }

  Date currentDateSeven() {
    return new Date();
  }

  void throwFailureTwo() {
    try {
      throw new Exception("Failed");
      
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date currentDateEight() {
    return new Date();
  }

  /**
   * Loops i from 0 to 9 with an empty body, producing no result.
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

  void countLoopFour() {
    for (int i = 0;i < 10;i++) {
      
    }
  }

  void countLoopFive() {
    for (int i = 0;i < 10;i++) {
      
    }
  }
}
