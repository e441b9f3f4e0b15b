/*
 * An Activity whose onCreate shows the activity_bzovum12 layout. Its remaining methods are
 * independent of each other and keep no fields. They return new Date objects, throw a wrapped
 * exception, count in an empty loop, print which way the clock moved, or print Hello.
 */
package com.syvavia.net.cuwcsi8;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Bzovum12Activity extends Activity {
    /**
     * Returns a new Date set to the current time, so each call yields its own object.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    /**
     * Captures the clock once and tests later readings against it, using a separate clock call for
     * each comparison.
     */
    void checkTimeFlow1() {
        long time = System.currentTimeMillis();
        // True only if the system clock was adjusted backwards between the two readings.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Example: time 500, first test 500, this test 500 gives the stood-still message,
            // while a reading of 501 here gives the forward message.
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * The checked Exception is caught immediately and rethrown inside a RuntimeException, so the
     * method always ends with an unchecked throw.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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
     * The empty body means the loop only advances i ten times and returns.
     */
    void countToTen1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same wrapping as throwFailure1, and it likewise never returns normally.
     */
    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countToTen2() {
        for (int i = 0; i < 10; i++) { }
    }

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

    void countToTen3() {
        for (int i = 0; i < 10; i++) { }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass before inflating activity_bzovum12, which Activity needs before it
        // finishes creation.
        setContentView(R.layout.activity_bzovum12);
    }

    /**
     * Like getCurrentDate1, it gives a fresh Date for the moment of the call.
     */
    Date getCurrentDate2() {
        return new Date();
    }

    void countToTen4() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Throws a RuntimeException whose cause is an Exception with message Failed.
     */
    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every throwFailure method here behaves the same, and callers see only the unchecked wrapper.
     */
    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A static method that ignores args and prints Hello once to standard output.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello4(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Prints the same line as the other printHello methods, with args unused.
     */
    public static void printHello5(String args[]) {
        System.out.println("Hello");
    }

}
