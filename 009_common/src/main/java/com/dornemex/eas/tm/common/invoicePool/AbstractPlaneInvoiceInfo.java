/*
 * Holds a plane invoice header on top of InvoiceBaseInfo: passenger, airline, fare and fee
 * amounts, route and flight details, a check code and voucher fields. Each of these is read and
 * written under one named key through the inherited helpers. The constructor creates the entry
 * collection that holds the per-line PlaneInvoiceEntryInfo records, and each entry refers back
 * through its parent key. Route and flight keys exist on both header and entries and are stored
 * separately, so setting one does not update the other.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPlaneInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractPlaneInvoiceInfo()
    {
        this("id");
    }
    /**
     * After the base class is set up with the key field name, an empty PlaneInvoiceEntryCollection
     * is stored under "entry". getEntry depends on this, as there is no setter for that key.
     */
    protected AbstractPlaneInvoiceInfo(String pkField)
    {
        super(pkField);
        put("entry", new com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceEntryCollection());
    }
    /**
     * 获取打印号码字段(printNum)的值
     */
    public String getPrintNum()
    {
        // printNum and electronicTicketNum are separate text keys with no format check here.
        return getString("printNum");
    }
    /**
     * 设置打印号码字段(printNum)的值
     */
    public void setPrintNum(String item)
    {
        setString("printNum", item);
    }
    /**
     * 获取旅客姓名字段(customerName)的值
     */
    public String getCustomerName()
    {
        return getString("customerName");
    }
    /**
     * 设置旅客姓名字段(customerName)的值
     */
    public void setCustomerName(String item)
    {
        setString("customerName", item);
    }
    /**
     * 获取旅客身份证号字段(customerIdentityNum)的值
     */
    public String getCustomerIdentityNum()
    {
        return getString("customerIdentityNum");
    }
    /**
     * 设置旅客身份证号字段(customerIdentityNum)的值
     */
    public void setCustomerIdentityNum(String item)
    {
        setString("customerIdentityNum", item);
    }
    /**
     * 获取航空公司字段(airNum)的值
     */
    public String getAirNum()
    {
        return getString("airNum");
    }
    /**
     * 设置航空公司字段(airNum)的值
     */
    public void setAirNum(String item)
    {
        setString("airNum", item);
    }
    /**
     * 获取票价字段(invoiceAmount)的值
     */
    public java.math.BigDecimal getInvoiceAmount()
    {
        // invoiceAmount, totalTaxAmount, airportConstructionFee, fuelSurcharge and
        // insurancePremium are separate keys, and nothing here sums them. For example, a fare of
        // 800 with fees of 50 and 30 stores three values, and any 880 total must be computed by
        // the caller.
        return getBigDecimal("invoiceAmount");
    }
    /**
     * 设置票价字段(invoiceAmount)的值
     */
    public void setInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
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
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * 获取机场建设费字段(airportConstructionFee)的值
     */
    public java.math.BigDecimal getAirportConstructionFee()
    {
        return getBigDecimal("airportConstructionFee");
    }
    /**
     * 设置机场建设费字段(airportConstructionFee)的值
     */
    public void setAirportConstructionFee(java.math.BigDecimal item)
    {
        setBigDecimal("airportConstructionFee", item);
    }
    /**
     * 获取燃油附加费字段(fuelSurcharge)的值
     */
    public java.math.BigDecimal getFuelSurcharge()
    {
        return getBigDecimal("fuelSurcharge");
    }
    /**
     * 设置燃油附加费字段(fuelSurcharge)的值
     */
    public void setFuelSurcharge(java.math.BigDecimal item)
    {
        setBigDecimal("fuelSurcharge", item);
    }
    /**
     * 获取保险费字段(insurancePremium)的值
     */
    public java.math.BigDecimal getInsurancePremium()
    {
        return getBigDecimal("insurancePremium");
    }
    /**
     * 设置保险费字段(insurancePremium)的值
     */
    public void setInsurancePremium(java.math.BigDecimal item)
    {
        setBigDecimal("insurancePremium", item);
    }
    /**
     * 获取出发时间字段(airTime)的值
     */
    public String getAirTime()
    {
        // Departure time is stored as text under "airTime", a different key from the entries'
        // "takePlaneTime".
        return getString("airTime");
    }
    /**
     * 设置出发时间字段(airTime)的值
     */
    public void setAirTime(String item)
    {
        setString("airTime", item);
    }
    /**
     * 获取填开单位字段(fillingUnit)的值
     */
    public String getFillingUnit()
    {
        return getString("fillingUnit");
    }
    /**
     * 设置填开单位字段(fillingUnit)的值
     */
    public void setFillingUnit(String item)
    {
        setString("fillingUnit", item);
    }
    /**
     * 获取电子票号字段(electronicTicketNum)的值
     */
    public String getElectronicTicketNum()
    {
        return getString("electronicTicketNum");
    }
    /**
     * 设置电子票号字段(electronicTicketNum)的值
     */
    public void setElectronicTicketNum(String item)
    {
        setString("electronicTicketNum", item);
    }
    /**
     * 获取销货单位代码字段(salesUnitCode)的值
     */
    public String getSalesUnitCode()
    {
        return getString("salesUnitCode");
    }
    /**
     * 设置销货单位代码字段(salesUnitCode)的值
     */
    public void setSalesUnitCode(String item)
    {
        setString("salesUnitCode", item);
    }
    /**
     * 获取签注字段(endorsement)的值
     */
    public String getEndorsement()
    {
        return getString("endorsement");
    }
    /**
     * 设置签注字段(endorsement)的值
     */
    public void setEndorsement(String item)
    {
        setString("endorsement", item);
    }
    /**
     * 获取始发站字段(placeOfDeparture)的值
     */
    public String getPlaceOfDeparture()
    {
        // These route and flight accessors mirror the ones on PlaneInvoiceEntryInfo but write only
        // the header's own keys; copying to or from entries is up to callers.
        return getString("placeOfDeparture");
    }
    /**
     * 设置始发站字段(placeOfDeparture)的值
     */
    public void setPlaceOfDeparture(String item)
    {
        setString("placeOfDeparture", item);
    }
    /**
     * 获取目的站字段(destination)的值
     */
    public String getDestination()
    {
        return getString("destination");
    }
    /**
     * 设置目的站字段(destination)的值
     */
    public void setDestination(String item)
    {
        setString("destination", item);
    }
    /**
     * 获取承运人字段(carrier)的值
     */
    public String getCarrier()
    {
        return getString("carrier");
    }
    /**
     * 设置承运人字段(carrier)的值
     */
    public void setCarrier(String item)
    {
        setString("carrier", item);
    }
    /**
     * 获取航班号字段(flightNum)的值
     */
    public String getFlightNum()
    {
        return getString("flightNum");
    }
    /**
     * 设置航班号字段(flightNum)的值
     */
    public void setFlightNum(String item)
    {
        setString("flightNum", item);
    }
    /**
     * 获取舱位等级字段(seatGrade)的值
     */
    public String getSeatGrade()
    {
        return getString("seatGrade");
    }
    /**
     * 设置舱位等级字段(seatGrade)的值
     */
    public void setSeatGrade(String item)
    {
        setString("seatGrade", item);
    }
    /**
     * 获取校验码字段(checkCode)的值
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    /**
     * 设置校验码字段(checkCode)的值
     */
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * 获取分录(entry)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceEntryCollection getEntry()
    {
        // Returns the collection stored by the constructor; callers add, remove and read lines on
        // it directly.
        return (com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceEntryCollection)get("entry");
    }
    /**
     * 获取凭证状态字段(fiVouchered)的值
     */
    public boolean isFiVouchered()
    {
        // fiVouchered, ownVoucher, ownVoucherType and ownVoucherNumber are stored independently.
        // Setting a voucher does not set this flag or the number, so callers keep them consistent.
        return getBoolean("fiVouchered");
    }
    /**
     * 设置凭证状态字段(fiVouchered)的值
     */
    public void setFiVouchered(boolean item)
    {
        // Takes a primitive, so false is stored explicitly and null cannot be passed.
        setBoolean("fiVouchered", item);
    }
    /**
     * 获取自建凭证(ownVoucher)的值
     */
    public com.dornemex.eas.fi.gl.VoucherInfo getOwnVoucher()
    {
        // Casts the value under "ownVoucher"; anything other than a VoucherInfo stored there
        // through put fails with ClassCastException.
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
        // The voucher type reference is kept apart from the voucher itself, so it can disagree
        // with the type of the voucher in ownVoucher unless callers set both.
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
        // The voucher number is plain text, kept separately from the ownVoucher reference.
        setString("ownVoucherNumber", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on each call.
        return new BOSObjectType("D8100831");
    }
}
