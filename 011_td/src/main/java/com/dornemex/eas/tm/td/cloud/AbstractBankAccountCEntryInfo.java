/*
 * Entry row of a BankAccountCInfo bill describing one bank account: account number, account name,
 * bank, opening institution, account status and a bookkeeping-account flag. Each value sits under
 * one key in the store inherited from CoreBillEntryBaseInfo, and the parent link is a plain
 * reference under "parent". Setting the parent does not add the row to the parent's entrys
 * collection.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 银行账户分录对象层
 */
public class AbstractBankAccountCEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractBankAccountCEntryInfo()
    {
        this("id");
    }
    protected AbstractBankAccountCEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取父单据
     */
    public BankAccountCInfo getParent()
    {
        return (BankAccountCInfo)get("parent");
    }
    public void setParent(BankAccountCInfo item)
    {
        put("parent", item);
    }
    /**
     * 获取银行账号
     */
    public String getBackAccount()
    {
        // The account number is kept under the key "backAccount", which differs from the
        // "bankAccount" key used by BankAccountInfo.
        return getString("backAccount");
    }
    public void setBackAccount(String item)
    {
        setString("backAccount", item);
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
        // Account status is stored as a string value, unlike the int-based enable state, and
        // mapped back through AccountStatusEnum.getEnum.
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
        return new BOSObjectType("FF21E0CC");
    }
}
