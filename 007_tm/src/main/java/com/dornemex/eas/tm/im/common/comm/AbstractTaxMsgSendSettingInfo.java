/*
 * Data object for tax message sending settings on DataBaseInfo. The no-argument constructor makes
 * "subSystem" the primary-key field instead of "id". It holds request and send modes, writer and
 * record log flags, manual and synchronous flags, a send count and a link to a TaxMsgSettingInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractTaxMsgSendSettingInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTaxMsgSendSettingInfo()
    {
        this("subSystem");
    }
    protected AbstractTaxMsgSendSettingInfo(String pkField)
    {
        super(pkField);
    }

    /**
     * subSystem is stored as the enum's string value, while requestMode and sendMode are stored as
     * ints, which is why their getters use getString and getInt respectively.
     */
    public TransOperTypeEnum getSubSystem()
    {
        return TransOperTypeEnum.getEnum(getString("subSystem"));
    }
    /**
     * Null is ignored here and in the two mode setters, leaving the stored value unchanged.
     */
    public void setSubSystem(TransOperTypeEnum item)
    {
		if (item != null) {
        setString("subSystem", item.getValue());
		}
    }

    public RequestModeEnum getRequestMode()
    {
        return RequestModeEnum.getEnum(getInt("requestMode"));
    }
    public void setRequestMode(RequestModeEnum item)
    {
		if (item != null) {
        setInt("requestMode", item.getValue());
		}
    }

    public SendModeEnum getSendMode()
    {
        return SendModeEnum.getEnum(getInt("sendMode"));
    }
    public void setSendMode(SendModeEnum item)
    {
		if (item != null) {
        setInt("sendMode", item.getValue());
		}
    }
    public boolean isIsWriterLog()
    {
        return getBoolean("isWriterLog");
    }
    public void setIsWriterLog(boolean item)
    {
        setBoolean("isWriterLog", item);
    }

    public boolean isIsRecordLog()
    {
        return getBoolean("isRecordLog");
    }
    public void setIsRecordLog(boolean item)
    {
        setBoolean("isRecordLog", item);
    }

    public int getSendCount()
    {
        return getInt("sendCount");
    }
    public void setSendCount(int item)
    {
        setInt("sendCount", item);
    }

    public boolean isIsManualSend()
    {
        return getBoolean("isManualSend");
    }
    public void setIsManualSend(boolean item)
    {
        setBoolean("isManualSend", item);
    }

    public boolean isIsSynchronous()
    {
        return getBoolean("isSynchronous");
    }
    public void setIsSynchronous(boolean item)
    {
        setBoolean("isSynchronous", item);
    }

    /**
     * The linked tax message setting is stored as an object value and cast on read.
     */
    public TaxMsgSettingInfo getTaxMsg()
    {
        return (TaxMsgSettingInfo)get("taxMsg");
    }
    public void setTaxMsg(TaxMsgSettingInfo item)
    {
        put("taxMsg", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DF1B56EC");
    }
}
