// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.
package com.dornemex.eas.basedata.master.cssp;

/** Kind of invoice a customer is billed with. */
public class PayInvoiceTypeEnum extends com.dornemex.util.enums.StringEnum
{
    public static final PayInvoiceTypeEnum VALUEADDEDTAXINV = new PayInvoiceTypeEnum("VALUEADDEDTAXINV", "0");
    public static final PayInvoiceTypeEnum COMMONINVOICE = new PayInvoiceTypeEnum("COMMONINVOICE", "1");
    public static final PayInvoiceTypeEnum ELECTRONICINVOICE = new PayInvoiceTypeEnum("ELECTRONICINVOICE", "2");
    public static final PayInvoiceTypeEnum ELECTRONICSPECIALINVOICE = new PayInvoiceTypeEnum("ELECTRONICSPECIALINVOICE", "3");
    public static final PayInvoiceTypeEnum DIGITALELECTRICITYINVOICE = new PayInvoiceTypeEnum("DIGITALELECTRICITYINVOICE", "4");
    public static final PayInvoiceTypeEnum DIGITALELECTRICITYSPECIALINVOICE = new PayInvoiceTypeEnum("DIGITALELECTRICITYSPECIALINVOICE", "5");
    public static final PayInvoiceTypeEnum DEFAULTTYPE = new PayInvoiceTypeEnum("DEFAULTTYPE", "9");
    private PayInvoiceTypeEnum(String name, String value) { super(name, value); }
    public static java.util.Map getEnumMap() { return getEnumMap(PayInvoiceTypeEnum.class); }
    public static java.util.List getEnumList() { return getEnumList(PayInvoiceTypeEnum.class); }
    public static PayInvoiceTypeEnum getEnum(String value) { return (PayInvoiceTypeEnum) getEnum(PayInvoiceTypeEnum.class, value); }
    public static java.util.Iterator iterator() { return iterator(PayInvoiceTypeEnum.class); }
}
