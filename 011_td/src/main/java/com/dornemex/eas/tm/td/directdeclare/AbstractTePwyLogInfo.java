/*
 * Holds one interface log entry as a data-base value object. Company, tax type, period and the
 * linked TaxDraftRecordInfo report are kept as referenced objects. The URL, request and response
 * bodies, source and destination systems and interface name are kept as strings. The four enum
 * fields are stored as their getValue() results and rebuilt with getEnum on read, so the stored
 * value, not the enum object, is what the entity holds.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractTePwyLogInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTePwyLogInfo()
    {
        // Defaults the primary-key field name to "id", like the other info classes here.
        this("id");
    }
    protected AbstractTePwyLogInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 泰易接口日志 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 泰易接口日志 's 税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: 泰易接口日志 's 申报期类型 property 
     */
    public com.dornemex.eas.tm.td.RecordTypeEnum getRecordType()
    {
        // Record type is the only enum field here stored as an int through getInt/setInt; the
        // others are stored as strings, so each uses a different getEnum argument type.
        return com.dornemex.eas.tm.td.RecordTypeEnum.getEnum(getInt("recordType"));
    }
    public void setRecordType(com.dornemex.eas.tm.td.RecordTypeEnum item)
    {
		// A null argument is ignored rather than clearing the field. The previous record type
		// stays in place, so this setter cannot unset it.
		if (item != null) {
        setInt("recordType", item.getValue());
		}
    }
    /**
     * Object: 泰易接口日志 's 所属期 property 
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("period");
    }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("period", item);
    }
    /**
     * Object: 泰易接口日志 's 日志类型 property 
     */
    public com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum getLogType()
    {
        // The log type uses TeTransTypeEnum, read back from the string that setLogType wrote with
        // getValue().
        return com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum.getEnum(getString("logType"));
    }
    public void setLogType(com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum item)
    {
		// Same null rule as setRecordType: passing null keeps the old log type.
		if (item != null) {
        setString("logType", item.getValue());
		}
    }
    /**
     * Object: 泰易接口日志 's 交易状态 property 
     */
    public com.dornemex.eas.tm.td.directdeclare.TeLogStatus getStatus()
    {
        // status and transStatus are separate keys with separate enums: TeLogStatus here and
        // TeTransStatusEnum for transStatus.
        return com.dornemex.eas.tm.td.directdeclare.TeLogStatus.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.directdeclare.TeLogStatus item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 泰易接口日志 's 传输状态 property 
     */
    public com.dornemex.eas.tm.td.directdeclare.TeTransStatusEnum getTransStatus()
    {
        return com.dornemex.eas.tm.td.directdeclare.TeTransStatusEnum.getEnum(getString("transStatus"));
    }
    public void setTransStatus(com.dornemex.eas.tm.td.directdeclare.TeTransStatusEnum item)
    {
		if (item != null) {
        setString("transStatus", item.getValue());
		}
    }
    /**
     * Object: 泰易接口日志 's 请求URL property 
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
     * Object: 泰易接口日志 's 请求体 property 
     */
    public String getSendMsg()
    {
        // Request and response bodies are stored as plain strings, and this class applies no
        // length limit.
        return getString("sendMsg");
    }
    public void setSendMsg(String item)
    {
        setString("sendMsg", item);
    }
    /**
     * Object: 泰易接口日志 's 响应体 property 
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
     * Object: 泰易接口日志 's 源系统 property 
     */
    public String getSrcSystem()
    {
        return getString("srcSystem");
    }
    public void setSrcSystem(String item)
    {
        setString("srcSystem", item);
    }
    /**
     * Object: 泰易接口日志 's 目标系统 property 
     */
    public String getDestSystem()
    {
        return getString("destSystem");
    }
    public void setDestSystem(String item)
    {
        setString("destSystem", item);
    }
    /**
     * Object: 泰易接口日志 's 涉税文档 property 
     */
    public com.dornemex.eas.tm.td.TaxDraftRecordInfo getReport()
    {
        // The report link is a referenced TaxDraftRecordInfo, cast on read like the other object
        // fields.
        return (com.dornemex.eas.tm.td.TaxDraftRecordInfo)get("report");
    }
    public void setReport(com.dornemex.eas.tm.td.TaxDraftRecordInfo item)
    {
        put("report", item);
    }
    /**
     * Object: 泰易接口日志 's 接口 property 
     */
    public String getTeInterface()
    {
        return getString("teInterface");
    }
    public void setTeInterface(String item)
    {
        setString("teInterface", item);
    }
    public BOSObjectType getBOSType()
    {
        // Entity type key for log records, built fresh on each call.
        return new BOSObjectType("A960F9EB");
    }
}
