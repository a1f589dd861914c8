/*
 * Holds one tax-configuration record as a keyed property bag. Every accessor reads or writes a
 * single named entry through the storage inherited from CoreBillBaseInfo, so these key strings are
 * what other code and persistence see. Credentials, addresses and match fields go through string
 * slots and the deduction type through a boolean slot. The company, drawer and payee are stored as
 * record objects, and the three enum properties are stored as their int or string codes. No
 * accessor reads or changes another's entry, so they can be called in any order.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractPwySettingInfo extends CoreBillBaseInfo implements Serializable 
{
    /**
     * Passes "id" to the protected constructor as the primary-key field name, which is the name
     * used when a caller picks none.
     */
    public AbstractPwySettingInfo()
    {
        this("id");
    }
    /**
     * Lets a subclass name a different primary-key field, which is handed unchanged to the base
     * class.
     */
    protected AbstractPwySettingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 税务配置 's 企业信息 property 
     */
    public com.dornemex.eas.basedata.org.FullOrgUnitInfo getCompany()
    {
        // The cast means a value of another type stored under "company" fails with
        // ClassCastException here on read, not when it was put.
        return (com.dornemex.eas.basedata.org.FullOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.FullOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 税务配置 's 百望云客户Id property 
     */
    public String getClientId()
    {
        return getString("clientId");
    }
    public void setClientId(String item)
    {
        setString("clientId", item);
    }
    /**
     * Object: 税务配置 's 百望云客户密钥 property 
     */
    public String getClientSecret()
    {
        return getString("clientSecret");
    }
    public void setClientSecret(String item)
    {
        setString("clientSecret", item);
    }
    /**
     * Object: 税务配置 's 百望云接口地址 property 
     */
    public String getHttpAddress()
    {
        return getString("httpAddress");
    }
    public void setHttpAddress(String item)
    {
        setString("httpAddress", item);
    }
    /**
     * Object:税务配置 's 百望发票单据实体编码 property 
     */
    public String getBillName()
    {
        return getString("billName");
    }
    public void setBillName(String item)
    {
        setString("billName", item);
    }
    /**
     * Object:税务配置 's 百望发票单据类型 property 
     */
    public String getBillBosType()
    {
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * Object:税务配置 's 百望发票单据匹配字段名称 property 
     */
    public String getMatchField()
    {
        return getString("matchField");
    }
    public void setMatchField(String item)
    {
        setString("matchField", item);
    }
    /**
     * Object: 税务配置 's 税务发票单据匹配字段值 property 
     */
    public String getMatchFieldValue()
    {
        return getString("matchFieldValue");
    }
    public void setMatchFieldValue(String item)
    {
        setString("matchFieldValue", item);
    }
    /**
     * Object:税务配置 's 状态 property 
     */
    public com.dornemex.eas.tm.im.PwySettingStatusEnum getStatus()
    {
        // Status is persisted as an int code, and PwySettingStatusEnum.getEnum turns that stored
        // number back into the enum on each read.
        return PwySettingStatusEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.PwySettingStatusEnum item)
    {
		// A null argument is ignored, so the earlier status stays stored and this setter cannot
		// clear it.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:税务配置 's 开票人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getDrawer()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("drawer");
    }
    public void setDrawer(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("drawer", item);
    }
    /**
     * Object: 税务配置 's 开票人文本 property 
     */
    public String getDrawertxt()
    {
        // Text form of the drawer, kept under its own key. setDrawer does not touch it, so the
        // object and its text can differ unless both are set.
        return getString("drawertxt");
    }
    public void setDrawertxt(String item)
    {
        setString("drawertxt", item);
    }
    /**
     * Object:税务配置 's 收款人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getPayee()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("payee");
    }
    public void setPayee(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("payee", item);
    }
    /**
     * Object:税务配置 's 收款人文本 property 
     */
    public String getPwyeetxt()
    {
        // Text counterpart of the payee, kept apart in the same way as drawertxt. setPayee leaves
        // it unchanged.
        return getString("pwyeetxt");
    }
    public void setPwyeetxt(String item)
    {
        setString("pwyeetxt", item);
    }
    /**
     * Object: 税务配置 's 操作类型 property 
     */
    public com.dornemex.eas.tm.im.OPTypeEnum getOpType()
    {
        // The operation type is stored as its string code, unlike status, which is stored as an
        // int.
        return OPTypeEnum.getEnum(getString("opType"));
    }
    public void setOpType(com.dornemex.eas.tm.im.OPTypeEnum item)
    {
		// A null argument leaves the stored operation type as it was.
		if (item != null) {
        setString("opType", item.getValue());
		}
    }
    /**
     * Object: 税务配置 's 账号 property 
     */
    public String getAccName()
    {
        return getString("accName");
    }
    public void setAccName(String item)
    {
        setString("accName", item);
    }
    /**
     * Object: 税务配置 's 电子税务局密码 property 
     */
    public String getAccPassword()
    {
        // Stored as given. getConfirmPassword reads a second entry under its own key, and nothing
        // in this class compares the two.
        return getString("accPassword");
    }
    public void setAccPassword(String item)
    {
        setString("accPassword", item);
    }
    /**
     * Object: 税务配置 's CA密码 property 
     */
    public String getCaPassword()
    {
        return getString("caPassword");
    }
    public void setCaPassword(String item)
    {
        setString("caPassword", item);
    }
    /**
     * Object: 税务配置 's 城市区县 property 
     */
    public com.dornemex.eas.tm.im.CityEnum getCityName()
    {
        return CityEnum.getEnum(getString("cityName"));
    }
    public void setCityName(com.dornemex.eas.tm.im.CityEnum item)
    {
		// A null city is ignored, so the previous string code remains.
		if (item != null) {
        setString("cityName", item.getValue());
		}
    }
    /**
     * Object: 税务配置 's 开票密钥 property 
     */
    public String getSecretKey()
    {
        return getString("secretKey");
    }
    public void setSecretKey(String item)
    {
        setString("secretKey", item);
    }
    /**
     * Object: 银行信息 's 银行账号 property 
     */
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    /**
     * Object: 银行信息 's 地址、电话 property 
     */
    public String getAddressPhone()
    {
        return getString("addressPhone");
    }
    public void setAddressPhone(String item)
    {
        setString("addressPhone", item);
    }
    /**
     * Object: 查询默认人 's 复核人文本 property 
     */
    public String getCheckertxt()
    {
        // Only a text form of the checker exists here. No object-valued checker property sits
        // beside it, unlike drawer and payee.
        return getString("checkertxt");
    }
    public void setCheckertxt(String item)
    {
        setString("checkertxt", item);
    }
    /**
     * Object:税务配置 's 确认电子税务局密码 property 
     */
    public String getConfirmPassword()
    {
        return getString("confirmPassword");
    }
    public void setConfirmPassword(String item)
    {
        setString("confirmPassword", item);
    }
    /**
     * Object:税务配置 's 抵扣类型 property 
     */
    public boolean isFpdkType()
    {
        // The deduction type is a two-state boolean entry, not an enum like opType or cityName.
        return getBoolean("fpdkType");
    }
    public void setFpdkType(boolean item)
    {
        setBoolean("fpdkType", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed string on every call, so each caller gets
        // a fresh object.
        return new BOSObjectType("5FFAC545");
    }
}
