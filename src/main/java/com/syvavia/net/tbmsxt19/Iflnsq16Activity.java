/*
 * Runs a screen that shows the activity_iflnsq16 layout when created. The other members stand
 * alone: static methods that print Hello, methods returning the current Date, clock comparisons
 * that print one of three messages, empty loops and methods that end by throwing a wrapped
 * exception. None holds state between calls.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Iflnsq16Activity extends Activity {

                               public static void printHelloOne (String[] args)                               {
            // Output goes to System.out; args may be null since it is never dereferenced.
            System.out .println ("Hello") ;
        }

             void checkClockOne (  )          {
        
        // Tests run in the order <, then ==, then else, each with its own reading; with t1 = 7 and
        // a second read of 6, the backwards message prints and no third read is made.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            // Can fire only when the device clock jumps backwards between two reads.
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                               public static void printHelloTwo (String[] args)                               {
            System.out .println ("Hello") ;
        }

           void spinLoopOne ( )            {
        // i counts 0 through 9; nothing happens inside the loop.
        for(int i = 0 ; i < 10 ; i++){
        
        }
    }

          Date makeDateOne (   )               {
        // Allocates and returns a new Date initialised to the current time.
        return new Date () ;
    }

                             void throwFailureOne   ()            {
        // The checked Exception becomes a RuntimeException here, keeping the original as cause
        // with message Failed; the method cannot return normally.
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

        void checkClockTwo 	   (                  )             {
        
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

          Date makeDateTwo (   )                   {
        return new Date () ;
    }

          Date makeDateThree (   )             {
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

           void spinLoopTwo ()           {
        for(int i = 0 ; i < 10 ; i++ )    {
        
        }
    }

           void spinLoopThree ()          {
        for(int i = 0 ; i < 10 ; i++){
        
        }
    }

        void checkClockThree 	    (                   )             {
        
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            // Here the second read was not below t1 and the third equals it.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

                               public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

          Date makeDateFour (   )              {
        return new Date () ;
    }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing savedInstanceState to the superclass first lets Activity restore its state
        // before content is set.
        super.onCreate(savedInstanceState);
        // The layout activity_iflnsq16 replaces any existing content view.
        setContentView(R.layout.activity_iflnsq16);
    }

             Date makeDateFive         (           )             {
        return new Date () ;
    }

           void spinLoopFour ( )             {
        for(int i = 0 ;i < 10;i++){
        
        }
    }

                             void throwFailureThree  (    )   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          Date makeDateSix (   )              {
        return new Date () ;
    }

                               public static void printHelloFour (String[] args)                               {
            System.out .println ("Hello") ;
        }

}
