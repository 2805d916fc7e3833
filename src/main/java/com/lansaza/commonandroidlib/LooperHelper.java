package com.lansaza.commonandroidlib;

import android.os.Looper;

//@ANDROID_LIB [[
public class LooperHelper {
	private static final LooperHelper singleton = new LooperHelper();
	
	public static LooperHelper getInstance(){
		return singleton;
	}

	/**
	 * Per thread flag telling whether Looper.prepare() was already called, since a thread may have only one Looper.
	 */
	private ThreadLocal<Boolean> alreadyPrepared;

	private LooperHelper(){
		alreadyPrepared = new ThreadLocal<Boolean>(){
			@Override
	        protected Boolean initialValue() {
	            return false;
	        }
		};
	}

	/**
	 * The flag is set before Looper.prepare, so a failed prepare is never retried on that thread.
	 */
	public synchronized void prepare(){
		if(!alreadyPrepared.get()){
			alreadyPrepared.set(true);

			// we don't care if it throws RuntimeException : Only one Looper may be created per thread		    
			try{	
				Looper.prepare();
			}
			catch(Exception e){}
		}
	}

	/**
	 * Lets threads that already have a Looper, such as the main thread, skip prepare.
	 */
	public synchronized void setIsAlreadyPrepared(){
		alreadyPrepared.set(true);
	}
}
//@ANDROID_LIB ]]
