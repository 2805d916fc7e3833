package com.lansaza.commonandroidlib;

//@ANDROID_LIB [[
/**
 * Hands out sequential ids for views created programmatically.
 */
public class IdHelper {
	private static int idSeq = 1;

	public static int newId() {
		// Not synchronized, so two threads may get the same id. Ids restart at 1 each process
		// start.
		return idSeq++;
	}

}
//@ANDROID_LIB ]]
