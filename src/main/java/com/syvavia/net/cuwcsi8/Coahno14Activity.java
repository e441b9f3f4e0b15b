/*
 * An Activity that inflates activity_coahno14 in onCreate. Most of its other methods compare clock
 * readings and print the outcome. The rest return new Dates, throw a wrapped exception, run empty
 * loops or print Hello. None of them read or write fields, so they can be called in any order.
 */
package com.syvavia.net.cuwcsi8;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Coahno14Activity extends Activity {
    /**
     * Each call creates a new Date for the current millisecond.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    /**
     * Stores one clock reading, then checks fresh readings for a backwards, equal or forward
     * clock, reading the clock again for each test.
     */
    void checkTimeFlow1() {
        long time = System.currentTimeMillis();
        // Reached only when the system clock is set back between the first two readings.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Example: with time 2000, a first test reading of 2000 and this reading of 2000, the
            // stood-still message prints. A reading of 2003 here prints the forward message.
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Returns a separate Date object from getCurrentDate1, even when both hold the same time.
     */
    Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Repeats the three-way clock test of checkTimeFlow1. Which line prints depends only on how
     * the clock moved between readings.
     */
    void checkTimeFlow2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * The loop has an empty body, so calling it changes no state.
     */
    void countToTen1() {
        for (int i = 0; i < 10; i++) { }
    }

    void countToTen2() {
        for (int i = 0; i < 10; i++) { }
    }

    void countToTen3() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * A new Date built at call time.
     */
    Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException, so this method can be
     * called without a try block.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same backwards, equal or forward test, with each comparison taking its own clock
     * reading.
     */
    void checkTimeFlow3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Readings taken in the same millisecond print the stood-still line, and any later reading
     * prints the forward line.
     */
    void checkTimeFlow4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    void countToTen4() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Prints exactly one of the three messages on each call.
     */
    void checkTimeFlow5() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass is called first, then activity_coahno14 becomes the content view.
        setContentView(R.layout.activity_coahno14);
    }

    /**
     * Example: a clock stepped back from 3000 to 2990 before the first test prints the
     * time-travelling line.
     */
    void checkTimeFlow6() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Another copy of the clock test that shares nothing with the others.
     */
    void checkTimeFlow7() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * A static method that prints Hello and ignores args.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    /**
     * The three clock readings are independent, so equal first readings do not force the
     * stood-still branch.
     */
    void checkTimeFlow8() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Returns the current time as a new Date.
     */
    Date getCurrentDate4() {
        return new Date();
    }

    /**
     * The same output as printHello1, one Hello line.
     */
    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }

}
