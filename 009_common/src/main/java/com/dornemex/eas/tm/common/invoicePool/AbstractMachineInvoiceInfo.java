package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Machine-printed invoice that adds a check code, party names and tax numbers, the people
 * involved, import and export numbers, and the issue time.
 */
public class AbstractMachineInvoiceInfo extends InvoiceBaseInfo implements Serializable 
{
    public AbstractMachineInvoiceInfo()
    {
        // Public construction always names "id" as the primary-key field.
        this("id");
    }
    protected AbstractMachineInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 机打发票 's 校验码 property 
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * Object: 机打发票 's 购买方名称 property 
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * Object: 机打发票 's 购方纳税人识别号 property 
     */
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * Object: 机打发票 's 销方名称 property 
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object: 机打发票 's 销方纳税人识别号 property 
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * Object: 机打发票 's 开票时间 property 
     */
    public Timestamp getFpCreateTime()
    {
        // The issue time is stored here as a Timestamp. fptime below carries the same label as a
        // string under a different key, and the two are never synchronized here.
        return getTimestamp("fpCreateTime");
    }
    public void setFpCreateTime(Timestamp item)
    {
        setTimestamp("fpCreateTime", item);
    }
    /**
     * Object: 机打发票 's 开票人 property 
     */
    public String getDrawer()
    {
        return getString("drawer");
    }
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    /**
     * Object: 机打发票 's 复核人 property 
     */
    public String getReviewer()
    {
        return getString("reviewer");
    }
    public void setReviewer(String item)
    {
        setString("reviewer", item);
    }
    /**
     * Object: 机打发票 's 收款人 property 
     */
    public String getPayee()
    {
        return getString("payee");
    }
    public void setPayee(String item)
    {
        setString("payee", item);
    }
    /**
     * Object: 机打发票 's 进口发票进口编号 property 
     */
    public String getEntrance()
    {
        // The import and export numbers are plain strings under separate keys.
        return getString("entrance");
    }
    public void setEntrance(String item)
    {
        setString("entrance", item);
    }
    /**
     * Object: 机打发票 's 进口发票出口编号 property 
     */
    public String getExit()
    {
        return getString("exit");
    }
    public void setExit(String item)
    {
        setString("exit", item);
    }
    /**
     * Object: 机打发票 's 开票时间 property 
     */
    public String getFptime()
    {
        return getString("fptime");
    }
    public void setFptime(String item)
    {
        setString("fptime", item);
    }
    public BOSObjectType getBOSType()
    {
        // Fixed type id; a new instance is returned per call.
        return new BOSObjectType("0BA9EFE6");
    }
}
