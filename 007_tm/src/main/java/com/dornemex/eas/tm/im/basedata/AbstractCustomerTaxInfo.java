/*
 * Models a customer tax record header as keyed properties on an ObjectBaseInfo, with no fields of
 * its own. Strings and booleans go through typed accessors by key. Linked records such as
 * customer, supplier, company and vehicle manage are put under a key and cast back on read. Enum
 * values are stored as their string value and rebuilt on each read. The protected constructor
 * seeds the entries collection that holds the CustomerTaxEntryInfo rows, whose parent property is
 * typed to this header. getBOSType returns a fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCustomerTaxInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractCustomerTaxInfo()
    {
        this("id");
    }
    protected AbstractCustomerTaxInfo(String pkField)
    {
        super(pkField);
        // Entries gets a new collection at construction because the class declares no setter for
        // it. Without this seeding, getEntries would have nothing stored under the key to return.
        put("entries", new com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection());
    }
    /**
     * Object: 开票设置 's 编码 property 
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
     * Object: 开票设置 's 客户 property 
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        // The cast throws ClassCastException if something other than a CustomerInfo or null was
        // put under customer; company, supplier and vehicleManage follow the same pattern.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Object:开票设置's 受票方名称 property 
     */
    public String getRecCompanyName()
    {
        return getString("recCompanyName");
    }
    public void setRecCompanyName(String item)
    {
        setString("recCompanyName", item);
    }
    /**
     * Object:开票设置's 纳税人识别号 property 
     */
    public String getTaxNumber()
    {
        // The key is spelled TaxNumber with a capital T, unlike the lower-case keys of the other
        // properties here. Code that reads this value by key elsewhere should use that same
        // spelling.
        return getString("TaxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("TaxNumber", item);
    }
    /**
     * Object:开票设置's 地址、电话 property 
     */
    public String getAddressTel()
    {
        return getString("addressTel");
    }
    public void setAddressTel(String item)
    {
        setString("addressTel", item);
    }
    /**
     * Object:开票设置's 开户行及账号 property 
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
     * Object:开票设置's 状态 property 
     */
    public com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum getStatus()
    {
        // Only the status enum's string value is kept. CustomerTaxStatusEnum.getEnum rebuilds the
        // enum from it on every read.
        return com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum item)
    {
		// A null status is ignored rather than clearing the key, so the previous value stays in
		// place. The other enum setters in this class skip null the same way.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:开票设置's 是否默认 property 
     */
    public boolean isIsDefault()
    {
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    /**
     * Object:开票设置's 是否增值 property 
     */
    public boolean isIsValueAdded()
    {
        return getBoolean("isValueAdded");
    }
    public void setIsValueAdded(boolean item)
    {
        setBoolean("isValueAdded", item);
    }
    /**
     * Object:开票设置's 分录 property 
     */
    public com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection getEntries()
    {
        // Returns the collection seeded by the constructor. With no setter declared, rows are
        // added or removed on the returned collection in place.
        return (com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection)get("entries");
    }
    /**
     * Object: 开票设置 's 公司 property 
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
     * Object: 开票设置 's 供应商 property 
     */
    public com.dornemex.eas.basedata.master.cssp.SupplierInfo getSupplier()
    {
        return (com.dornemex.eas.basedata.master.cssp.SupplierInfo)get("supplier");
    }
    public void setSupplier(com.dornemex.eas.basedata.master.cssp.SupplierInfo item)
    {
        put("supplier", item);
    }
    /**
     * Object:开票设置's 往来类型 property 
     */
    public com.dornemex.eas.tm.im.CurrentAccountType getCurrentAccountType()
    {
        // CurrentAccountType is taken from the tm.im package rather than basedata. It is still
        // stored as its string value and rebuilt through getEnum on read.
        return com.dornemex.eas.tm.im.CurrentAccountType.getEnum(getString("currentAccountType"));
    }
    public void setCurrentAccountType(com.dornemex.eas.tm.im.CurrentAccountType item)
    {
		// Null is skipped here too, so an existing account type cannot be cleared through this
		// setter.
		if (item != null) {
        setString("currentAccountType", item.getValue());
		}
    }
    /**
     * Object:开票设置's 是否车辆 property 
     */
    public boolean isIsVehicle()
    {
        return getBoolean("isVehicle");
    }
    public void setIsVehicle(boolean item)
    {
        setBoolean("isVehicle", item);
    }
    /**
     * Object: 开票设置 's 组织机构 property 
     */
    public String getOrgCode()
    {
        return getString("orgCode");
    }
    public void setOrgCode(String item)
    {
        setString("orgCode", item);
    }
    /**
     * Object: 开票设置 's 车辆管理 property 
     */
    public com.dornemex.eas.tm.im.basedata.VehicleManageInfo getVehicleManage()
    {
        return (com.dornemex.eas.tm.im.basedata.VehicleManageInfo)get("vehicleManage");
    }
    public void setVehicleManage(com.dornemex.eas.tm.im.basedata.VehicleManageInfo item)
    {
        put("vehicleManage", item);
    }
    /**
     * Object: 开票设置 's 来源类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum getSourceType()
    {
        // The source type round-trips through its string value like the other enum properties.
        return com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum.getEnum(getString("sourceType"));
    }
    public void setSourceType(com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum item)
    {
		if (item != null) {
        setString("sourceType", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // The fixed code differs from the entry class's code. Header and row objects report
        // different types even though they share property names such as isDefault.
        return new BOSObjectType("3A8078A7");
    }
}
