/*
 * Concrete, serializable data object for alarm records; its one addition is a fixed business
 * organization property name.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * String-backed enum with two states, USING with value "0" and FORBIDDEN with value "1". The
 * private constructor limits instances to these constants, and the static helpers ask StringEnum
 * to look up or list them by class.
 */
public class InvoiceAlarmStatus extends StringEnum
{
    public static final String USING_VALUE = "0";
    public static final String FORBIDDEN_VALUE = "1";
    public static final InvoiceAlarmStatus USING = new InvoiceAlarmStatus("USING", USING_VALUE);
    public static final InvoiceAlarmStatus FORBIDDEN = new InvoiceAlarmStatus("FORBIDDEN", FORBIDDEN_VALUE);
    private InvoiceAlarmStatus(String name, String invoiceAlarmStatus){
        super(name, invoiceAlarmStatus);
    }
    /**
     * Maps a value to its constant, for example "1" to FORBIDDEN; StringEnum decides what happens
     * for any other value.
     */
    public static InvoiceAlarmStatus getEnum(String invoiceAlarmStatus){
		return (InvoiceAlarmStatus)getEnum(InvoiceAlarmStatus.class, invoiceAlarmStatus);
	}
	public static Map getEnumMap(){
		return getEnumMap(InvoiceAlarmStatus.class);
	}
	public static List getEnumList(){
		return getEnumList(InvoiceAlarmStatus.class);
	}
	public static Iterator iterator(){
		return iterator(InvoiceAlarmStatus.class);
	}
}
