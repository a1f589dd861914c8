/*
 * Closed set of four form states, each a StringEnum pairing a name with a one-character code;
 * getEnum, getEnumMap, getEnumList and iterator all delegate to StringEnum, passing this class.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceCheckFormStatus extends StringEnum
{
    private InvoiceCheckFormStatus(String name, String value)
    {
        super(name, value);
    }
    /**
     * Codes handed to StringEnum and matched by getEnum; they are not consecutive and are declared
     * out of numeric order, so arithmetic or range checks on them do not map to states.
     */
    public final static String CHECKED_VALUE = "5";
    public final static String UNDO_VALUE="0";
    public final static String CHECKING_VALUE="4";
    public final static String HANDLED_VALUE = "6";



    /**
     * The constructor is private, so these four are the only instances that can exist.
     */
    public final static InvoiceCheckFormStatus UNDO = new InvoiceCheckFormStatus("UNDO", UNDO_VALUE);
    public final static InvoiceCheckFormStatus CHECKING = new InvoiceCheckFormStatus("CHECKING", CHECKING_VALUE);
    public final static InvoiceCheckFormStatus CHECKED = new InvoiceCheckFormStatus("CHECKED", CHECKED_VALUE);
    public final static InvoiceCheckFormStatus HANDLED = new InvoiceCheckFormStatus("HANDLED",HANDLED_VALUE);


    /**
     * Passes the class token so the lookup covers InvoiceCheckFormStatus instances only.
     */
    public static InvoiceCheckFormStatus getEnum(String value)
    {
        return (InvoiceCheckFormStatus)getEnum(InvoiceCheckFormStatus.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceCheckFormStatus.class);
    }
    public static List getEnumList()
    {
        return getEnumList(InvoiceCheckFormStatus.class);
    }
    public static Iterator iterator()
    {
        return iterator(InvoiceCheckFormStatus.class);
    }
}
