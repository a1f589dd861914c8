/*
 * Bank account bill that holds a single account directly on the header: owning company, account
 * number, account name, bank, opening institution, account status and bookkeeping flag. Each
 * accessor reads or writes one key in the store inherited from CoreBillBaseInfo. No entry
 * collection is created, unlike AbstractBankAccountCInfo, which keeps the same account fields in
 * entry rows.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 银行账户对象层
 */
public class AbstractBankAccountInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractBankAccountInfo()
    {
        this("id");
    }
    protected AbstractBankAccountInfo(String pkField)
    {
        // Only sets the primary key field; no collection is put into the store.
        super(pkField);
    }
    /**
     * 获取公司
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
     * 获取银行账户
     */
    public String getBankAccount()
    {
        // Stored under "bankAccount", while BankAccountCEntryInfo keeps its account number under
        // "backAccount".
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    /**
     * 获取账户名称
     */
    public String getBankAccountName()
    {
        return getString("bankAccountName");
    }
    public void setBankAccountName(String item)
    {
        setString("bankAccountName", item);
    }
    /**
     * 获取开户行
     */
    public String getBank()
    {
        return getString("bank");
    }
    public void setBank(String item)
    {
        setString("bank", item);
    }
    /**
     * 获取开户机构
     */
    public String getBankAddress()
    {
        return getString("bankAddress");
    }
    public void setBankAddress(String item)
    {
        setString("bankAddress", item);
    }
    /**
     * 获取账户状态
     */
    public com.dornemex.eas.tm.td.cloud.AccountStatusEnum getAccountStatus()
    {
        // Account status is stored as a string value and mapped back through
        // AccountStatusEnum.getEnum.
        return com.dornemex.eas.tm.td.cloud.AccountStatusEnum.getEnum(getString("accountStatus"));
    }
    public void setAccountStatus(com.dornemex.eas.tm.td.cloud.AccountStatusEnum item)
    {
		// A null status is ignored and the stored value kept.
		if (item != null) {
        setString("accountStatus", item.getValue());
		}
    }
    /**
     * 获取是否记账账户
     */
    public boolean isRecordAccount()
    {
        return getBoolean("recordAccount");
    }
    public void setRecordAccount(boolean item)
    {
        setBoolean("recordAccount", item);
    }
    /**
     * 获取元数据对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed type string.
        return new BOSObjectType("A73FF0DC");
    }
}
