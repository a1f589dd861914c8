/*
 * Data object for a KPI: company and CSF links, a current value and warning state, a formula with
 * inclusion flags, display settings, time settings, and three owned child lists of values,
 * reference standard values and warning parameters. It forms a tree through "parent" and carries a
 * longNumber string beside it. All state lives in the field map inherited from DataBaseInfo;
 * scalar and reference fields have getter and setter pairs, the lists have only getters that
 * create them on first use, and the two enum fields are stored as their string values.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class AbstractKPIInfo extends DataBaseInfo implements Serializable
{
    public AbstractKPIInfo()
    {
        this("id");
    }
    protected AbstractKPIInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * company is typed OrgUnitInfo, broader than partFI's CompanyOrgUnitInfo, so any org unit
     * subtype can be stored here.
     */
    public OrgUnitInfo getCompany()
    {
        return (OrgUnitInfo)get("company");
    }
    public void setCompany(OrgUnitInfo item)
    {
        put("company", item);
    }
    public CSFInfo getCsf()
    {
        return (CSFInfo)get("csf");
    }
    public void setCsf(CSFInfo item)
    {
        put("csf", item);
    }
    public BigDecimal getCurrentValue()
    {
        return getBigDecimal("currentValue");
    }
    public void setCurrentValue(BigDecimal item)
    {
        setBigDecimal("currentValue", item);
    }
    /**
     * currentWarnStatus is a reference set by callers; nothing here derives it from currentValue
     * or from the warning parameters.
     */
    public EdgeGroupInfo getCurrentWarnStatus()
    {
        return (EdgeGroupInfo)get("currentWarnStatus");
    }
    public void setCurrentWarnStatus(EdgeGroupInfo item)
    {
        put("currentWarnStatus", item);
    }
    public String getDeletedStatus()
    {
        return getString("deletedStatus");
    }
    public void setDeletedStatus(String item)
    {
        setString("deletedStatus", item);
    }
    /**
     * displayPrecision is a plain int with no range check here, so a negative or very large value
     * is stored as given.
     */
    public int getDisplayPrecision()
    {
        return getInt("displayPrecision");
    }
    public void setDisplayPrecision(int item)
    {
        setInt("displayPrecision", item);
    }
    public String getFormula()
    {
        return getString("formula");
    }
    public void setFormula(String item)
    {
        setString("formula", item);
    }
    /**
     * isAtomFormula and the balance and voucher inclusion flags each sit under their own key, and
     * setting the formula neither reads nor changes them.
     */
    public boolean isIsAtomFormula()
    {
        return getBoolean("isAtomFormula");
    }
    public void setIsAtomFormula(boolean item)
    {
        setBoolean("isAtomFormula", item);
    }
    public boolean isIsDetailItemBalanceInclude()
    {
        return getBoolean("isDetailItemBalanceInclude");
    }
    public void setIsDetailItemBalanceInclude(boolean item)
    {
        setBoolean("isDetailItemBalanceInclude", item);
    }
    public boolean isIsModifiable()
    {
        return getBoolean("isModifiable");
    }
    public void setIsModifiable(boolean item)
    {
        setBoolean("isModifiable", item);
    }
    public boolean isIsPercent()
    {
        return getBoolean("isPercent");
    }
    public void setIsPercent(boolean item)
    {
        setBoolean("isPercent", item);
    }
    public boolean isIsSubItemBalanceInclude()
    {
        return getBoolean("isSubItemBalanceInclude");
    }
    public void setIsSubItemBalanceInclude(boolean item)
    {
        setBoolean("isSubItemBalanceInclude", item);
    }
    public boolean isIsUnpassedVoucherIncluded()
    {
        return getBoolean("isUnpassedVoucherIncluded");
    }
    public void setIsUnpassedVoucherIncluded(boolean item)
    {
        setBoolean("isUnpassedVoucherIncluded", item);
    }
    public boolean isIsWarnable()
    {
        return getBoolean("isWarnable");
    }
    public void setIsWarnable(boolean item)
    {
        setBoolean("isWarnable", item);
    }
    public KPIValueCollection getKpiValue()
    {
        // A missing list is replaced by an empty KPIValueCollection and stored, so this never
        // returns null and every call returns the same instance.
        KPIValueCollection coll = (KPIValueCollection)get("kpiValue");
        if (coll == null) {
            coll = new KPIValueCollection();
            put("kpiValue", coll);
        }
        return coll;
    }
    /**
     * lastComputeTime is set only through its setter; changing currentValue does not update it.
     */
    public Timestamp getLastComputeTime()
    {
        return getTimestamp("lastComputeTime");
    }
    public void setLastComputeTime(Timestamp item)
    {
        setTimestamp("lastComputeTime", item);
    }
    /**
     * longNumber is its own string and is not rebuilt from the parent chain when setParent is
     * called.
     */
    public String getLongNumber()
    {
        return getString("longNumber");
    }
    public void setLongNumber(String item)
    {
        setString("longNumber", item);
    }
    public String getNumberUnit()
    {
        return getString("numberUnit");
    }
    public void setNumberUnit(String item)
    {
        setString("numberUnit", item);
    }
    public KPIInfo getParent()
    {
        return (KPIInfo)get("parent");
    }
    public void setParent(KPIInfo item)
    {
        put("parent", item);
    }
    public CompanyOrgUnitInfo getPartFI()
    {
        return (CompanyOrgUnitInfo)get("partFI");
    }
    public void setPartFI(CompanyOrgUnitInfo item)
    {
        put("partFI", item);
    }
    public KPIRefStandardValueNewCollection getRefValue()
    {
        KPIRefStandardValueNewCollection coll = (KPIRefStandardValueNewCollection)get("refValue");
        if (coll == null) {
            coll = new KPIRefStandardValueNewCollection();
            put("refValue", coll);
        }
        return coll;
    }
    public TimeDimensionEnum getTimeDimension()
    {
        // The stored string is converted back through TimeDimensionEnum.getEnum on every read.
        return TimeDimensionEnum.getEnum(getString("timeDimension"));
    }
    public void setTimeDimension(TimeDimensionEnum item)
    {
        // A null argument is ignored, so the old time dimension stays; the field cannot be cleared
        // through this setter.
        if (item != null) {
            setString("timeDimension", item.getValue());
        }
    }
    public KPITimeTypeEnum getTimeType()
    {
        return KPITimeTypeEnum.getEnum(getString("timeType"));
    }
    public void setTimeType(KPITimeTypeEnum item)
    {
        // As with timeDimension, a null time type is ignored and the stored string is left as it
        // was.
        if (item != null) {
            setString("timeType", item.getValue());
        }
    }
    /**
     * Created on first access like the other lists; adding warning parameters does not change
     * currentWarnStatus.
     */
    public KPIWarnParamNewCollection getWarnParam()
    {
        KPIWarnParamNewCollection coll = (KPIWarnParamNewCollection)get("warnParam");
        if (coll == null) {
            coll = new KPIWarnParamNewCollection();
            put("warnParam", coll);
        }
        return coll;
    }
    /**
     * Returns a new BOSObjectType built from a constant code on every call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8A82FAE4");
    }
}
