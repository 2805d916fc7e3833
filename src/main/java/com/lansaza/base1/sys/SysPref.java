/*
 * Saves and restores one serialized object in the app's private file "SysPref" through Java object
 * streams, with every call sharing that file. load returns null both when the file does not exist
 * yet and on any read or deserialization failure, so a null result cannot tell a missing file from
 * a damaged one.
 */
package com.lansaza.base1.sys;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SysPref {

	private static final String FILENAME = "SysPref";
	
	/**
	 * Overwrites the single file "SysPref" each time; every failure is reported only as false.
	 */
	public static <Data> boolean save(Activity a, Data data){
		boolean success = false;
		try (FileOutputStream fos = a.openFileOutput(FILENAME, Context.MODE_PRIVATE)) {
	        BufferedOutputStream bos = new BufferedOutputStream(fos);
	        ObjectOutputStream oos = new ObjectOutputStream(bos);
	        oos.writeObject(data);
	        // Closing the object stream flushes the buffered bytes through to the file; the try
	        // block closes only the FileOutputStream, which would leave the BufferedOutputStream's
	        // pending data unwritten.
	        oos.close();
	        success = true;
		} catch (FileNotFoundException e) {
	        success = false;
		} catch (IOException e) {
	        success = false;
		} catch (Exception e) {
	        success = false;
		}
        
		return success;	        
	}

	@SuppressWarnings("unchecked")
	public static <Data> Data load(Activity a){
		Data data = null;
		
		try (FileInputStream fis = a.openFileInput(FILENAME)) {
	        BufferedInputStream bis = new BufferedInputStream(fis);
	        ObjectInputStream ois = new ObjectInputStream(bis);
	        // Data is erased, so this cast checks nothing here; an object of another class is
	        // returned and only fails where the caller uses it as its expected type.
	        data = (Data)ois.readObject();
	        ois.close();
		} catch (FileNotFoundException e) {
			// first launch : not an error
	        data = null;
		} catch (StreamCorruptedException e) {
	        data = null;
		} catch (IOException e) {
	        data = null;
		} catch (ClassNotFoundException e) {
	        data = null;
		} catch (ClassCastException e) {
	        data = null;
		} catch (Exception e) {
	        data = null;
		}

	    return data;
	}
	
}
