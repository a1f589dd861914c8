/*
 * Holds one invoice-message setting record as named entries in the inherited DataBaseInfo value
 * store, and each typed accessor pair reads or writes one fixed key. Enum properties are kept as
 * raw codes and turned back into enums by each enum's getEnum on read: msgType and subSystem as
 * strings, sendMode and requestMode as ints. Linked records (the remote service and the send and
 * result templates) are stored as whole objects and cast on read. Every enum setter skips null, so
 * a null argument leaves the earlier value in place instead of clearing it.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.PwyServiceType;

import java.io.Serializable;

/**
 *发票消息设置基础数据
 */
public class AbstractTaxMsgSettingInfo extends DataBaseInfo implements Serializable 
{
    /**
     * Passes "id" to the base class as the primary-key field name.
     */
    public AbstractTaxMsgSettingInfo()
    {
        this("id");
    }
    /**
     * Lets subclasses choose another primary-key field name.
     */
    protected AbstractTaxMsgSettingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票消息设置基础数据 's 消息类型 property 
     */
    public PwyServiceType getMsgType()
    {
        // The stored string goes through PwyServiceType.getEnum, so an absent or unknown code
        // returns whatever that lookup gives.
        return PwyServiceType.getEnum(getString("msgType"));
    }
    public void setMsgType(PwyServiceType item)
    {
        // Null is ignored, so a stored message type cannot be cleared through this setter.
        if (item != null) {
        setString("msgType", item.getValue());
		}
    }
    /**
     * Object: 发票消息设置基础数据 's 接口路径 property 
     */
    public String getInterfacePath()
    {
        return getString("interfacePath");
    }
    public void setInterfacePath(String item)
    {
        setString("interfacePath", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 接口实现类全名 property 
     */
    public String getInterfaceImpClass()
    {
        return getString("interfaceImpClass");
    }
    public void setInterfaceImpClass(String item)
    {
        setString("interfaceImpClass", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 可操作子系统 property 
     */
    public TransOperTypeEnum getSubSystem()
    {
        // Uses TransOperTypeEnum, the same enum the log records use for their operation type,
        // stored as its string code.
        return TransOperTypeEnum.getEnum(getString("subSystem"));
    }
    public void setSubSystem(TransOperTypeEnum item)
    {
        if (item != null) {
        setString("subSystem", item.getValue());
		}
    }
    /**
     * Object: 发票消息设置基础数据 's 发送是否保存报文 property 
     */
    public boolean isIsWriterLog()
    {
        return getBoolean("isWriterLog");
    }
    public void setIsWriterLog(boolean item)
    {
        setBoolean("isWriterLog", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 发送是否保存日志 property 
     */
    public boolean isIsRecordLog()
    {
        return getBoolean("isRecordLog");
    }
    public void setIsRecordLog(boolean item)
    {
        setBoolean("isRecordLog", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 失败发送次数 property 
     */
    public int getSendCount()
    {
        // Read as a plain int with no range check, so zero or a negative count passes through
        // unchanged.
        return getInt("sendCount");
    }
    public void setSendCount(int item)
    {
        setInt("sendCount", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 是否手动发送 property 
     */
    public boolean isIsManualSend()
    {
        return getBoolean("isManualSend");
    }
    public void setIsManualSend(boolean item)
    {
        setBoolean("isManualSend", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 发送模式 property 
     */
    public SendModeEnum getSendMode()
    {
        // Stored as an int code, unlike msgType and subSystem, which use string codes; both
        // accessors must keep the key int-typed.
        return SendModeEnum.getEnum(getInt("sendMode"));
    }
    public void setSendMode(SendModeEnum item)
    {
		if (item != null) {
        setInt("sendMode", item.getValue());
		}
    }
    /**
     * Object: 发票消息设置基础数据 's 请求模式 property 
     */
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
    /**
     * Object: 发票消息设置基础数据 's 连接超时设置 property 
     */
    public int getConnectionTimeout()
    {
        // Timeouts are plain ints with no unit conversion or range check here.
        return getInt("connectionTimeout");
    }
    public void setConnectionTimeout(int item)
    {
        setInt("connectionTimeout", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 读取超时设置 property 
     */
    public int getSoTimeout()
    {
        return getInt("soTimeout");
    }
    public void setSoTimeout(int item)
    {
        setInt("soTimeout", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 是否调试模式 property 
     */
    public boolean isIsDebug()
    {
        return getBoolean("isDebug");
    }
    public void setIsDebug(boolean item)
    {
        setBoolean("isDebug", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 调试结果 property 
     */
    public String getDebugResult()
    {
        return getString("debugResult");
    }
    public void setDebugResult(String item)
    {
        setString("debugResult", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 远程服务设置 property 
     */
    public RemoteServiceInfo getRemoteService()
    {
        // Cast on read, so any other type put under "remoteService" fails here with
        // ClassCastException.
        return (RemoteServiceInfo)get("remoteService");
    }
    public void setRemoteService(RemoteServiceInfo item)
    {
        put("remoteService", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 发送模板 property 
     */
    public IMFreeMarkerInfo getSendTemplate()
    {
        // The send and result templates share the IMFreeMarkerInfo type but live under separate
        // keys.
        return (IMFreeMarkerInfo)get("sendTemplate");
    }
    public void setSendTemplate(IMFreeMarkerInfo item)
    {
        put("sendTemplate", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 返回数据解析模板 property 
     */
    public IMFreeMarkerInfo getResultTemplate()
    {
        return (IMFreeMarkerInfo)get("resultTemplate");
    }
    public void setResultTemplate(IMFreeMarkerInfo item)
    {
        put("resultTemplate", item);
    }
    /**
     * Object: 发票消息设置基础数据 's 接口编码 property 
     */
    public String getInterfacaceCode()
    {
        // The key is spelled "interfacaceCode" in both accessors; renaming only one side would
        // split the value across two keys.
        return getString("interfacaceCode");
    }
    public void setInterfacaceCode(String item)
    {
        setString("interfacaceCode", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed type code on each call, and that type identifies
        // this entity to the framework.
        return new BOSObjectType("1DEED994");
    }
}
