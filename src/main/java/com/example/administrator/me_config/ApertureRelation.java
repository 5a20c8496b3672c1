/*
 * Holds one lens entry: a key, a focal length, an index into the aperture names, an aftershoot
 * code and a focus mode code. It is built from five ints, an int array or a comma-separated line.
 * It converts back to an int array, a comma-separated line, display strings looked up in
 * Main2Activity's tables, or an 8-byte record. Every constructor sets index to zero, and no
 * converter writes it.
 */
package com.example.administrator.me_config;

import java.util.ArrayList;
import java.util.List;

public class ApertureRelation {
    char key;
    short focusLength;
    short maxAperture;
    char aftershoot;
    char focusMode;
    char index;

    public ApertureRelation(int key, int focusLength, int maxAperture, int aftershoot, int focusMode){
        this.key = (char) key;
        this.focusLength = (short) focusLength;
        this.maxAperture = (short) maxAperture;
        this.aftershoot = (char) aftershoot;
        this.focusMode = (char) focusMode;
        index = (char) 0;
    }

    /**
     * keys must hold at least five values in the order key, focusLength, maxAperture, aftershoot,
     * focusMode, which is the same order toIntArray returns.
     */
    public ApertureRelation(int[] keys){
        this.key = (char) keys[0];
        this.focusLength = (short) keys[1];
        this.maxAperture = (short) keys[2];
        this.aftershoot = (char) keys[3];
        this.focusMode = (char) keys[4];
        this.index = (char) 0;
    }

    /**
     * Parses the line toInt writes. key, aftershoot and focusMode are taken as the first character
     * of their field, because toInt writes those char fields as raw characters rather than as
     * numbers.
     */
    public ApertureRelation(String s){
        String[] strs = s.split(",");
        this.key = strs[0].charAt(0);
        this.focusLength = Short.parseShort(strs[1]);
        this.maxAperture = Short.parseShort(strs[2]);
        this.aftershoot = strs[3].charAt(0);
        this.focusMode = strs[4].charAt(0);
        this.index = (char)0;
    }


    @Override
    public String toString(){
        // maxAperture, aftershoot and focusMode must be valid indexes into the Main2Activity
        // arrays.
        return focusLength + Main2Activity.maxApertureArray[maxAperture] + " MF Parking: " + Main2Activity.aftershootdictionary[aftershoot] +
                " FocusMode: " + Main2Activity.focusmodedictionary[focusMode];
    }

    public int[] toIntArray(){
        return new int[]{key, focusLength, maxAperture, aftershoot, focusMode};
    }

    public List<String> toStringList(){
        List<String> list= new ArrayList<String>();
        list.add(String.valueOf(focusLength));
        list.add(Main2Activity.maxApertureArray[maxAperture]);
        list.add(Main2Activity.aftershootdictionary[aftershoot]);
        list.add(Main2Activity.focusmodedictionary[focusMode]);
        return list;
    }

    public String toInt(){
        return key + "," + focusLength + "," + maxAperture + "," + aftershoot + "," + focusMode + "\n";
    }

    /**
     * Writes an 8-byte record into out[0..7]. Each short is split into its low byte then its high
     * byte, so focusLength 300 gives 44 and 1.
     */
    public void toByte(byte[] out){
        out[0] = (byte) key;
        out[1] = (byte) focusLength;
        out[2] = (byte)(focusLength / 256);
        out[3] = (byte) maxAperture;
        out[4] = (byte)(maxAperture / 256);
        out[5] = (byte) aftershoot;
        out[6] = (byte) focusMode;
        out[7] = (byte) 0;
    }

    /**
     * Uses the same layout as toByte but at out[8..15], so one 16-byte buffer can carry two
     * records.
     */
    public void appendByte(byte[] out){
        out[8] = (byte) key;
        out[9] = (byte) focusLength;
        out[10] = (byte)(focusLength / 256);
        out[11] = (byte) maxAperture;
        out[12] = (byte)(maxAperture / 256);
        out[13] = (byte) aftershoot;
        out[14] = (byte) focusMode;
        out[15] = (byte) 0;
    }

}
