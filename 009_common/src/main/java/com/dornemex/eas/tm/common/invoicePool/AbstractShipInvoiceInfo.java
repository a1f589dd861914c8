/*
 * Extends InvoiceBaseInfo with the details of a ship ticket: passenger, seat, boarding and landing
 * points, a time, a total tax amount and voucher fields. Each is stored under one named key
 * through the inherited typed helpers. No setter derives or checks another property.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractShipInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractShipInvoiceInfo()
    {
        this("id");
    }
    protected AbstractShipInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取时间【通票】字段(time)的值
     */
    public String getTime()
    {
        // The time is kept as text, so no date parsing or range check happens here.
        return getString("time");
    }
    /**
     * 设置时间【通票】字段(time)的值
     */
    public void setTime(String item)
    {
        setString("time", item);
    }
    /**
     * 获取乘船人【电票】字段(passengerName)的值
     */
    public String getPassengerName()
    {
        return getString("passengerName");
    }
    /**
     * 设置乘船人【电票】字段(passengerName)的值
     */
    public void setPassengerName(String item)
    {
        setString("passengerName", item);
    }
    /**
     * 获取座号【电票】字段(seatNo)的值
     */
    public String getSeatNo()
    {
        return getString("seatNo");
    }
    /**
     * 设置座号【电票】字段(seatNo)的值
     */
    public void setSeatNo(String item)
    {
        setString("seatNo", item);
    }
    /**
     * 获取上车码头字段(stationGetOn)的值
     */
    public String getStationGetOn()
    {
        return getString("stationGetOn");
    }
    /**
     * 设置上车码头字段(stationGetOn)的值
     */
    public void setStationGetOn(String item)
    {
        setString("stationGetOn", item);
    }
    /**
     * 获取下车码头字段(StationGetOff)的值
     */
    public String getStationGetOff()
    {
        // Both accessors use the key "StationGetOff" with a capital S, unlike "stationGetOn", so
        // code that reads the raw key must match that case.
        return getString("StationGetOff");
    }
    /**
     * 设置下车码头字段(StationGetOff)的值
     */
    public void setStationGetOff(String item)
    {
        setString("StationGetOff", item);
    }
    /**
     * 获取税额合计字段(totalTaxAmount)的值
     */
    public java.math.BigDecimal getTotalTaxAmount()
    {
        return getBigDecimal("totalTaxAmount");
    }
    /**
     * 设置税额合计字段(totalTaxAmount)的值
     */
    public void setTotalTaxAmount(java.math.BigDecimal item)
    {
        // The total tax amount is stored as given; it is not computed from any other amount here.
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * 获取凭证状态字段(fiVouchered)的值
     */
    public boolean isFiVouchered()
    {
        // The voucher flag, voucher reference, voucher type and voucher number are four separate
        // keys. Setting ownVoucher leaves the flag and number unchanged, so callers must set them
        // together.
        return getBoolean("fiVouchered");
    }
    /**
     * 设置凭证状态字段(fiVouchered)的值
     */
    public void setFiVouchered(boolean item)
    {
        // Takes a primitive boolean, so the flag can be set to false but not to null.
        setBoolean("fiVouchered", item);
    }
    /**
     * 获取自建凭证(ownVoucher)的值
     */
    public com.dornemex.eas.fi.gl.VoucherInfo getOwnVoucher()
    {
        // Casts the stored value; a non-VoucherInfo value put under this key fails with
        // ClassCastException here.
        return (com.dornemex.eas.fi.gl.VoucherInfo)get("ownVoucher");
    }
    /**
     * 设置自建凭证(ownVoucher)的值
     */
    public void setOwnVoucher(com.dornemex.eas.fi.gl.VoucherInfo item)
    {
        put("ownVoucher", item);
    }
    /**
     * 获取自建凭证类型(ownVoucherType)的值
     */
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getOwnVoucherType()
    {
        return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo)get("ownVoucherType");
    }
    /**
     * 设置自建凭证类型(ownVoucherType)的值
     */
    public void setOwnVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item)
    {
        put("ownVoucherType", item);
    }
    /**
     * 获取自建凭证号(ownVoucherNumber)的值
     */
    public String getOwnVoucherNumber()
    {
        return getString("ownVoucherNumber");
    }
    /**
     * 设置自建凭证号(ownVoucherNumber)的值
     */
    public void setOwnVoucherNumber(String item)
    {
        setString("ownVoucherNumber", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from this class's fixed code on each call.
        return new BOSObjectType("6D2C5FCC");
    }
}
