/*
 * Business exception for the service layer, built on EASBizException with main code "88" and a
 * fixed set of NumericExceptionSubItem sub-codes running from "000" to "018". Callers throw it
 * with one of the static items plus an optional cause and message context. The three shorter
 * constructors all forward to the full one, passing null for whatever they omit.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class ServiceException extends EASBizException {

   /**
    * 一级代码
    */
   private static final String MAINCODE = "88";
   /**
    * Full constructor; cause and context may each be null, as the shorter constructors pass them.
    */
   public ServiceException(NumericExceptionSubItem item, Throwable cause, Object[] context) {

       super(item, cause, context);

   }

   public ServiceException(NumericExceptionSubItem item, Object[] context) {

       this(item, null, context);
   }

   public ServiceException(NumericExceptionSubItem item, Throwable cause) {

       this(item, cause, null);

   }

   public ServiceException(NumericExceptionSubItem item) {

       this(item, null, null);

   }

   /**
    * Returns the same value for every instance, whatever sub-item the instance was built with.
    */
   public String getMainCode() 
   {

       return MAINCODE;

   }
   

   /**
    * Sub-item codes are three-digit strings, and each code here is distinct; the second argument
    * repeats the field's own name.
    */
   public static final NumericExceptionSubItem EPX_GET_APPTOKEN_FAILURE = new NumericExceptionSubItem("000", "EPX_GET_APPTOKEN_FAILURE");

   public static final NumericExceptionSubItem EPX_LOGIN_FAILURE = new NumericExceptionSubItem("001", "EPX_LOGIN_FAILURE");
   
   public static final NumericExceptionSubItem EPX_INTERFACE_SERVICE_NOTFLOUD = new NumericExceptionSubItem("002", "EPX_INTERFACE_SERVICE_NOTFLOUD");
   
   public static final NumericExceptionSubItem EPX_REMOTE_SERVICE_NOTFLOUD = new NumericExceptionSubItem("003", "EPX_REMOTE_SERVICE_NOTFLOUD");

   public static final NumericExceptionSubItem EPX_LOGOUT_FAILURE = new NumericExceptionSubItem("004", "EPX_LOGOUT_FAILURE");
   
   public static final NumericExceptionSubItem EPX_SWITCHORG_FAILURE = new NumericExceptionSubItem("005", "EPX_SWITCHORG_FAILURE");

   public static final NumericExceptionSubItem EPX_LOCALSERVICE_UNINIT = new NumericExceptionSubItem("006", "EPX_LOCALSERVICE_UNINIT");
   
   public static final NumericExceptionSubItem EPX_LOCALSERVICE_INITED = new NumericExceptionSubItem("007", "EPX_LOCALSERVICE_INITED");
   
   /**
    * Declared out of numeric order: this item uses "011" although it sits between "007" and "008",
    * and EPX_REMOTESERVICE_NOTDEFINE below uses "012". Check the whole list, not just the
    * neighbouring lines, before choosing a new code.
    */
   public static final NumericExceptionSubItem EPX_LOCALSERVICE_NOTDEFINE = new NumericExceptionSubItem("011", "EPX_LOCALSERVICE_NOTDEFINE");

   public static final NumericExceptionSubItem EPX_EAS_LOGIN_FAILURE = new NumericExceptionSubItem("008", "EPX_EAS_LOGIN_FAILURE");
   
   public static final NumericExceptionSubItem EPX_REMOTESERVICE_UNINIT = new NumericExceptionSubItem("009", "EPX_REMOTESERVICE_UNINIT");
   
   public static final NumericExceptionSubItem EPX_REMOTESERVICE_INITED = new NumericExceptionSubItem("010", "EPX_REMOTESERVICE_INITED");
   
   public static final NumericExceptionSubItem EPX_REMOTESERVICE_NOTDEFINE = new NumericExceptionSubItem("012", "EPX_REMOTESERVICE_NOTDEFINE");

   public static final NumericExceptionSubItem EPX_INVOKESERVICE_ERROR = new NumericExceptionSubItem("013", "EPX_INVOKESERVICE_ERROR");
   
   public static final NumericExceptionSubItem EPX_TYPE_NOTHANDLER = new NumericExceptionSubItem("014", "EPX_TYPE_NOTHANDLER");
   
   public static final NumericExceptionSubItem EPX_INTERFACECODE_NOTHANDLER = new NumericExceptionSubItem("015", "EPX_INTERFACECODE_NOTHANDLER");

   public static final NumericExceptionSubItem EPX_REMOTESERVICE_NOTINITED = new NumericExceptionSubItem("016", "EPX_REMOTESERVICE_NOTINITED");
   
   /**
    * Codes "000" through "018" are all in use, so the next unused three-digit code is "019".
    */
   public static final NumericExceptionSubItem EPX_LOCALSERVICE_INITED_NOTDELETE = new NumericExceptionSubItem("017", "EPX_LOCALSERVICE_INITED_NOTDELETE");

   public static final NumericExceptionSubItem EPX_REMOTESERVICE_INITED_NOTDELET = new NumericExceptionSubItem("018", "EPX_REMOTESERVICE_INITED_NOTDELET");
}
