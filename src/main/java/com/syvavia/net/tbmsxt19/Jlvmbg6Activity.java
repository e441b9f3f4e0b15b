/*
 * Backs a screen that inflates activity_jlvmbg6 in onCreate and otherwise does no lifecycle work.
 * The other methods are Date factories, empty loops, static Hello printers, exception rethrowers
 * and clock checks. They read and write no fields and do not depend on call order.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Jlvmbg6Activity extends Activity {

                                Date makeDateOne             ()    {
        // Each call builds its own Date at the current time.
        return new Date();
    }

           void spinLoopSix ()            {
        // Counts i from 0 to 9 with an empty body; only time passes.
        for(int i = 0 ; i < 10 ; i ++ ){
        
        }
    }

           void spinLoopThree ()                {
        for(int i = 0 ;i < 10 ;i++){
        
        }
    }

          Date makeDateThree (   )              {
        return new Date () ;
    }

                               public static void printHelloOne (String[] args)                               {
            // Static; args is ignored and one Hello line is printed.
            System.out .println ("Hello") ;
        }

          Date makeDateTwo (   )            {
        return new Date () ;
    }

                             void throwFailureOne  ()              {
        // The thrown checked Exception is caught by the very next block and rethrown unchecked, so
        // this method ends by throwing a RuntimeException caused by Failed.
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

        void checkClockOne (          )          {
        
        // Example of the three-way test: t1 = 300, the second read 301 is not smaller, the third
        // read 302 is not equal, so Ok, time still moving forward prints.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            // Equality is checked against a new reading, not the one used in the < test above.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

             void spinLoopTwo         ()              {
        for(int i = 0 ;i < 10 ;i++){
        
        }
    }

                               public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

                               public static void printHelloFour (String[] args)                               {
            System.out .println ("Hello") ;
        }

                             void throwFailureFour         ()        {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

							   		  Date makeDateFour                    (  )  {
        // Like the other Date makers, it returns a separate object per call.
        return new Date();
    }

                             void throwFailureTwo  (    )     {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before the subclass touches its window.
        super.onCreate(savedInstanceState);
        // Sets activity_jlvmbg6 as the content view.
        setContentView(R.layout.activity_jlvmbg6);
    }

        void checkClockTwo 	    (                   )             {
        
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

           void spinLoopFive (    )            {
        for(int i = 0 ;i < 10 ;i++){
        
        }
    }

                             void throwFailureThree  (      )           {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

             void spinLoopFour         ()              {
        for(int i = 0 ; i < 10 ; i ++){
        
        }
    }

           void spinLoopOne ()            {
        for(int i = 0 ; i < 10 ; i ++ ){
        
        }
    }

}
