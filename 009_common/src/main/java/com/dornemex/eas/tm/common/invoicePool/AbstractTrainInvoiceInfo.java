/*
 * Holds a train ticket record on top of InvoiceBaseInfo: ticket and passenger details, station and
 * time strings, a total amount, and links to a general-ledger voucher and voucher type. Scalar
 * fields go through the inherited typed accessors under one string key per field. The voucher and
 * voucher type are stored as object references with put and cast back on read. The fiVouchered
 * flag, the voucher reference and ownVoucherNumber are separate entries, and nothing here keeps
 * them in step.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.assistant.VoucherTypeInfo;
import com.dornemex.eas.fi.gl.VoucherInfo;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTrainInvoiceInfo extends InvoiceBaseInfo implements Serializable 
{
    /**
     * Delegates with "id" as the primary-key field name.
     */
    public AbstractTrainInvoiceInfo()
    {
        this("id");
    }
    protected AbstractTrainInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 火车票 's 打印序列号 property 
     */
    public String getPrintingSequenceNo()
    {
        return getString("printingSequenceNo");
    }
    public void setPrintingSequenceNo(String item)
    {
        setString("printingSequenceNo", item);
    }
    /**
     * Object: 火车票 's 车次 property 
     */
    public String getTrainNum()
    {
        return getString("trainNum");
    }
    public void setTrainNum(String item)
    {
        setString("trainNum", item);
    }
    /**
     * Object: 火车票 's 开车时间 property 
     */
    public String getTrainTime()
    {
        // Departure time is kept as a string, whereas creation and update times are
        // java.sql.Timestamp values.
        return getString("trainTime");
    }
    public void setTrainTime(String item)
    {
        setString("trainTime", item);
    }
    /**
     * Object: 火车票 's 乘客姓名 property 
     */
    public String getPassengerName()
    {
        return getString("passengerName");
    }
    public void setPassengerName(String item)
    {
        setString("passengerName", item);
    }
    /**
     * Object: 火车票 's 乘客身份证号 property 
     */
    public String getCustomerIdentityNum()
    {
        return getString("customerIdentityNum");
    }
    public void setCustomerIdentityNum(String item)
    {
        // Stored verbatim as a string; this accessor does no masking or format check.
        setString("customerIdentityNum", item);
    }
    /**
     * Object: 火车票 's 座位号 property 
     */
    public String getSeat()
    {
        return getString("seat");
    }
    public void setSeat(String item)
    {
        setString("seat", item);
    }
    /**
     * Object:火车票's 上车站 property 
     */
    public String getStationGetOn()
    {
        return getString("stationGetOn");
    }
    public void setStationGetOn(String item)
    {
        setString("stationGetOn", item);
    }
    /**
     * Object:火车票's 下车站 property 
     */
    public String getStationGetOff()
    {
        return getString("stationGetOff");
    }
    public void setStationGetOff(String item)
    {
        setString("stationGetOff", item);
    }
    /**
     * Object:火车票's 发票作成日时 property 
     */
    public java.sql.Timestamp getFpCreateTime()
    {
        return getTimestamp("fpCreateTime");
    }
    public void setFpCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("fpCreateTime", item);
    }
    /**
     * Object: 火车票 's 更新时间 property 
     */
    public java.sql.Timestamp getUpdateTime()
    {
        return getTimestamp("updateTime");
    }
    public void setUpdateTime(java.sql.Timestamp item)
    {
        setTimestamp("updateTime", item);
    }
    /**
     * Object: 火车票 's 总票价 property 
     */
    public BigDecimal getTotalTaxAmount()
    {
        // Stored under "totalTaxAmount" as a BigDecimal; nothing here derives it from other
        // fields.
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object: 火车票 's 是否生成凭证 property 
     */
    public boolean isFiVouchered()
    {
        return getBoolean("fiVouchered");
    }
    public void setFiVouchered(boolean item)
    {
        setBoolean("fiVouchered", item);
    }
    /**
     * Object: 火车票 's 凭证号 property 
     */
    public VoucherInfo getOwnVoucher()
    {
        // Casts whatever is stored under "ownVoucher", so a value of another type raises
        // ClassCastException; setting a voucher does not set fiVouchered.
        return (VoucherInfo)get("ownVoucher");
    }
    public void setOwnVoucher(VoucherInfo item)
    {
        put("ownVoucher", item);
    }
    /**
     * Object: 火车票 's 凭证字 property 
     */
    public VoucherTypeInfo getOwnVoucherType()
    {
        return (VoucherTypeInfo)get("ownVoucherType");
    }
    public void setOwnVoucherType(VoucherTypeInfo item)
    {
        put("ownVoucherType", item);
    }
    /**
     * Object:影像类单据's 业务凭证号 property 
     */
    public String getOwnVoucherNumber()
    {
        // The voucher number string is kept apart from the VoucherInfo reference and is not read
        // from it.
        return getString("ownVoucherNumber");
    }
    public void setOwnVoucherNumber(String item)
    {
        setString("ownVoucherNumber", item);
    }

    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is created from a constant string each time.
        return new BOSObjectType("B1D944EA");
    }
}
