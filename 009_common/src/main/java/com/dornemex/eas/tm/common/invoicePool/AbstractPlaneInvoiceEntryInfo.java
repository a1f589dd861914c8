/*
 * Holds one line of a plane invoice as a keyed property bag from BillEntryBaseInfo, where each
 * accessor pair reads and writes one named key. A parent reference points back at the owning
 * PlaneInvoiceInfo. Route, carrier, flight, seat and date values are stored per line, separately
 * from the same-named keys on the header.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.BillEntryBaseInfo;

import java.io.Serializable;

public class AbstractPlaneInvoiceEntryInfo extends BillEntryBaseInfo implements Serializable 
{
    public AbstractPlaneInvoiceEntryInfo()
    {
        this("id");
    }
    /**
     * Unlike the header, the entry creates no child collection; it only passes the key field name
     * to the base class.
     */
    protected AbstractPlaneInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取始发站字段(placeOfDeparture)的值
     */
    public String getPlaceOfDeparture()
    {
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
     * 获取开票日期字段(invoiceDate)的值
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    /**
     * 设置开票日期字段(invoiceDate)的值
     */
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * 获取出发时间字段(takePlaneTime)的值
     */
    public String getTakePlaneTime()
    {
        // Departure time is kept as text, not as a Date like invoiceDate, so any parsing or format
        // check is left to callers.
        return getString("takePlaneTime");
    }
    /**
     * 设置出发时间字段(takePlaneTime)的值
     */
    public void setTakePlaneTime(String item)
    {
        setString("takePlaneTime", item);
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
     * 获取上级(parent)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceInfo getParent()
    {
        return (com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceInfo)get("parent");
    }
    /**
     * 设置上级(parent)的值
     */
    public void setParent(com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceInfo item)
    {
        // Only stores the back reference and does not add this line to the parent's entry
        // collection, so both links must be set for the line to be reachable from either side.
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on each call.
        return new BOSObjectType("B05286C1");
    }
}
