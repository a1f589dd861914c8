/*
 * Carries a record made of string properties and three references to other AutoMakeInvoiceBillInfo
 * objects, all kept in the keyed store inherited from DataBaseInfo. Each getter and setter reads
 * or writes one literal key, and the two in a pair must use the same string, or the setter writes
 * a property the getter never reads.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractAutoMakeInvoiceBillInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    /**
     * Passes "id" on, so the primary key field is named id by default; subclasses can choose
     * another name through the protected constructor.
     */
    public AbstractAutoMakeInvoiceBillInfo()
    {
        this("id");
    }
    protected AbstractAutoMakeInvoiceBillInfo(String pkField)
    {
        super(pkField);
    }
    public String getBillBosType()
    {
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * Casts the stored value, so anything placed under "data" by an untyped put that is not an
     * AutoMakeInvoiceBillInfo fails here with ClassCastException.
     */
    public AutoMakeInvoiceBillInfo getData()
    {
        return (AutoMakeInvoiceBillInfo) get("data");
    }
    public void setData(AutoMakeInvoiceBillInfo item)
    {
        put("data", item);
    }
    public String getMessage()
    {
        return getString("message");
    }
    public void setMessage(String item)
    {
        setString("message", item);
    }
    public String getNewValue()
    {
        return getString("newValue");
    }
    public void setNewValue(String item)
    {
        setString("newValue", item);
    }
    public AutoMakeInvoiceBillInfo getOldData()
    {
        return (AutoMakeInvoiceBillInfo) get("oldData");
    }
    public void setOldData(AutoMakeInvoiceBillInfo item)
    {
        put("oldData", item);
    }
    /**
     * oldValue holds a bill object, while value and newValue hold strings, so the old and new
     * values are not the same type.
     */
    public AutoMakeInvoiceBillInfo getOldValue()
    {
        return (AutoMakeInvoiceBillInfo) get("oldValue");
    }
    public void setOldValue(AutoMakeInvoiceBillInfo item)
    {
        put("oldValue", item);
    }
    public String getQuery()
    {
        return getString("query");
    }
    public void setQuery(String item)
    {
        setString("query", item);
    }
    public String getResult()
    {
        return getString("result");
    }
    public void setResult(String item)
    {
        setString("result", item);
    }
    public String getSource()
    {
        return getString("source");
    }
    public void setSource(String item)
    {
        setString("source", item);
    }
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    /**
     * Builds a new BOSObjectType from a fixed string on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("C7397011");
    }
}
