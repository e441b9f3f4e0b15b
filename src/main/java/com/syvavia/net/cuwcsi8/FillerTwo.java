/*
 * Collects methods that keep no state and do not call each other. The static methods print a
 * greeting, while the instance methods loop ten times with empty bodies, build a date for the
 * current moment, always fail with a wrapped exception, or print which way the clock moved between
 * readings. No setup or call order is needed.
 */
package com.syvavia.net.cuwcsi8;

import java.util.Date;

public class FillerTwo {
    /**
     * Each of the three sayHello methods prints Hello on its own line and leaves args untouched.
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

    /**
     * Runs i through 0 to 9 and does nothing on any pass.
     */
    void idleLoop1() {
        for(int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns a new Date holding the current time as milliseconds since the epoch.
     */
    Date currentDate1() {
        return new Date();
    }

    void failRethrow1() {
        try {
            // The catch wraps rather than rethrows, so the method needs no throws clause, and the
            // caller gets a RuntimeException whose getCause is this Exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failRethrow2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate2() {
        return new Date();
    }

    Date currentDate3() {
        return new Date();
    }
    Date currentDate4() {
        return new Date();
    }

    void checkClock1() {
        // Three outcomes are possible: a second reading below then prints the time-travel line, an
        // equal third reading prints the stood-still line, and anything else prints the
        // moving-forward line.
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop2() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void checkClock2() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failRethrow3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failRethrow4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void failRethrow5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate5() {
        return new Date();
    }

    void failRethrow6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Ends in the same wrapped RuntimeException as the other failRethrow methods, so no call
     * returns normally.
     */
    void failRethrow7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
