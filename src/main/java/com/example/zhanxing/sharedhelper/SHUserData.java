/*
 * Reads and writes a few user settings in the private "userdata" SharedPreferences store: a chosen
 * icon and its position, a music on/off flag, a first-start flag, a day string, and JSON text kept
 * per ID. Every method fetches the store through the held Context. Only the one-argument
 * constructor sets that Context; after the no-argument one, any call throws NullPointerException.
 * Writes use commit, which blocks until the values are saved.
 */
package com.example.zhanxing.sharedhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SHUserData {
    /**
     * Set only by the one-argument constructor and used by every read and write.
     */
    private Context context;
    public SHUserData() {
    }
    public SHUserData(Context context){
        this.context = context;
    }

    /**
     * Both values go in one commit, so icon and iconPos are always saved together.
     */
    public void saveIcon(int icon,int iconPos){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("icon",icon);
        editor.putInt("iconPos",iconPos);
        editor.commit();
        Log.e("TAG","信息存入:" + icon);
    }
    public void saveMusicSwitch(boolean musicSwitch){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("musicSwitch",musicSwitch);
        editor.commit();
        Log.e("TAG","信息存入:" + musicSwitch);
    }
    public void saveFirst(boolean firstStart){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstStart",firstStart);
        editor.commit();
    }
    /**
     * Records ID as the latest one and saves json under a per-ID key; for example, ID 3 is written
     * to "xzJson3", after which getID returns 3 and getJson(3) reads the text back.
     */
    public void saveJson(int ID,String json){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("xzID",ID);
        editor.putString("xzJson" + ID,json);
        editor.commit();
    }
    public void saveDay(String day){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("today",day);
        editor.commit();
        Log.e("TAG","日期:" + day);
    }

    public int getIcon(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns 0 until saveIcon has run once.
        return sharedPreferences.getInt("icon",0);
    }
    public int getIconPos(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns the default 9 until saveIcon has run once.
        return sharedPreferences.getInt("iconPos",9);
    }
    public int getID(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns -1 when saveJson has never been called.
        return sharedPreferences.getInt("xzID",-1);
    }
    public boolean getSwitch(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Music counts as on until a value is saved.
        return sharedPreferences.getBoolean("musicSwitch",true);
    }
    public boolean getFirst(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns true until saveFirst stores a value.
        return sharedPreferences.getBoolean("firstStart",true);
    }
    public String getJson(int ID){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns "loading..." when no JSON was saved for this ID.
        return sharedPreferences.getString("xzJson" + ID,"loading...");
    }
    public String getDay(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns "-1" when saveDay has never run.
        return sharedPreferences.getString("today","-1");
    }

}
