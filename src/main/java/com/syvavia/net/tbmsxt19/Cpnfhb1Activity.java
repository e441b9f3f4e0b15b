/*
 * Presents one screen whose layout onCreate inflates. The other methods stand apart from it and
 * from one another: they throw a wrapped exception, build a Date, spin through an empty loop,
 * print Hello or compare clock readings, and none reads or writes a field.
 */
package com.syvavia.net.tbmsxt19;

import com.syvavia.net.R;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class Cpnfhb1Activity extends Activity {

                                /**
                                 * Ignores the args array entirely; only Hello is printed.
                                 */
                                public static void printHelloOne (String[] args) {
            System.out .println ("Hello") ;
        }

                             void throwFailureOne    ()  {
        // Throws and immediately catches a checked Exception so it can leave as an unchecked
        // RuntimeException; getCause() on what the caller receives returns the original, with
        // message Failed.
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

             Date makeDateOne         ()      {
        // Returns a fresh Date set to the moment of the call.
        return new Date();
    }

                             void throwFailureTwo  ()   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                             void throwFailureThree   ()  {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

        void spinLoopOne (){
        // The empty body means the loop only advances i to 10 and exits.
        for(int i = 0 ;i < 10;i++){
        
        }
    }

             Date makeDateTwo         ()      {
        return new Date();
    }

        void spinLoopTwo (){
        for(int i = 0 ;i < 10;i++){
        
        }
    }

                             void throwFailureFour (   )  {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

        void spinLoopThree (){
        for(int i = 0 ;i < 10;i++){
        
        }
    }

                             void throwFailureFive   ()   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

             Date makeDateThree       ()      {
        return new Date();
    }

           void spinLoopFour ()   {
        for(int i = 0 ;i < 10 ;i++){
        
        }
    }

                             void throwFailureSix      ()  {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

                             void throwFailureSeven   ()   {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

          @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first lets Activity finish its own setup before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpnfhb1);
    }

           void spinLoopFive ()     {
        for(int i = 0 ;i < 10 ;i++){
        
        }
    }

        void checkClockOne (){
        
        // Three separate clock reads take part: t1, then one per test. If t1 = 500 and the next
        // two reads are 500 and 500, Time stood still! prints; if the third read is 501 instead,
        // the else branch runs.
        long t1 = System.currentTimeMillis();
        // True only when the system clock has been set back between the two reads.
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

             Date makeDateFour          ()      {
        return new Date();
    }

                             void throwFailureEight    ()  {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

             Date makeDateFive          ()      {
        return new Date();
    }

}
