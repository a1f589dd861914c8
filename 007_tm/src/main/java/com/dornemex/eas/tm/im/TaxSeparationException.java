/*
 * Defines the business exception raised by tax separation code, with fourteen numeric sub-items
 * that each pair a three-digit code with a key string naming the failed check. Every shorter
 * constructor calls the three-argument one, filling each omitted cause or message-argument array
 * with null before it reaches EASBizException. getMainCode reports the same main code whichever
 * sub-item an instance carries.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class TaxSeparationException extends EASBizException
{
    /**
     * Main code returned by getMainCode for every instance, whatever its sub-item.
     */
    private static final String MAINCODE = "28";
    /**
     * Codes 001 through 013 follow declaration order, and each key string repeats its constant's
     * name.
     */
    public static final NumericExceptionSubItem BIZDATE_ERROR = new NumericExceptionSubItem("001","BIZDATE_ERROR");
    public static final NumericExceptionSubItem ASSTTYPE_ERROR = new NumericExceptionSubItem("002","ASSTTYPE_ERROR");
    public static final NumericExceptionSubItem CUSTOMER_ERROR = new NumericExceptionSubItem("003","CUSTOMER_ERROR");
    public static final NumericExceptionSubItem UNIT_ERROR = new NumericExceptionSubItem("004","UNIT_ERROR");
    public static final NumericExceptionSubItem QUANTITY_ERROR = new NumericExceptionSubItem("005","QUANTITY_ERROR");
    public static final NumericExceptionSubItem PRICE_ERROR = new NumericExceptionSubItem("006","PRICE_ERROR");
    public static final NumericExceptionSubItem PRICEINCLUDINGTAX_ERROR = new NumericExceptionSubItem("007","PRICEINCLUDINGTAX_ERROR");
    public static final NumericExceptionSubItem COMPANY_ERROR = new NumericExceptionSubItem("008","COMPANY_ERROR");
    public static final NumericExceptionSubItem ENTRY_ERROR = new NumericExceptionSubItem("009","ENTRY_ERROR");
    public static final NumericExceptionSubItem NUMBER_ERROR = new NumericExceptionSubItem("010","NUMBER_ERROR");
    public static final NumericExceptionSubItem PRODECT_CODE_ERROR = new NumericExceptionSubItem("011","PRODECT_CODE_ERROR");
    public static final NumericExceptionSubItem PRODUCT_CODE_IS_NOT_LEAF = new NumericExceptionSubItem("012","PRODUCT_CODE_IS_NOT_LEAF");
    public static final NumericExceptionSubItem SCHEME_ERROR = new NumericExceptionSubItem("013","SCHEME_ERROR");
    /**
     * General failure item: it has the lowest code, 000, but is declared last.
     */
    public static final NumericExceptionSubItem TAX_SEPARATE_ERROR = new NumericExceptionSubItem("000","TAX_SEPARATE_ERROR");

    /**
     * Full constructor; cause and objs may be null, since the other overloads pass null for
     * whichever they leave out.
     */
    public TaxSeparationException(NumericExceptionSubItem subItem, Throwable cause, Object[] objs)
    {
        super(subItem, cause, objs);
    }
    public TaxSeparationException(NumericExceptionSubItem subItem, Object[] objs)
    {
        this(subItem, null, objs);
    }
    public TaxSeparationException(NumericExceptionSubItem subItem, Throwable cause)
    {
        this(subItem, cause, null);
    }
    public TaxSeparationException(NumericExceptionSubItem subItem)
    {
        this(subItem, null, null);
    }
    /**
     * Fixed value, independent of the sub-item passed to the constructor.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }

}
