/*
 * Stores the lock screen settings as typed getter and setter pairs over the app's default
 * SharedPreferences, with every key taken from Constants. Each setter opens a fresh editor, writes
 * one value and commits it synchronously, so a getter called afterwards sees the new value.
 * Settings saved by separate calls are separate commits, not one atomic change. Each getter
 * supplies its own default for a key that was never written, so callers get a value even on first
 * run.
 */
package com.brabetec.cigarette.screen.lock.free.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brabetec.cigarette.screen.lock.free.constants.Constants;

/**
 * Has only static members and keeps no state of its own; everything lives in the preferences
 * store, so values survive process restarts.
 */
public class PreferenceData {

    /*
       * Define shared preference instance
       */
    public static SharedPreferences getSharedPreferences(Context context) {

        // Every accessor resolves the store through this method, so all keys share the one default
        // preferences file of the app's package; changing it moves every setting at once.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /* Save Name Color into preference.*/
    public static void setNameColor(Context context, int color) {

        // A new editor is opened per call, and commit blocks until the change is persisted, so
        // this does disk work on the calling thread.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_NAME_COLOR, color);
        editor.commit();
    }

    /*get Name Color.*/
    public static int getNameColor(Context context) {

        // When no colour has been saved this returns the built-in default, which the time and date
        // getters share, so all three start out alike.
        return getSharedPreferences(context).getInt(Constants.PREF_NAME_COLOR, 0xfffffef9);
    }

    /* Save Time Color into preference.*/
    public static void setTimeColor(Context context, int color) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_NAME_TIME, color);
        editor.commit();

    }
      /*get Time Color.*/
    public static int getTimeColor(Context context) {
        return getSharedPreferences(context).getInt(Constants.PREF_NAME_TIME, 0xfffffef9);
    }
    
    /* Save Date Color into preference.*/
    public static void setDateColor(Context context, int color) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_NAME_DATE, color);
        editor.commit();

    }
   /*get Date Color.*/
    public static int getDateColor(Context context) {
        return getSharedPreferences(context).getInt(Constants.PREF_NAME_DATE, 0xfffffef9);
    }
    
     /* Save Lock Screen checked or not */
    
    
    public static void setCheckLock(Context context, Boolean check) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException
        // before anything is written; the same holds for every Boolean setter here.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_NAME_CHECK_LOCK, check);
        editor.commit();
    }
    
    /*get check Lock.*/
    public static boolean getCheckLock(Context context) {
        // Reads true until false has been explicitly stored.
        return getSharedPreferences(context).getBoolean(Constants.PREF_NAME_CHECK_LOCK, true);
    }

     /* Save Lock Sound checked or not */
    
    public static void setCheckSound(Context context, Boolean check) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_NAME_CHECK_SOUND, check);
        editor.commit();
    }
   /*get check Sound.*/
    public static boolean getCheckSound(Context context) {
        // Like the lock check, this defaults to true.
        return getSharedPreferences(context).getBoolean(Constants.PREF_NAME_CHECK_SOUND, true);
    }
    
   /*Save Image checked or not*/
    
    
    public static void setCheckPhotoAppear(Context context, Boolean check) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_NAME_CHECK_PHOTO, check);
        editor.commit();
    }
    
    public static boolean getCheckPhotoAppear(Context context) {
        // Also defaults to true, unlike the battery and rate flags, which default to false.
        return getSharedPreferences(context).getBoolean(Constants.PREF_NAME_CHECK_PHOTO, true);
    }
    
   //Select Gallery Images
    
    public static void setGalleryImages(Context context, int image) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Each key here is only ever written and read with one type; putting a different type
        // under the same key would make the matching typed getter throw ClassCastException.
        editor.putInt(Constants.PREF_GALLERY_IMAGE, image);
        editor.commit();
    }
    
    public static int getGalleryImages(Context context) {
        return getSharedPreferences(context).getInt(Constants.PREF_GALLERY_IMAGE, 0);
    }
     
    
    /* Save Image path into preference.*/
  
    

    
    public static void setPersonPhotoPath(Context context, String photo) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Constants.PREF_PERSON_PHOTO, photo);
        editor.commit();
    }

    public static String getPersonPhotoPath(Context context) {
        // Returns the literal word "empty", not null or "", when no path was saved, so a caller
        // testing for an unset path must compare against that word.
        return getSharedPreferences(context).getString(Constants.PREF_PERSON_PHOTO, "empty");
    }
      
    public static void setPersonName(Context context, String name) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Constants.PREF_PERSON_NAME, name);
        editor.commit();
    }

    public static String getPersonName(Context context) {
        // Falls back to a fixed built-in name rather than an empty string when none was saved.
        return getSharedPreferences(context).getString(Constants.PREF_PERSON_NAME, "Jordan");
    }

    public static void setFrame(Context context, int frame) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_FRAME, frame);
        editor.commit();
    }

    public static int getFrame(Context context) {
        return getSharedPreferences(context).getInt(Constants.PREF_FRAME, 0);
    }

    public static void setBattery(Context context, Boolean check) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_BATTERY, check);
        editor.commit();
    }

    public static boolean getBattery(Context context) {
        // Defaults to false, so this stays off until true is stored.
        return getSharedPreferences(context).getBoolean(Constants.PREF_BATTERY, false);
    }
   /* Save background into preference.*/
    


    public static void setBG(Context context, int BG) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_BG, BG);
        editor.commit();
    }

    public static int getBG(Context context) {
        // Defaults to 6 rather than 0, unlike the other int getters in this class.
        return getSharedPreferences(context).getInt(Constants.PREF_BG, 6);
    }

    /**
     * LOCK_STATUS and PREF_NAME_CHECK_LOCK are different keys, so this flag and setCheckLock's
     * value are stored and read independently.
     */
    public static void setLockFlag(Context context, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.LOCK_STATUS, flag);
        editor.commit();
    }

    public static Boolean getLockFlag(Context context) {
        // Returns a boxed Boolean autoboxed from the primitive lookup, so the result is never
        // null.
        return getSharedPreferences(context).getBoolean(Constants.LOCK_STATUS, true);
    }

    /**
     * SOUND_STATUS is a different key from PREF_NAME_CHECK_SOUND, so this flag and setCheckSound's
     * value do not affect each other.
     */
    public static void setSoundFlag(Context context, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.SOUND_STATUS, flag);
        editor.commit();
    }

    public static Boolean getSoundFlag(Context context) {
        return getSharedPreferences(context).getBoolean(Constants.SOUND_STATUS, true);
    }

    public static void setScreenBGPath(Context context, String path) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Constants.PATH, path);
        editor.commit();
    }

    public static String getScreenBGPath(Context context) {
        // Defaults to an empty string; PATH and BACK_PATH are distinct keys, so this path and the
        // background path are kept separately.
        return getSharedPreferences(context).getString(Constants.PATH, "");
    }

    public static void setBackgroundPath(Context context, String path) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Constants.BACK_PATH, path);
        editor.commit();
    }

    public static String getBackgroundPath(Context context) {
        // Also defaults to an empty string, which callers cannot tell apart from an explicitly
        // saved empty path.
        return getSharedPreferences(context).getString(Constants.BACK_PATH, "");
    }

    public static void setBGFlag(Context context, int flag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.BG_FLAG, flag);
        editor.commit();
    }

    public static int getBGFlag(Context context) {
        // BG_FLAG, SCREEN_BG_FLAG and position_bg are three separate keys, each defaulting to 0
        // when unset.
        return getSharedPreferences(context).getInt(Constants.BG_FLAG, 0);
    }

    public static void setScreenBGFlag(Context context, int bgFlag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.SCREEN_BG_FLAG, bgFlag);
        editor.commit();
    }

    public static int getScreenBGFlag(Context context) {
        return getSharedPreferences(context).getInt(Constants.SCREEN_BG_FLAG, 0);
    }

     /* Save background position flag into preference.*/
    
    public static void setPositionBackgroundFlag(Context context, int flag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(Constants.position_bg, flag);
        editor.commit();
    }

    public static int getPositionBackgroundFlag(Context context) {
        return getSharedPreferences(context).getInt(Constants.position_bg, 0);
    }
     /* Save Rate checked or not */
    
    
    public static void setCheckRate(Context context, Boolean check) {
        // PREF_NAME_CHECK_RATE is a key of its own, separate from PREF_NAME_CHECK_PHOTO, so it
        // never clashes with the photo check.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_NAME_CHECK_RATE, check);
        editor.commit();
    }
    public static boolean getCheckRate(Context context) {
        // Defaults to false until true is stored.
        return getSharedPreferences(context).getBoolean(Constants.PREF_NAME_CHECK_RATE, false);
    }
   
}
