/*
 * Maps log severity codes 0, 1 and 2 to the labels Information, Warning and Error and back; an
 * unknown label gives -1, and an out-of-range code throws.
 */
package com.dornemex.eas.tools.datatask.util;

public class LogType {

	public final static int SUCCESS = 0;
	public final static int WARNING = 1;
	public final static int ERROR = 2;
	private final static String[] typeString = {"Information","Warning","Error"};
	
	public static int getType(String type){
		for(int i=0;i<typeString.length;i++){
			if(typeString[i].compareTo(type) == 0){
				return i;
			}
		}
		
		return -1;
	}
	public static String getString(int type){
		return typeString[type];
	}

}
