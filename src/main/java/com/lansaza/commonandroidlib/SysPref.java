/*
 * Stores one serialized object of type Data in a private app file whose name each instance
 * receives, using Java object streams. save replaces the file and reports any failure as false.
 * load reads the object back and returns null when the file is missing or cannot be read or
 * deserialized, so null alone does not tell a first launch from a damaged file.
 */
package com.lansaza.commonandroidlib;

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

//@ANDROID_LIB [[
public class SysPref<Data> {
	private Activity activity;
	private String filename;
	
	public SysPref(Activity a, String filename){
		this.activity = a;
		this.filename = filename;
	}
	
	public boolean save(Data data){
		boolean success = false;
		try (FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE)) {
	        BufferedOutputStream bos = new BufferedOutputStream(fos);
	        
	        ObjectOutputStream oos = new ObjectOutputStream(bos);
	        oos.writeObject(data);
	        // Closing the outer stream flushes the BufferedOutputStream into the file;
	        // try-with-resources closes only the FileOutputStream.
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
	public Data load(){
		Data data = null;
		
		try (FileInputStream fis = activity.openFileInput(filename)) {
	        BufferedInputStream bis = new BufferedInputStream(fis);
	        ObjectInputStream ois = new ObjectInputStream(bis);
	        // The cast is unchecked because Data is erased, so a stored object of another class
	        // passes here and fails later in the caller.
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
//@ANDROID_LIB ]]
