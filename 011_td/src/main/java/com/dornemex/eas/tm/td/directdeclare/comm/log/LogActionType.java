/*
 * Integer codes for log actions: retry, confirm success, confirm failure and mark complete.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.log;

public class LogActionType {

	public final static int RETRY = 0;
	public final static int CONFIRMSUCCESS = 1;
	public final static int CONFIRMFAILURE = 2;
	public final static int MARKCOMPLETE = 3;
	
}
