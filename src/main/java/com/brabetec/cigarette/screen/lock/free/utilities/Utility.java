/*
 * Holds two public palettes with identical contents, green, white and black in that order, so an
 * index picks the same colour from either array.
 */
package com.brabetec.cigarette.screen.lock.free.utilities;

import android.graphics.Color;

public class Utility {


    public final static int[] image_Date_color = new int[]{
            Color.GREEN, Color.WHITE, Color.BLACK
    };
    
    public final static int[] image_time_color = new int[]{
            Color.GREEN, Color.WHITE, Color.BLACK
    };
}
