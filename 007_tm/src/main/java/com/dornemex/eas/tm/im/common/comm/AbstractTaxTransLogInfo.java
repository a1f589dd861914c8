/*
 * Models one live request-log entry as named values in the inherited CoreBaseInfo store, reached
 * through getter and setter pairs on fixed keys. Its keys and value types mirror
 * AbstractTaxTransLogHisInfo exactly, and only the BOS type code differs. Source system, target
 * system, log type, status and operation type are written as enum string codes and decoded by
 * getEnum on read, and their setters ignore null arguments. Company, control-unit and user links
 * are held as objects and cast when read. Request and response bodies sit beside the send and
 * receive timestamps.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.PwyServiceType;

import java.io.Serializable;

/**
 *发票流水号请求日志表
 */
public class AbstractTaxTransLogInfo extends CoreBaseInfo implements Serializable 
{
    /**
     * With no argument, the primary-key field is "id".
     */
    public AbstractTaxTransLogInfo()
    {
        this("id");
    }
    /**
     * Protected so that subclasses can name another primary-key field.
     */
    protected AbstractTaxTransLogInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票流水号请求日志表 's 公司 property 
     */
    public FullOrgUnitInfo getCompany()
    {
        // A company stored under this key as another type makes this cast throw
        // ClassCastException.
        return (FullOrgUnitInfo)get("company");
    }
    public void setCompany(FullOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 编码 property 
     */
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 日志明细 property 
     */
    public String getLogDetail()
    {
        return getString("logDetail");
    }
    public void setLogDetail(String item)
    {
        setString("logDetail", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 源系统 property 
     */
    public TransSrcSystemEnum getSrcSystem()
    {
        return TransSrcSystemEnum.getEnum(getString("srcSystem"));
    }
    public void setSrcSystem(TransSrcSystemEnum item)
    {
        if (item != null) {
        setString("srcSystem", item.getValue());
		}
    }
    /**
     * Object: 发票流水号请求日志表 's 目标系统 property 
     */
    public TransDestSystemEnum getDestSystem()
    {
        // Decoded from the stored string by TransDestSystemEnum.getEnum on every call, so no enum
        // instance is cached.
        return TransDestSystemEnum.getEnum(getString("destSystem"));
    }
    public void setDestSystem(TransDestSystemEnum item)
    {
		// Because null is skipped, a caller cannot reset the target system to empty through this
		// setter.
		if (item != null) {
        setString("destSystem", item.getValue());
		}
    }
    /**
     * Object: 发票流水号请求日志表 's 日志类型 property 
     */
    public PwyServiceType getLogType()
    {
        return PwyServiceType.getEnum(getString("logType"));
    }
    public void setLogType(PwyServiceType item)
    {
		if (item != null) {
        setString("logType", item.getValue());
		}
    }
    /**
     * Object: 发票流水号请求日志表 's 传输状态 property 
     */
    public LogStatusEnum getLogStatus()
    {
        return LogStatusEnum.getEnum(getString("logStatus"));
    }
    public void setLogStatus(LogStatusEnum item)
    {
		// Null leaves the prior status in place, so a status change must pass a real enum value.
		if (item != null) {
        setString("logStatus", item.getValue());
		}
    }
    /**
     * Object: 发票流水号请求日志表 's 操作类型 property 
     */
    public TransOperTypeEnum getOperType()
    {
        return TransOperTypeEnum.getEnum(getString("operType"));
    }
    public void setOperType(TransOperTypeEnum item)
    {
		if (item != null) {
        setString("operType", item.getValue());
		}
    }
    /**
     * Object: 发票流水号请求日志表 's 是否发送 property 
     */
    public boolean isIsSended()
    {
        // A plain boolean flag, set independently of sendTime and revTime.
        return getBoolean("isSended");
    }
    public void setIsSended(boolean item)
    {
        setBoolean("isSended", item);
    }
    /**
     * Object: 发票流水号请求日志表 's URL property 
     */
    public String getUrl()
    {
        return getString("url");
    }
    public void setUrl(String item)
    {
        setString("url", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 发送报文 property 
     */
    public String getSendMsg()
    {
        // Request and response bodies are plain Strings, and no length check is made here.
        return getString("sendMsg");
    }
    public void setSendMsg(String item)
    {
        setString("sendMsg", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 返回报文 property 
     */
    public String getRevMsg()
    {
        return getString("revMsg");
    }
    public void setRevMsg(String item)
    {
        setString("revMsg", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 发票流水号（response返回） property 
     */
    public String getInvoiceNumber()
    {
        // Holds the serial number that, per the property label, comes back in the response; it is
        // separate from invoiceNum and invoiceCode.
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 发票号码 property 
     */
    public String getInvoiceNum()
    {
        return getString("invoiceNum");
    }
    public void setInvoiceNum(String item)
    {
        setString("invoiceNum", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 发票代码 property 
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Object: 发票流水号请求日志表 's 多发票id property 
     */
    public String getInvoices()
    {
        // Several invoice ids share this one String, and its format is set by whoever writes it.
        return getString("invoices");
    }
    public void setInvoices(String item)
    {
        setString("invoices", item);
    }
    /**
     * Object:发票流水号请求日志表's createTime property 
     */
    public java.sql.Timestamp getCreateTime()
    {
        // createTime and updateTime change only through explicit setter calls, and nothing here
        // fills them in.
        return getTimestamp("createTime");
    }
    public void setCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("createTime", item);
    }
    /**
     * Object: 发票流水号请求日志表 's creator property 
     */
    public UserInfo getCreator()
    {
        return (UserInfo)get("creator");
    }
    public void setCreator(UserInfo item)
    {
        put("creator", item);
    }
    /**
     * Object:发票流水号请求日志表's updateTime property 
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
     * Object: 发票流水号请求日志表 's modifer property 
     */
    public UserInfo getModifer()
    {
        // The key is spelled "modifer" in both accessors, and any code reading it by name must use
        // the same spelling.
        return (UserInfo)get("modifer");
    }
    public void setModifer(UserInfo item)
    {
        put("modifer", item);
    }
    /**
     * Object:发票流水号请求日志表's description property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Object:发票流水号请求日志表's CU property 
     */
    public CtrlUnitInfo getCU()
    {
        // The only upper-case key in this record, "CU".
        return (CtrlUnitInfo)get("CU");
    }
    public void setCU(CtrlUnitInfo item)
    {
        put("CU", item);
    }
    /**
     * Object:发票流水号请求日志表's sendTime property 
     */
    public java.sql.Timestamp getSendTime()
    {
        return getTimestamp("sendTime");
    }
    public void setSendTime(java.sql.Timestamp item)
    {
        setTimestamp("sendTime", item);
    }
    /**
     * Object:发票流水号请求日志表's revTime property 
     */
    public java.sql.Timestamp getRevTime()
    {
        return getTimestamp("revTime");
    }
    public void setRevTime(java.sql.Timestamp item)
    {
        setTimestamp("revTime", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on each call, built from a fixed code that differs from the
        // history entry's.
        return new BOSObjectType("34DD32C1");
    }
}
