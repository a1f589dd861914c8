/*
 * Represents one archived request-log entry as named values in the CoreBaseInfo store, and each
 * typed accessor reads or writes one fixed key. Five enum properties (srcSystem, destSystem,
 * logType, logStatus and operType) are kept as string codes and decoded by getEnum on read. Their
 * setters do nothing for null, so an earlier value survives. Organization and user links (company,
 * CU, creator, modifer) are stored as objects and cast on read. The keys match those of
 * AbstractTaxTransLogInfo one for one, and only the BOS type code differs.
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
 * 中税通请求日志表历史表
 */
public class AbstractTaxTransLogHisInfo extends CoreBaseInfo implements Serializable 
{
    /**
     * Defaults the primary-key field name to "id".
     */
    public AbstractTaxTransLogHisInfo()
    {
        this("id");
    }
    /**
     * Subclasses may pass a different primary-key field name.
     */
    protected AbstractTaxTransLogHisInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 中税通请求日志表历史表 's 公司 property 
     */
    public FullOrgUnitInfo getCompany()
    {
        // Cast to FullOrgUnitInfo on read, so a value of another type under "company" throws
        // ClassCastException.
        return (FullOrgUnitInfo)get("company");
    }
    public void setCompany(FullOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 中税通请求日志表历史表 's 编码 property 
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
     * Object: 中税通请求日志表历史表 's 日志明细 property 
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
     * Object: 中税通请求日志表历史表 's 源系统 property 
     */
    public TransSrcSystemEnum getSrcSystem()
    {
        // Decodes the stored string through TransSrcSystemEnum.getEnum, so the result for a
        // missing code depends on that lookup.
        return TransSrcSystemEnum.getEnum(getString("srcSystem"));
    }
    public void setSrcSystem(TransSrcSystemEnum item)
    {
        // A null argument is skipped, leaving any stored source system unchanged.
        if (item != null) {
        setString("srcSystem", item.getValue());
		}
    }
    /**
     * Object: 中税通请求日志表历史表 's 目标系统 property 
     */
    public TransDestSystemEnum getDestSystem()
    {
        return TransDestSystemEnum.getEnum(getString("destSystem"));
    }
    public void setDestSystem(TransDestSystemEnum item)
    {
		if (item != null) {
        setString("destSystem", item.getValue());
		}
    }
    /**
     * Object: 中税通请求日志表历史表 's 日志类型 property 
     */
    public PwyServiceType getLogType()
    {
        // Reuses PwyServiceType, the same enum the message setting uses for msgType.
        return PwyServiceType.getEnum(getString("logType"));
    }
    public void setLogType(PwyServiceType item)
    {
		if (item != null) {
        setString("logType", item.getValue());
		}
    }
    /**
     * Object: 中税通请求日志表历史表 's 传输状态 property 
     */
    public LogStatusEnum getLogStatus()
    {
        // The transfer status is stored as a string code, not an int.
        return LogStatusEnum.getEnum(getString("logStatus"));
    }
    public void setLogStatus(LogStatusEnum item)
    {
		if (item != null) {
        setString("logStatus", item.getValue());
		}
    }
    /**
     * Object: 中税通请求日志表历史表 's 操作类型 property 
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
     * Object: 中税通请求日志表历史表 's 是否发送 property 
     */
    public boolean isIsSended()
    {
        // Returns the store's boolean for "isSended"; nothing here ties it to sendTime being set.
        return getBoolean("isSended");
    }
    public void setIsSended(boolean item)
    {
        setBoolean("isSended", item);
    }
    /**
     * Object: 中税通请求日志表历史表 's URL property 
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
     * Object: 中税通请求日志表历史表 's 发送报文 property 
     */
    public String getSendMsg()
    {
        return getString("sendMsg");
    }
    public void setSendMsg(String item)
    {
        setString("sendMsg", item);
    }
    /**
     * Object: 中税通请求日志表历史表 's 返回报文 property 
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
     * Object: 中税通请求日志表历史表 's 发票流水号 property 
     */
    public String getInvoiceNumber()
    {
        // invoiceNumber, invoiceNum and invoiceCode are separate keys with similar names, so each
        // getter and setter pair must keep to the same one.
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    /**
     * Object: 中税通请求日志表历史表 's 发票号码 property 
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
     * Object: 中税通请求日志表历史表 's 发票代码 property 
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
     * Object: 中税通请求日志表历史表 's * 发票id property 
     */
    public String getInvoices()
    {
        // Kept as one String, not a collection, so splitting several ids is left to whoever reads
        // it.
        return getString("invoices");
    }
    public void setInvoices(String item)
    {
        setString("invoices", item);
    }
    /**
     * Object:中税通请求日志表历史表's createTime property 
     */
    public java.sql.Timestamp getCreateTime()
    {
        return getTimestamp("createTime");
    }
    public void setCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("createTime", item);
    }
    /**
     * Object: 中税通请求日志表历史表 's creator property 
     */
    public UserInfo getCreator()
    {
        // Creator and modifier are both UserInfo links, and the modifier key is spelled "modifer"
        // in both of its accessors.
        return (UserInfo)get("creator");
    }
    public void setCreator(UserInfo item)
    {
        put("creator", item);
    }
    /**
     * Object:中税通请求日志表历史表's updateTime property 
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
     * Object: 中税通请求日志表历史表 's modifer property 
     */
    public UserInfo getModifer()
    {
        return (UserInfo)get("modifer");
    }
    public void setModifer(UserInfo item)
    {
        put("modifer", item);
    }
    /**
     * Object:中税通请求日志表历史表's description property 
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
     * Object:中税通请求日志表历史表's CU property 
     */
    public CtrlUnitInfo getCU()
    {
        // The key is upper-case "CU", unlike the lower camel case of the other keys, and lookups
        // must match it exactly.
        return (CtrlUnitInfo)get("CU");
    }
    public void setCU(CtrlUnitInfo item)
    {
        put("CU", item);
    }
    /**
     * Object:中税通请求日志表历史表's sendTime property 
     */
    public java.sql.Timestamp getSendTime()
    {
        // sendTime and revTime are independent Timestamps, and no order between them is enforced
        // here.
        return getTimestamp("sendTime");
    }
    public void setSendTime(java.sql.Timestamp item)
    {
        setTimestamp("sendTime", item);
    }
    /**
     * Object:中税通请求日志表历史表's revTime property 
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
        // The fixed type code differs from the live log's, so archive and live entries report
        // different entity types.
        return new BOSObjectType("550D8A57");
    }
}
