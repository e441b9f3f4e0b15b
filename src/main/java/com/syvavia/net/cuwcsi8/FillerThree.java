/*
 * Groups stand-alone methods that share no fields and never call one another. A static method
 * prints a fixed line; instance methods run empty ten-step loops, throw a wrapped exception,
 * compare successive clock readings or return the current date. Any method can be called at any
 * time, in any order.
 */
package com.syvavia.net.cuwcsi8;

import java.util.Date;

public class FillerThree {
    /**
     * args is never read, so any array, null included, gives the same Hello line.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop variable is scoped to the loop, so each call returns with no state changed.
     */
    void idleLoop1() {
        for(int i = 0; i < 10; i++) {

        }
    }

    /**
     * Each call builds a fresh Date, so two results differ by the time that passed between the
     * calls.
     */
    Date currentDate1() {
        return new Date();
    }

    void failRethrow1() {
        try {
            // Throwing a checked Exception inside the try and catching it at once turns it into an
            // unchecked RuntimeException that keeps the original as its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock1() {
        // then is read first. A second reading is compared with it for less-than, and only if that
        // test fails is a third reading compared for equality. Example: then 500, second 500,
        // third 500 prints the stood-still line.
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            // Runs only if the clock reads lower on the second read, as when the system time is
            // set back between the two calls.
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

    void idleLoop3() {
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

    void idleLoop4() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void idleLoop5() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void idleLoop6() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void checkClock4() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop7() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void failRethrow2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Like every failRethrow method here, it never returns normally.
     */
    void failRethrow3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate2() {
        return new Date();
    }

    void checkClock5() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop8() {
        for(int i = 0; i < 10; i++) {

        }
    }
    void failRethrow4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
