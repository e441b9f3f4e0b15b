/*
 * Activity whose onCreate sets a single layout; its remaining methods stand alone, printing Hello,
 * looping over empty bodies, comparing clock reads, throwing a wrapped exception or returning the
 * current Date. There are no fields, so no state is shared and the methods can be called in any
 * order.
 */
package com.syvavia.net.filler;

import android.app.Activity;
import android.os.Bundle;

import com.syvavia.net.R;

import java.util.Date;

public class GammaFillerActivity extends Activity {

    /**
     * Prints one Hello line to standard output; args is not touched, so null is accepted.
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

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * i runs 0 through 9 over an empty body, then the method returns with nothing changed.
     */
    void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    Date currentDate1() {
        return new Date();
    }

    Date currentDate2() {
        return new Date();
    }

    Date currentDate3() {
        return new Date();
    }

    /**
     * The checked Exception never escapes as itself: it is caught and rethrown as the cause of a
     * RuntimeException.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test reads the clock again rather than reusing one value, so the outcome depends on
     * whether the clock moved back, held, or advanced between reads.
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

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        final long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    /**
     * Returns a newly built Date for the current instant.
     */
    Date currentDate4() {
        return new Date();
    }

    /**
     * Sets text_row_third as the content view and binds nothing further.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_row_third);
    }

    void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
        return;
    }

    Date currentDate5() {
        return new Date();
    }

    Date currentDate6() {
        return new Date();
    }

    Date currentDate7() {
        return new Date();
    }

}
