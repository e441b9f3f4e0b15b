/*
 * An Activity whose onCreate shows activity_iiyvog6. Its other methods are independent and keep no
 * fields. Several of them always throw a wrapped exception, and the rest count in empty loops,
 * return new Dates, print which way the clock moved or print Hello.
 */
package com.syvavia.net.cuwcsi8;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Iiyvog6Activity extends Activity {
    /**
     * The checked Exception is caught at once and rethrown wrapped, so the method ends with a
     * RuntimeException whose cause has the message Failed.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The empty body makes this loop a no-op beyond advancing i ten times.
     */
    void countToTen1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Takes one clock reading, then tests later readings against it, reading the clock again for
     * each test.
     */
    void checkTimeFlow1() {
        long time = System.currentTimeMillis();
        // Only a backwards adjustment of the system clock between readings reaches this line.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Example: time 40, first test 40, this test 40 prints the stood-still message, while
            // a reading of 41 here prints the forward one.
            if (System.currentTimeMillis() == time) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Like the other throwFailure methods, it never returns normally.
     */
    void throwFailure3() {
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
     * Returns a new Date for the current time on each call.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    Date getCurrentDate2() {
        return new Date();
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The wrapping means callers need no throws clause to call this.
     */
    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate3() {
        return new Date();
    }

    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same three-way check, printing one message per call.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass is called first, then activity_iiyvog6 is inflated as the content view.
        setContentView(R.layout.activity_iiyvog6);
    }

    /**
     * The outcome depends only on how the clock moved between its readings.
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
     * Counts to ten with no work in the body.
     */
    void countToTen3() {
        for (int i = 0; i < 10; i++) { }
    }

    void countToTen4() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * The checked exception is always rethrown as an unchecked one.
     */
    void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A static method that ignores args and prints Hello to standard output.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Prints the same single Hello line as printHello1.
     */
    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }

}
