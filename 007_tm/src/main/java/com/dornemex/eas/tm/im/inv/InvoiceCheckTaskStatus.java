/*
 * Fixed set of six task statuses, each pairing a constant name with a one-character code. The
 * static helpers hand this class to StringEnum's lookups, so callers can fetch one status by
 * string or get all of them as a map, list or iterator.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceCheckTaskStatus extends StringEnum
{
    /**
     * Codes run from 1 to 6 in declaration order, so AUDITED is 3; these are the strings passed as
     * the second constructor argument.
     */
    public static final String SAVED_VALUE = "1";
    public static final String SUBMITED_VALUE = "2";
    public static final String AUDITED_VALUE = "3";
    public static final String CHECKING_VALUE = "4";
    public static final String CHECKED_VALUE = "5";
    public static final String HANDLED_VALUE = "6";
    
    /**
     * Private, so only this class can create instances, and the six constants below are all of
     * them.
     */
    private InvoiceCheckTaskStatus(String name, String invoiceCheckTaskStatus) {
        super(name, invoiceCheckTaskStatus);
    }
    
    public static InvoiceCheckTaskStatus getEnum(String invoiceCheckTaskStatus) {
        return (InvoiceCheckTaskStatus) getEnum(InvoiceCheckTaskStatus.class, invoiceCheckTaskStatus);
    }
    
    public static Map getEnumMap() {
        return getEnumMap(InvoiceCheckTaskStatus.class);
    }
    
    public static List getEnumList() {
        return getEnumList(InvoiceCheckTaskStatus.class);
    }
    
    public static Iterator iterator() {
        return iterator(InvoiceCheckTaskStatus.class);
    }
    
    /**
     * Each constant is built from its name and the matching *_VALUE code; CHECKING, for example,
     * comes from "CHECKING" and "4".
     */
    public static final InvoiceCheckTaskStatus SAVED = new InvoiceCheckTaskStatus("SAVED", SAVED_VALUE);
    
    
        
    public static final InvoiceCheckTaskStatus SUBMITED = new InvoiceCheckTaskStatus("SUBMITED", SUBMITED_VALUE);
    
    
        
    public static final InvoiceCheckTaskStatus AUDITED = new InvoiceCheckTaskStatus("AUDITED", AUDITED_VALUE);
    
    
        
    public static final InvoiceCheckTaskStatus CHECKING = new InvoiceCheckTaskStatus("CHECKING", CHECKING_VALUE);
    
    
        
    public static final InvoiceCheckTaskStatus CHECKED = new InvoiceCheckTaskStatus("CHECKED", CHECKED_VALUE);
    
    
        
    public static final InvoiceCheckTaskStatus HANDLED = new InvoiceCheckTaskStatus("HANDLED", HANDLED_VALUE);
    
    
}
