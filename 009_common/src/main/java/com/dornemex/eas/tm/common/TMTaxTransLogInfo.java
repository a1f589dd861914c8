/*
 * Carries one log record of a platform call as a serializable bean. It holds the company the
 * record belongs to, the systems and operation involved, the sent and received messages with their
 * times, and the invoices concerned. It has no logic: every getter returns its field and every
 * setter overwrites it.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A platform-call log record as the common part hands it to the invoice part's TaxTransLogService
 * (through TMTaxTransLogUtil), so that the common part needs no invoice-part class. The enum
 * fields travel as their stored values (srcSystem, destSystem, logType, logStatus, operType).
 */
public class TMTaxTransLogInfo implements Serializable
{
    /**
     * Fixed version id; serialized copies stay readable only while the field set keeps compatible
     * types.
     */
    private static final long serialVersionUID = 1L;
    private BOSUuid id;
    private FullOrgUnitInfo company;
    private String number;
    private String logDetail;
    private String srcSystem;
    private String destSystem;
    private String logType;
    private String logStatus;
    private String operType;
    /**
     * A primitive boolean, so a new record reads false until setIsSended is called. The accessor
     * pair isIsSended and setIsSended gives a bean property named isSended.
     */
    private boolean isSended;
    private String url;
    /**
     * sendMsg, revMsg, sendTime and revTime are each set on their own; nothing here fills a time
     * from a message or the reverse.
     */
    private String sendMsg;
    private String revMsg;
    /**
     * invoiceNumber, invoiceNum and invoiceCode are three independent Strings, and no accessor
     * copies or derives one from another.
     */
    private String invoiceNumber;
    private String invoiceNum;
    private String invoiceCode;
    /**
     * invoices is a single String, so a caller that stores several invoices must encode them into
     * it.
     */
    private String invoices;
    /**
     * The four Timestamps and the creator and modifer users are filled by whoever builds the
     * record; nothing here sets a time or a user by itself.
     */
    private Timestamp createTime;
    private UserInfo creator;
    private Timestamp updateTime;
    /**
     * The field and its accessors use the name modifer as written, and renaming any of them
     * changes the bean property that name-based copying sees.
     */
    private UserInfo modifer;
    private String description;
    /**
     * The accessors are getCU and setCU, so the bean property is named CU rather than cu.
     */
    private CtrlUnitInfo cu;
    private Timestamp sendTime;
    private Timestamp revTime;

    public BOSUuid getId() { return id; }
    public void setId(BOSUuid id) { this.id = id; }
    public FullOrgUnitInfo getCompany() { return company; }
    public void setCompany(FullOrgUnitInfo company) { this.company = company; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getLogDetail() { return logDetail; }
    public void setLogDetail(String logDetail) { this.logDetail = logDetail; }
    public String getSrcSystem() { return srcSystem; }
    public void setSrcSystem(String srcSystem) { this.srcSystem = srcSystem; }
    public String getDestSystem() { return destSystem; }
    public void setDestSystem(String destSystem) { this.destSystem = destSystem; }
    public String getLogType() { return logType; }
    public void setLogType(String logType) { this.logType = logType; }
    public String getLogStatus() { return logStatus; }
    public void setLogStatus(String logStatus) { this.logStatus = logStatus; }
    public String getOperType() { return operType; }
    public void setOperType(String operType) { this.operType = operType; }
    public boolean isIsSended() { return isSended; }
    public void setIsSended(boolean isSended) { this.isSended = isSended; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSendMsg() { return sendMsg; }
    public void setSendMsg(String sendMsg) { this.sendMsg = sendMsg; }
    public String getRevMsg() { return revMsg; }
    public void setRevMsg(String revMsg) { this.revMsg = revMsg; }
    public String getInvoiceNumber() { return invoiceNumber; }
    public void setInvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }
    public String getInvoiceNum() { return invoiceNum; }
    public void setInvoiceNum(String invoiceNum) { this.invoiceNum = invoiceNum; }
    public String getInvoiceCode() { return invoiceCode; }
    public void setInvoiceCode(String invoiceCode) { this.invoiceCode = invoiceCode; }
    public String getInvoices() { return invoices; }
    public void setInvoices(String invoices) { this.invoices = invoices; }
    public Timestamp getCreateTime() { return createTime; }
    public void setCreateTime(Timestamp createTime) { this.createTime = createTime; }
    public UserInfo getCreator() { return creator; }
    public void setCreator(UserInfo creator) { this.creator = creator; }
    public Timestamp getUpdateTime() { return updateTime; }
    public void setUpdateTime(Timestamp updateTime) { this.updateTime = updateTime; }
    public UserInfo getModifer() { return modifer; }
    public void setModifer(UserInfo modifer) { this.modifer = modifer; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public CtrlUnitInfo getCU() { return cu; }
    public void setCU(CtrlUnitInfo cu) { this.cu = cu; }
    public Timestamp getSendTime() { return sendTime; }
    public void setSendTime(Timestamp sendTime) { this.sendTime = sendTime; }
    public Timestamp getRevTime() { return revTime; }
    public void setRevTime(Timestamp revTime) { this.revTime = revTime; }
}
