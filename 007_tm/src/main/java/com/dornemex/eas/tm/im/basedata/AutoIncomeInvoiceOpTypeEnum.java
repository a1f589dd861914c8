/*
 * String-backed enumeration of the two automatic invoice operations: output invoice download,
 * value "0", and invoice issuing, value "1". Lookup by value, the value map, the list and the
 * iterator are all delegated to StringEnum, with this class passed as the key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AutoIncomeInvoiceOpTypeEnum extends StringEnum{

    /**
     * Private, so the only instances are the two constants declared below.
     */
    private AutoIncomeInvoiceOpTypeEnum(String name, String value) {
        super(name, value);
    }

    /**
     销项发票下载
     */
    public final static String DOWNINCOMEINVOICE_VALUE = "0";  
    /**
     开具发票
     */
    public final static String DOWNMAKEINVOICE_VALUE = "1";  

    /**
     销项发票下载
     */
    public static final AutoIncomeInvoiceOpTypeEnum DownIncomeInvoice = new AutoIncomeInvoiceOpTypeEnum("DownIncomeInvoice", DOWNINCOMEINVOICE_VALUE);
    /**
     开具发票
     */
    public static final AutoIncomeInvoiceOpTypeEnum DownMakeInvoice = new AutoIncomeInvoiceOpTypeEnum("DownMakeInvoice", DOWNMAKEINVOICE_VALUE);

/**
 * output the Enum matching the value
 */
    public static AutoIncomeInvoiceOpTypeEnum getEnum(String value){
       // For example, getEnum("1") returns DownMakeInvoice and getEnum("0") returns
       // DownIncomeInvoice.
       return (AutoIncomeInvoiceOpTypeEnum)getEnum(AutoIncomeInvoiceOpTypeEnum.class, value);
   }

/**
 * output the Enum match map
 */
    public static Map getEnumMap(){
        return getEnumMap(AutoIncomeInvoiceOpTypeEnum.class);
    }

/**
 * output the Enum match List
 */
    public static List getEnumList(){
        return getEnumList(AutoIncomeInvoiceOpTypeEnum.class);
    }

/**
 * output the Enum match Iterator
 */
    public static Iterator iterator(){
        return iterator(AutoIncomeInvoiceOpTypeEnum.class);
    }
}
