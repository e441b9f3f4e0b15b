/*
 * Activity that shows one layout set in onCreate, alongside standalone methods that print Hello,
 * loop without a body, throw a wrapped exception, compare clock reads or return a new Date. It has
 * no fields, so these methods neither share state nor rely on an order of calls.
 */
package com.syvavia.net.filler;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class ZetaFillerActivity extends Activity {

    /**
     * Prints Hello; args is not read, so any array or null gives the same output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call creates a Date for its own moment, not a cached one.
     */
    Date currentDate1() {
        return new Date();
    }

    /**
     * Loop of ten empty iterations; the explicit return ends the method exactly as reaching its
     * end would.
     */
    void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    /**
     * Always throws: a RuntimeException carrying the checked Exception with message Failed as its
     * cause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate2() {
        return new Date();
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares startTime with fresh reads: an earlier read prints the first message, an equal one
     * the second, and a later one falls through to the last.
     */
    void checkClock1() {
        final long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate3() {
        return new Date();
    }

    void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    void checkClock2() {
        final long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    Date currentDate4() {
        return new Date();
    }

    void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    /**
     * Sets text_row_third2 as the whole content view; no views are looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_row_third2);
    }

    void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

}
