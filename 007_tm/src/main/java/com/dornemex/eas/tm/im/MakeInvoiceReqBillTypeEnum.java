/*
 * String-backed enumeration of twelve bill types: OTHER with value "-1", and eleven more with
 * values "0" through "10". Each value is also exposed as a String constant. The private
 * constructor fixes the set of instances. The static helpers delegate to StringEnum's class-keyed
 * lookups. The only getEnum declared here takes a name; there is no overload that takes the value
 * string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqBillTypeEnum extends StringEnum
{
    /**
     * The values are strings, so comparing them as text does not follow the numbers. For example,
     * "10" sorts before "2", and "-1" sorts before "0".
     */
    public static final String OTHER_VALUE = "-1";
    public static final String OTHERRECEIVEBILL_VALUE = "0";
    public static final String OTHERPAYMENTBILL_VALUE = "1";
    public static final String SALEORDER_VALUE = "2";
    public static final String PURORDER_VALUE = "3";
    public static final String SUBORDER_VALUE = "4";
    public static final String PURINWAREHSBILL_VALUE = "5";
    public static final String SALEISSUEBILL_VALUE = "6";
    public static final String PAYMENTBILL_VALUE = "7";
    public static final String RECEIVEBILL_VALUE = "8";
    public static final String MAKEINVOICEREQ_VALUE = "9";
    public static final String MAKEINVOICE_VALUE = "10";
    
    /**
     * OTHER is the only instance whose name is all upper case; the others use mixed-case names
     * such as "OtherReceiveBill". getEnum(String) receives these names, not the *_VALUE strings.
     */
    public static final MakeInvoiceReqBillTypeEnum OTHER = new MakeInvoiceReqBillTypeEnum("OTHER", "-1");
    public static final MakeInvoiceReqBillTypeEnum OtherReceiveBill = new MakeInvoiceReqBillTypeEnum("OtherReceiveBill", "0");
    public static final MakeInvoiceReqBillTypeEnum OtherPaymentBill = new MakeInvoiceReqBillTypeEnum("OtherPaymentBill", "1");
    public static final MakeInvoiceReqBillTypeEnum SaleOrder = new MakeInvoiceReqBillTypeEnum("SaleOrder", "2");
    public static final MakeInvoiceReqBillTypeEnum PurOrder = new MakeInvoiceReqBillTypeEnum("PurOrder", "3");
    public static final MakeInvoiceReqBillTypeEnum SubOrder = new MakeInvoiceReqBillTypeEnum("SubOrder", "4");
    public static final MakeInvoiceReqBillTypeEnum PurInWarehsBill = new MakeInvoiceReqBillTypeEnum("PurInWarehsBill", "5");
    public static final MakeInvoiceReqBillTypeEnum SaleIssueBill = new MakeInvoiceReqBillTypeEnum("SaleIssueBill", "6");
    public static final MakeInvoiceReqBillTypeEnum PaymentBill = new MakeInvoiceReqBillTypeEnum("PaymentBill", "7");
    public static final MakeInvoiceReqBillTypeEnum ReceiveBill = new MakeInvoiceReqBillTypeEnum("ReceiveBill", "8");
    public static final MakeInvoiceReqBillTypeEnum MakeInvoiceReq = new MakeInvoiceReqBillTypeEnum("MakeInvoiceReq", "9");
    /**
     * Each value literal repeats its *_VALUE constant, so the two must be kept equal by hand.
     * MakeInvoice, with "10", is the last entry.
     */
    public static final MakeInvoiceReqBillTypeEnum MakeInvoice = new MakeInvoiceReqBillTypeEnum("MakeInvoice", "10");
    
    /**
     * 构造函数
     * @param name 枚举实例的名字
     * @param value 枚举实例的字符代表值
     */
    private MakeInvoiceReqBillTypeEnum(String name, String value)
    {
        super(name, value);
    }
    public static MakeInvoiceReqBillTypeEnum getEnum(String name)
    {
        // The name is passed to StringEnum's lookup keyed on this class. Finding an instance by a
        // value such as "9" would need the map, list or iterator instead.
        return (MakeInvoiceReqBillTypeEnum)getEnum(MakeInvoiceReqBillTypeEnum.class, name);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceReqBillTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceReqBillTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return MakeInvoiceReqBillTypeEnum.iterator(MakeInvoiceReqBillTypeEnum.class);
    }
}
