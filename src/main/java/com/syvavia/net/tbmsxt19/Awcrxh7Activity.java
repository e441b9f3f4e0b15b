/*
 * Shows a single screen by inflating its layout in onCreate, the one lifecycle callback
 * overridden. The other methods print a greeting, return the current Date, compare successive
 * clock readings, rethrow a checked exception as unchecked, or count through an empty loop. They
 * keep no fields and do not call each other.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Awcrxh7Activity extends Activity {

                               /**
                                * Static and ignores args; each call writes one line, Hello, to
                                * standard output.
                                */
                               public static void printHelloOne (String[] args)                               {
            System.out .println ("Hello") ;
        }

           void checkClockOne () {
        
        // t1 is the first reading, and each branch below takes a fresh reading, so the tests
        // compare t1 with two different later values: with t1 = 1000, a second read of 1000 fails
        // the < test, a third read of 1001 fails ==, and the else message prints.
        long t1 = System.currentTimeMillis();
        // Only a wall clock moved backwards, for example by a time change, can make a later
        // reading smaller than t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                                      Date makeDateOne (      )      {
        // A new Date holds the time of this call, so two calls give separate objects that may
        // differ by milliseconds.
        return new Date();
    }

                           public static void printHelloTwo (String[] args)                               {
            System.out .println ("Hello") ;
        }

              Date makeDateTwo        ()      {
        return new Date();
    }

                                void checkClockTwo (                      )         {
        
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                                       Date makeDateThree       ()      {
        return new Date();
    }

                           public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

              Date makeDateFour        ()      {
        return new Date();
    }

                             void throwFailureOne  ()   {
        try {
            // The checked Exception is caught at once and wrapped, so callers see a
            // RuntimeException whose cause carries the message Failed and need no throws clause.
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                               public static void printHelloFour (String[] args)                               {
            System.out .println ("Hello") ;
        }

              Date makeDateFive        ()      {
        return new Date();
    }

                                void checkClockThree (                      )         {
        
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                             void throwFailureTwo  ()   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first; Activity throws if a subclass's onCreate skips it.
        super.onCreate(savedInstanceState);
        // Inflates activity_awcrxh7 as this Activity's content view.
        setContentView(R.layout.activity_awcrxh7);
    }

                             void throwFailureThree()   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

         void spinLoopOne (){
        // Runs ten empty iterations, i from 0 to 9, and changes no state.
        for(int i = 0; i < 10; i++ ){
        
        }
    }

         void spinLoopTwo (){
        for(int i = 0; i < 10; i++ ){
        
        }
    }

                             void throwFailureFour (   ){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                             void throwFailureFive (   )   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                               public static void printHelloFive (String[] args)                               {
            System.out .println ("Hello") ;
        }

}
