/*
 * An Activity that inflates activity_hlogth7 in onCreate. It also has standalone helpers that
 * build Dates, throw a wrapped exception, loop without effect, print a clock comparison or print
 * Hello. The helpers keep no state between calls.
 */
package com.syvavia.net.cuwcsi8;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Hlogth7Activity extends Activity {
    /**
     * Allocates a Date with the current time on each call.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Returns a Date from the moment of the call, a different object from those of the other
     * getCurrentDate methods.
     */
    Date getCurrentDate3() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so the
     * method never completes normally.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate4() {
        return new Date();
    }

    /**
     * Two calls within one millisecond give equal but separate Date objects.
     */
    Date getCurrentDate5() {
        return new Date();
    }

    /**
     * The empty loop only runs i from 0 to 9.
     */
    void countToTen1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Saves one clock reading, then compares new readings with it. Each branch test reads the
     * clock again.
     */
    void checkTimeFlow1() {
        long time = System.currentTimeMillis();
        // Only a system clock moved backwards between readings leads here.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Example: time 700, first test 700, this test 702 prints the forward message.
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    Date getCurrentDate6() {
        return new Date();
    }

    void countToTen2() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * The same clock test as checkTimeFlow1. The printed line depends only on timing.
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
     * Throws a RuntimeException with an Exception whose message is Failed as its cause.
     */
    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the superclass first, then sets activity_hlogth7 as the content view.
        setContentView(R.layout.activity_hlogth7);
    }

    /**
     * Readings that stay in one millisecond give the stood-still message.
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
     * Exactly one of the three lines prints per call.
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

    /**
     * The same wrap-and-throw as the other throwFailure methods.
     */
    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The readings are taken separately, so a reading that changes between the two tests still
     * ends in the forward branch.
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

    /**
     * Callers must expect an unchecked exception, because this never returns.
     */
    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A static method that ignores args and prints Hello once.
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

}
