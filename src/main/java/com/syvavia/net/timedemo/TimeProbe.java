/*
 * A set of independent methods with no shared state. The static methods print "Hello" and ignore
 * their arguments. The instance methods either run empty ten-step loops, read the wall clock and
 * print which comparison held, return a new Date, or throw a wrapped exception.
 */
package com.syvavia.net.timedemo;

import java.util.Date;

public class TimeProbe {

   /**
    * The args array is never read; each printHello variant behaves the same.
    */
   public static void printHello(String args[]) {
       System.out.println("Hello");
   }

    public static void printHelloAgain(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String args[]) {
        System.out.println("Hello");
    }

    void busyWaitOne() {
        // The loop body is empty, so the method only counts i from 0 to 9.
        for(int i = 0; i < 10; i++) {

        }
    }

    void busyWaitTwo() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void busyWaitThree() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void checkClockOne() {
        // Each comparison reads the clock again, so now is compared with two later readings; the
        // wall clock can be set back, which is the only way the first branch runs.
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Each call returns a new Date for the current instant; the getDate variants behave the same.
     */
    Date getDate() {
        final Date date= new Date();
        return date;
    }

    void busyWaitFour() {
        for(int i = 0; i < 10; i++) {

        }
    }

    void busyWaitFive() {
        for(int i = 0; i < 10; i++) {

        }
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception "Failed", so callers
     * need no throws clause.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateTwo() {
        final Date date= new Date();
        return date;
    }

    Date getDateThree() {
        final Date date= new Date();
        return date;
    }

    /**
     * Same logic as checkClockOne, like every checkClock variant.
     */
    void checkClockTwo() {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    Date getDateFour() {
        final Date date= new Date();
        return date;
    }


    void checkClockThree() {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    void checkClockFour() {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    Date getDateFive() {
        final Date date= new Date();
        return date;
    }


    void checkClockFive() {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
