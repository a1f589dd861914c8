/*
 * String context keys for account configuration header and entry data.
 */
package com.dornemex.eas.tm.td.basedata.util;

public class AccountConfigConst {
	 public static final String CTX_ACCOUNTCONFIG = "accountconfig"; 
     public static final String CTX_ACCOUNTCONFIGENTRY = "accountconfigentry";   

}
