/*
 * Defines a screen that inflates activity_dqljcm12 when created, the only work done through the
 * Activity lifecycle. The other methods print Hello, create Dates, loop over an empty body, test
 * clock order or rethrow an exception. They share no state, so any of them can be changed or
 * reordered without touching onCreate.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Dqljcm12Activity extends Activity {

                               /**
                                * Static, so it runs without an Activity instance; the args
                                * parameter is never read.
                                */
                               public static void printHelloOne (String[] args)                               {
            System.out .println ("Hello") ;
        }

                                   Date makeDateOne              ()  {
        // Each call allocates a new Date for the current instant rather than reusing one.
        return new Date();
    }

           void spinLoopOne ()             {
        // Ten passes with an empty body; i is local and gone after the loop.
        for(int i = 0;i < 10;i++) {
        }
    }

                                   Date makeDateTwo                    (  )  {
        return new Date();
    }

        void checkClockOne        (                  )              {
        
        // t1 must be taken before the comparisons, and each comparison calls currentTimeMillis
        // again. With t1 = 2000 and later reads of 2001 and 2002, neither < nor == holds, so the
        // forward message prints.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            // Reached when the second read was not earlier and the third read equals t1 exactly,
            // as when the calls land in the same millisecond.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                             void throwFailureOne        ()           {
        // Exception is checked, so it is caught here and rethrown wrapped in RuntimeException; the
        // method therefore always ends by throwing.
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                               public static void printHelloTwo (String[] args)                               {
            System.out .println ("Hello") ;
        }

                             void throwFailureTwo        ()           {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                                   Date makeDateThree               (  )  {
        return new Date();
    }

           void spinLoopTwo ()                {
        for(int i = 0;i < 10;i++) {
        }
    }

                                   Date makeDateFour                 (   )  {
        return new Date();
    }

                             void throwFailureThree        ()           {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                             void throwFailureFour       ()            {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView so the Activity is initialised before views are attached.
        super.onCreate(savedInstanceState);
        // R.layout.activity_dqljcm12 becomes the window content.
        setContentView(R.layout.activity_dqljcm12);
    }

                               public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

        void checkClockTwo        (                  )             {
        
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

                               public static void printHelloFour (String[] args)                               {
            System.out .println ("Hello") ;
        }

           void spinLoopThree ()               {
        for(int i = 0;i < 10;i++) {
        }
    }

        void checkClockThree        (                  )             {
        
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

                               public static void printHelloFive (String[] args)                               {
            System.out .println ("Hello") ;
        }

                               public static void printHelloSix (String[] args)                               {
            System.out .println ("Hello") ;
        }

}
