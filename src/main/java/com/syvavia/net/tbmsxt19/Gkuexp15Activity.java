/*
 * Provides a screen whose onCreate sets the activity_gkuexp15 layout. Around it are stateless
 * helpers: static Hello printers, Date builders, empty counting loops, clock-order checks and
 * rethrowing methods. They touch no shared fields, so calling them affects neither the Activity
 * nor each other beyond console output and thrown exceptions.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Gkuexp15Activity extends Activity {

                               public static void printHelloOne (String[] args)                               {
            // Needs no instance and reads nothing from args.
            System.out .println ("Hello") ;
        }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate has to run first; skipping it makes Activity throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gkuexp15);
    }

        void checkClockOne (     )          {
        
        // Baseline in milliseconds since the epoch; each branch compares a later read against it.
        long t1 = System.currentTimeMillis();
        // Because each test calls the clock anew, t1 = 100 with reads of 100 then 101 falls
        // through both tests to the forward message.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            // Needs the third read to equal t1, so all three reads fall in one millisecond or the
            // clock steps back to it.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                                   Date makeDateOne              ()  {
        // A Date captured now; the caller owns it and can change it without affecting other calls.
        return new Date();
    }

                               public static void printHelloSix (String[] args)                               {
            System.out .println ("Hello") ;
        }

           void spinLoopOne ()              {
        // Empty body: ten loop steps with no observable result.
        for(int i = 0;i < 10;i++){
        }
    }

          Date makeDateTwo (   )              {
        return new Date () ;
    }

                               public static void printHelloTwo (String[] args)                               {
            System.out .println ("Hello") ;
        }

                             void throwFailureOne        ()           {
        // Wrapping lets a checked Exception escape a method with no throws clause; the caller
        // catches RuntimeException and finds Failed on its cause.
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          Date makeDateThree (   )               {
        return new Date () ;
    }

          Date makeDateFour (   )              {
        return new Date () ;
    }

        void checkClockTwo 	   (             )             {
        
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

                               public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

          Date makeDateFive    (          )             {
        return new Date () ;
    }

        void checkClockThree 	  (              )             {
        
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

          Date makeDateSix (   )               {
        return new Date () ;
    }

                             void throwFailureTwo  (  )   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

           void spinLoopTwo ()            {
        for(int i = 0 ; i < 10 ; i++){
        
        }
    }

                               public static void printHelloFour (String[] args)                               {
            System.out .println ("Hello") ;
        }

                               public static void printHelloFive (String[] args)                               {
            System.out .println ("Hello") ;
        }

                             void throwFailureThree  (    )   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}
