/*
 * Two-value string enumeration: "0" for SendMail and "1" for ReceiveMail, with the usual
 * StringEnum lookup and listing helpers.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MailTypeEnum extends StringEnum {

	private MailTypeEnum(String name, String mailtypeenum) {
		super(name, mailtypeenum);
	}

	/**
	 * Finds an instance by its code string and casts the StringEnum result.
	 */
	public static MailTypeEnum getEnum(String mailtypeenum){
		return (MailTypeEnum)getEnum(MailTypeEnum.class, mailtypeenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(MailTypeEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(MailTypeEnum.class);
	}
	public static Iterator iterator(){
		return iterator(MailTypeEnum.class);
	}
	/**
	 * Must match the codes passed to the constructors below.
	 */
	public static final String SENDMAIL_VALUE = "0";
	public static final String RECEIVEMAIL_VALUE = "1";
	public static final MailTypeEnum SendMail = new MailTypeEnum("SendMail", "0");
	public static final MailTypeEnum ReceiveMail = new MailTypeEnum("ReceiveMail", "1");
}
