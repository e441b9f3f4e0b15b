/*
 * Backs one screen: onCreate inflates activity_ggjiaj9 and does nothing else. Most of the body is
 * clock-comparison helpers that read System.currentTimeMillis and print one of three messages.
 * Beside them are Date factories, Hello printers, empty loops and methods that rethrow a checked
 * exception as unchecked. There are no fields, so the helpers are independent and can be called in
 * any order.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Ggjiaj9Activity extends Activity {

                               public static void printHelloOne (String[] args)                               {
            // Prints Hello and a line separator to System.out; the argument array is untouched.
            System.out .println ("Hello") ;
        }

                                Date makeDateOne             ()    {
        // No caching: every call returns a distinct Date for the current time.
        return new Date();
    }

                             void throwFailureOne       ()             {
        // The catch turns the checked Exception into a RuntimeException with the original as its
        // cause, which is why the signature declares no throws.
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

        void checkClockOne        (                  )             {
        
        // Captures the baseline once; the if and the else-if each take their own reading, so there
        // are at most two further reads. Trace: t1 = 42, second read 42 (not less), third read 42
        // (equal) prints Time stood still!
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            // Printed only if the clock was moved back between the first and second reads.
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        }
        else {
            // Default case: every outcome where neither test matched, including a clock that
            // advanced between the reads.
            System.out.println("Ok, time still moving forward");
        }
    }

                               public static void printHelloThree (String[] args)                               {
            System.out .println ("Hello") ;
        }

                                Date makeDateTwo             ()    {
        return new Date();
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

                                Date makeDateThree           ()    {
        return new Date();
    }

        void checkClockThree      (                    )           {
        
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

                                Date makeDateFour            ()    {
        return new Date();
    }

        void checkClockFour       (                    )           {
        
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

           void spinLoopOne (  )                  {
        // The loop does ten comparisons and increments on a local counter and nothing else.
        for(int i = 0;i < 10;i++) {
        
        }
    }

                             void throwFailureTwo       ()             {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

        void checkClockFive       (                    )           {
        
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

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate restores any saved state and must run before the layout is set.
        super.onCreate(savedInstanceState);
        // Inflates activity_ggjiaj9 and makes it this screen's content.
        setContentView(R.layout.activity_ggjiaj9);
    }

           void spinLoopTwo (      )               {
        for(int i = 0;i < 10;i++) {
        
        }
    }

                                Date makeDateFive            ()    {
        return new Date();
    }

        void checkClockSix        (                  )             {
        
        // Same sequence as the other clock checks: one baseline read, then a fresh read per
        // comparison, so the printed message reflects two different moments.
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

                                Date makeDateSix             ()    {
        return new Date();
    }

        void checkClockSeven    (                     )              {
        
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

}
