/*
 * An Activity that sets the activity_blvgoe4 layout as its content in onCreate. Its other methods
 * share no state with each other or with onCreate. Each one builds a Date, throws, runs an empty
 * loop, prints the result of a clock comparison or prints Hello.
 */
package com.syvavia.net.cuwcsi8;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Blvgoe4Activity extends Activity {
    /**
     * Each call allocates a new Date holding the clock time in milliseconds at that moment, so two
     * calls give two separate objects.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    Date getCurrentDate2() {
        return new Date();
    }

    Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception with message Failed is caught at once and
     * rethrown wrapped in a RuntimeException, so no throws clause is needed and callers find the
     * original through getCause().
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so the call only counts i from 0 to 9 and has no other effect.
     */
    void countToTen1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Takes one clock reading, then compares fresh readings against it. Each test reads the clock
     * again, so up to three readings are taken.
     */
    void checkTimeFlow1() {
        long time = System.currentTimeMillis();
        // Only a system clock set backwards between the two readings reaches this branch, since
        // currentTimeMillis follows the wall clock.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Example: time is 1000, the first test reads 1000 and this test reads 1001, so the
            // forward message prints even though the first test saw no change.
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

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

    /**
     * Same three-way check as checkTimeFlow1. Readings taken within one millisecond lead to the
     * stood-still message.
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

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void countToTen3() {
        for (int i = 0; i < 10; i++) { }
    }

    void countToTen4() {
        for (int i = 0; i < 10; i++) { }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass runs first, as Activity requires, and then the whole screen is inflated
        // from activity_blvgoe4.
        setContentView(R.layout.activity_blvgoe4);
    }

    /**
     * A static method, callable without an instance. The args array is ignored and Hello goes to
     * standard output.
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

    public static void printHello5(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello6(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello7(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello8(String args[]) {
        System.out.println("Hello");
    }

}
