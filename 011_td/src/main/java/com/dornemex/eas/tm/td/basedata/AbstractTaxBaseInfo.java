/*
 * Holds a company's tax base record as a bag of named properties. Every getter and setter reads or
 * writes one slot through the inherited get/put and typed accessors such as getString or
 * setBigDecimal, and the class declares no fields of its own. The protected constructor seeds
 * seven entry collections: bank, general, branch, partner, invoice, high-tech and person. This
 * class offers only getters for them, so callers fill those collections in place. Enumerated
 * properties are stored as their value (a string, or an int for credit rating) and rebuilt with
 * getEnum on read. Three text properties take an optional locale.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxBaseInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    /**
     * Uses "id" as the primary-key property name and then runs the same collection seeding as the
     * protected constructor, so both ways of building an instance start with identical empty entry
     * collections.
     */
    public AbstractTaxBaseInfo()
    {
        this("id");
    }
    /**
     * Passes the key name to the superclass first, then stores a new empty collection under each
     * entry key. The collection getters further down only cast what is stored, so these slots must
     * be filled here. Dropping one of these puts would leave the matching getter reading an
     * unseeded key instead of a ready collection.
     */
    protected AbstractTaxBaseInfo(String pkField)
    {
        super(pkField);
        // Each key string must match, letter for letter, the one its getter reads; for example,
        // "taxBaseBankEntry" here is the key getTaxBaseBankEntry casts. A typo on either side
        // would split them into two different slots.
        put("taxBaseBankEntry", new com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryCollection());
        put("taxBaseEntry", new com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection());
        put("taxBaseBranchEntry", new com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection());
        put("taxBasePartnerEntry", new com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryCollection());
        put("taxBaseInvoiceEntry", new com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryCollection());
        put("taxBaseHiTechEntry", new com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection());
        put("taxBasePersonEntry", new com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryCollection());
    }
    /**
     * Casts the raw "company" slot to CompanyOrgUnitInfo. If an object of another type were put
     * under this key by some other path, the cast would throw ClassCastException here rather than
     * at write time.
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
     * Boolean flags go through getBoolean/setBoolean and use the primitive type, so callers cannot
     * express an unset or null flag through these methods.
     */
    public boolean isIsMinitype()
    {
        return getBoolean("isMinitype");
    }
    public void setIsMinitype(boolean item)
    {
        setBoolean("isMinitype", item);
    }
    /**
     * Reads the stored string and maps it back through TaxpayerType.getEnum. The slot holds the
     * enum's value, not the enum object, which is why the setter writes item.getValue().
     */
    public TaxpayerType getTaxpayerType()
    {
        return TaxpayerType.getEnum(getString("taxpayerType"));
    }
    /**
     * A null argument is skipped entirely, so it never clears the slot. For example, after
     * setTaxpayerType(x) followed by setTaxpayerType(null), getTaxpayerType still maps x's stored
     * value. Every enum setter in this class follows the same rule.
     */
    public void setTaxpayerType(TaxpayerType item)
    {
		if (item != null) {
        setString("taxpayerType", item.getValue());
		}
    }
    /**
     * Plain text properties like this one are read and written under a key spelled exactly as the
     * property name, including its existing spelling. Neither side trims, validates or checks
     * length.
     */
    public String getTaxpayerIdetifyNO()
    {
        return getString("taxpayerIdetifyNO");
    }
    public void setTaxpayerIdetifyNO(String item)
    {
        setString("taxpayerIdetifyNO", item);
    }
    public String getMainGovAgency()
    {
        return getString("mainGovAgency");
    }
    public void setMainGovAgency(String item)
    {
        setString("mainGovAgency", item);
    }
    public String getNationTaxContact()
    {
        return getString("nationTaxContact");
    }
    public void setNationTaxContact(String item)
    {
        setString("nationTaxContact", item);
    }
    public String getNationTaxTel()
    {
        return getString("nationTaxTel");
    }
    public void setNationTaxTel(String item)
    {
        setString("nationTaxTel", item);
    }
    public String getLocalTaxAgency()
    {
        return getString("localTaxAgency");
    }
    public void setLocalTaxAgency(String item)
    {
        setString("localTaxAgency", item);
    }
    public String getLocalTaxAgencyContact()
    {
        return getString("localTaxAgencyContact");
    }
    public void setLocalTaxAgencyContact(String item)
    {
        setString("localTaxAgencyContact", item);
    }
    public String getLocalTaxAgencyTel()
    {
        return getString("localTaxAgencyTel");
    }
    public void setLocalTaxAgencyTel(String item)
    {
        setString("localTaxAgencyTel", item);
    }
    public String getOperateScole()
    {
        return getString("operateScole");
    }
    public void setOperateScole(String item)
    {
        setString("operateScole", item);
    }
    /**
     * Delegates with a null locale. The no-argument form and the locale form therefore share one
     * slot and one conversion path, and the locale-free call reads whatever the inherited get
     * returns for a null locale.
     */
    public String getTaxpayerName()
    {
        return getTaxpayerName(null);
    }
    public void setTaxpayerName(String item)
    {
		setTaxpayerName(item, null);
	}
    /**
     * Fetches the raw value with the locale-aware get and converts it through
     * TypeConversionUtils.objToString rather than a cast. A stored value that is not a String
     * still comes back as text instead of failing.
     */
    public String getTaxpayerName(java.util.Locale local)
    {
        return com.dornemex.util.TypeConversionUtils.objToString(get("taxpayerName", local));
    }
    /**
     * Writes through the three-argument put so the text is tied to the given locale. The
     * one-argument setter passes null here, matching the getter's null-locale read.
     */
    public void setTaxpayerName(String item, java.util.Locale local)
    {
        put("taxpayerName", item, local);
    }
    public String getTaxOfficerTel()
    {
        return getString("taxOfficerTel");
    }
    public void setTaxOfficerTel(String item)
    {
        setString("taxOfficerTel", item);
    }
    /**
     * Same storage scheme as taxpayerType: the "comStatus" slot holds CompanyStatus's string
     * value, and getEnum turns it back into the enum on read.
     */
    public CompanyStatus getComStatus()
    {
        return CompanyStatus.getEnum(getString("comStatus"));
    }
    public void setComStatus(CompanyStatus item)
    {
		if (item != null) {
        setString("comStatus", item.getValue());
		}
    }
    /**
     * Date properties go through getDate/setDate. The Date passed in is handed straight to
     * setDate, and no range or ordering against other dates is checked here.
     */
    public java.util.Date getEnterRegistDate()
    {
        return getDate("enterRegistDate");
    }
    public void setEnterRegistDate(java.util.Date item)
    {
        setDate("enterRegistDate", item);
    }
    public String getRegisterType()
    {
        return getString("registerType");
    }
    public void setRegisterType(String item)
    {
        setString("registerType", item);
    }
    public String getCountryNameAndCode()
    {
        return getString("countryNameAndCode");
    }
    public void setCountryNameAndCode(String item)
    {
        setString("countryNameAndCode", item);
    }
    public String getIndustryName()
    {
        return getString("industryName");
    }
    public void setIndustryName(String item)
    {
        setString("industryName", item);
    }
    public String getIndustryCode()
    {
        return getString("industryCode");
    }
    public void setIndustryCode(String item)
    {
        setString("industryCode", item);
    }
    public LegalQualificationType getLegalQualification()
    {
        return LegalQualificationType.getEnum(getString("legalQualification"));
    }
    /**
     * A null qualification is ignored, leaving any earlier value in place, in the same way as the
     * other enum setters.
     */
    public void setLegalQualification(LegalQualificationType item)
    {
		if (item != null) {
        setString("legalQualification", item.getValue());
		}
    }
    public boolean isIsSumRatepayCom()
    {
        return getBoolean("isSumRatepayCom");
    }
    public void setIsSumRatepayCom(boolean item)
    {
        setBoolean("isSumRatepayCom", item);
    }
    /**
     * The "mainGovName" slot holds a CompanyOrgUnitInfo reference, the same type as mainCompany,
     * but under its own key. Nothing in this class keeps the two references in step.
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getMainGovName()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("mainGovName");
    }
    public void setMainGovName(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("mainGovName", item);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getMainCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("mainCompany");
    }
    public void setMainCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("mainCompany", item);
    }
    /**
     * Rates and amounts use BigDecimal through getBigDecimal/setBigDecimal. No scale, rounding or
     * range is imposed here, so whether a rate means 0.25 or 25 is up to the callers.
     */
    public java.math.BigDecimal getMainRate()
    {
        return getBigDecimal("mainRate");
    }
    public void setMainRate(java.math.BigDecimal item)
    {
        setBigDecimal("mainRate", item);
    }
    public boolean isIsThousandEnterprise()
    {
        return getBoolean("isThousandEnterprise");
    }
    public void setIsThousandEnterprise(boolean item)
    {
        setBoolean("isThousandEnterprise", item);
    }
    public boolean isIsKeyTaxEnterprise()
    {
        return getBoolean("isKeyTaxEnterprise");
    }
    public void setIsKeyTaxEnterprise(boolean item)
    {
        setBoolean("isKeyTaxEnterprise", item);
    }
    /**
     * The registration location is split across four references (country, province, city, region)
     * plus a localized address text. This class does not check that the city lies in the chosen
     * province or that the references are consistent.
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getRegistCountry()
    {
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("registCountry");
    }
    public void setRegistCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("registCountry", item);
    }
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getRegistProvince()
    {
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("registProvince");
    }
    public void setRegistProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("registProvince", item);
    }
    public com.dornemex.eas.basedata.assistant.CityInfo getRegistCity()
    {
        return (com.dornemex.eas.basedata.assistant.CityInfo)get("registCity");
    }
    public void setRegistCity(com.dornemex.eas.basedata.assistant.CityInfo item)
    {
        put("registCity", item);
    }
    public com.dornemex.eas.basedata.assistant.RegionInfo getRegistRegion()
    {
        return (com.dornemex.eas.basedata.assistant.RegionInfo)get("registRegion");
    }
    public void setRegistRegion(com.dornemex.eas.basedata.assistant.RegionInfo item)
    {
        put("registRegion", item);
    }
    /**
     * Second localized property. It follows the same null-locale delegation as taxpayerName, so
     * both overloads share the "registAddress" slot.
     */
    public String getRegistAddress()
    {
        return getRegistAddress(null);
    }
    public void setRegistAddress(String item)
    {
		setRegistAddress(item, null);
	}
    public String getRegistAddress(java.util.Locale local)
    {
        return com.dornemex.util.TypeConversionUtils.objToString(get("registAddress", local));
    }
    public void setRegistAddress(String item, java.util.Locale local)
    {
        put("registAddress", item, local);
    }
    /**
     * The operating location has country, province and city references but no region. Its address
     * in operateAddress is a plain, non-localized string, unlike registAddress.
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getOperateCountry()
    {
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("operateCountry");
    }
    public void setOperateCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("operateCountry", item);
    }
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getOperateProvince()
    {
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("operateProvince");
    }
    public void setOperateProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("operateProvince", item);
    }
    public com.dornemex.eas.basedata.assistant.CityInfo getOperateCity()
    {
        return (com.dornemex.eas.basedata.assistant.CityInfo)get("operateCity");
    }
    public void setOperateCity(com.dornemex.eas.basedata.assistant.CityInfo item)
    {
        put("operateCity", item);
    }
    public String getOperateAddress()
    {
        return getString("operateAddress");
    }
    public void setOperateAddress(String item)
    {
        setString("operateAddress", item);
    }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getTaxCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("taxCurrency");
    }
    public void setTaxCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("taxCurrency", item);
    }
    /**
     * Registered capital and total investment are independent BigDecimal slots. No relation
     * between them, such as one not exceeding the other, is enforced here.
     */
    public java.math.BigDecimal getRegistCapital()
    {
        return getBigDecimal("registCapital");
    }
    public void setRegistCapital(java.math.BigDecimal item)
    {
        setBigDecimal("registCapital", item);
    }
    public java.math.BigDecimal getTotalInvest()
    {
        return getBigDecimal("totalInvest");
    }
    public void setTotalInvest(java.math.BigDecimal item)
    {
        setBigDecimal("totalInvest", item);
    }
    /**
     * Returns the collection the constructor created. There is no setter for it, so rows are added
     * or removed on the returned object.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)get("taxBaseEntry");
    }
    public TaxInfoState getState()
    {
        return TaxInfoState.getEnum(getString("state"));
    }
    /**
     * A null state is ignored, so a record's state cannot be cleared through this setter. Only a
     * non-null TaxInfoState changes the stored string.
     */
    public void setState(TaxInfoState item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }

    /**
     * The tax officer, financer and legal representative all use the PersonInfo type but sit under
     * separate keys. The same person may be set in more than one of them.
     */
    public com.dornemex.eas.basedata.person.PersonInfo getTaxOfficer()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("taxOfficer");
    }
    public void setTaxOfficer(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("taxOfficer", item);
    }
    public com.dornemex.eas.basedata.person.PersonInfo getFinancer()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("financer");
    }
    public void setFinancer(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("financer", item);
    }
    public com.dornemex.eas.basedata.person.PersonInfo getLegalRepresentor()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("legalRepresentor");
    }
    public void setLegalRepresentor(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("legalRepresentor", item);
    }
    /**
     * The cost center is stored as a CostCenterOrgUnitInfo reference, separate from the
     * company-level references above.
     */
    public com.dornemex.eas.basedata.org.CostCenterOrgUnitInfo getCostCenter()
    {
        return (com.dornemex.eas.basedata.org.CostCenterOrgUnitInfo)get("costCenter");
    }
    public void setCostCenter(com.dornemex.eas.basedata.org.CostCenterOrgUnitInfo item)
    {
        put("costCenter", item);
    }
    /**
     * Like getTaxBaseEntry, these collection getters return the instances seeded in the
     * constructor, each cast to its specific collection type.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection getTaxBaseBranchEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection)get("taxBaseBranchEntry");
    }
    public com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection getTaxBaseHiTechEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseHiTechEntryCollection)get("taxBaseHiTechEntry");
    }
    public com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryCollection getTaxBasePartnerEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryCollection)get("taxBasePartnerEntry");
    }
    public com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryCollection getTaxBasePersonEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryCollection)get("taxBasePersonEntry");
    }
    public com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryCollection getTaxBaseBankEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryCollection)get("taxBaseBankEntry");
    }
    public com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryCollection)get("taxBaseInvoiceEntry");
    }
    /**
     * The enterprise identity fields from here on (name, type, credit code, registration agency
     * and status) are free-form strings. None is validated against a code list in this class.
     */
    public String getEnterpriseName()
    {
        return getString("enterpriseName");
    }
    public void setEnterpriseName(String item)
    {
        setString("enterpriseName", item);
    }
    public String getEnterpriseType()
    {
        return getString("enterpriseType");
    }
    public void setEnterpriseType(String item)
    {
        setString("enterpriseType", item);
    }
    public String getUniformSocialCreditCode()
    {
        return getString("uniformSocialCreditCode");
    }
    public void setUniformSocialCreditCode(String item)
    {
        setString("uniformSocialCreditCode", item);
    }
    public String getRegistrationAgency()
    {
        return getString("registrationAgency");
    }
    public void setRegistrationAgency(String item)
    {
        setString("registrationAgency", item);
    }
    public java.util.Date getEstablishDate()
    {
        return getDate("establishDate");
    }
    public void setEstablishDate(java.util.Date item)
    {
        setDate("establishDate", item);
    }
    /**
     * The "volidLimitDate" key is used as spelled. A date stored here is independent of
     * establishDate, and no ordering between them is checked.
     */
    public java.util.Date getVolidLimitDate()
    {
        return getDate("volidLimitDate");
    }
    public void setVolidLimitDate(java.util.Date item)
    {
        setDate("volidLimitDate", item);
    }
    public String getRigistStatus()
    {
        return getString("rigistStatus");
    }
    public void setRigistStatus(String item)
    {
        setString("rigistStatus", item);
    }
    public String getRigistHouseNumber()
    {
        return getString("rigistHouseNumber");
    }
    public void setRigistHouseNumber(String item)
    {
        setString("rigistHouseNumber", item);
    }
    /**
     * The listing flag, listingExchange and stockCode are independent slots. Setting the flag to
     * false does not clear the exchange or stock code.
     */
    public boolean isIsListedMainCompany()
    {
        return getBoolean("isListedMainCompany");
    }
    public void setIsListedMainCompany(boolean item)
    {
        setBoolean("isListedMainCompany", item);
    }
    public String getListingExchange()
    {
        return getString("listingExchange");
    }
    public void setListingExchange(String item)
    {
        setString("listingExchange", item);
    }
    public String getStockCode()
    {
        return getString("stockCode");
    }
    public void setStockCode(String item)
    {
        setString("stockCode", item);
    }
    public String getCountryAreaTaxation()
    {
        return getString("countryAreaTaxation");
    }
    public void setCountryAreaTaxation(String item)
    {
        setString("countryAreaTaxation", item);
    }
    public String getOperateHouseNumber()
    {
        return getString("operateHouseNumber");
    }
    public void setOperateHouseNumber(String item)
    {
        setString("operateHouseNumber", item);
    }
    public String getNationTaxAddress()
    {
        return getString("nationTaxAddress");
    }
    public void setNationTaxAddress(String item)
    {
        setString("nationTaxAddress", item);
    }
    /**
     * "taxpayerNumber" and "taxpayerIdetifyNO" are two distinct keys. Writing one leaves the other
     * untouched.
     */
    public String getTaxpayerNumber()
    {
        return getString("taxpayerNumber");
    }
    public void setTaxpayerNumber(String item)
    {
        setString("taxpayerNumber", item);
    }
    /**
     * Account rule is one more string-backed enum: the stored slot holds
     * EnterpriseAccountRuleEnum's value, and getEnum rebuilds the enum on read.
     */
    public EnterpriseAccountRuleEnum getEnterpriseAccountRule()
    {
        return EnterpriseAccountRuleEnum.getEnum(getString("enterpriseAccountRule"));
    }
    public void setEnterpriseAccountRule(EnterpriseAccountRuleEnum item)
    {
		if (item != null) {
        setString("enterpriseAccountRule", item.getValue());
		}
    }
    /**
     * The EIT group (levy way, base number, rate, period) and the VAT group further down share
     * LevyWayEnum and LevyPeriodEnum but use distinct keys, so each tax keeps its own settings.
     */
    public LevyWayEnum getEitLevyWay()
    {
        return LevyWayEnum.getEnum(getString("eitLevyWay"));
    }
    public void setEitLevyWay(LevyWayEnum item)
    {
		if (item != null) {
        setString("eitLevyWay", item.getValue());
		}
    }
    public LevyBaseNumEnum getEitLevyBaseNum()
    {
        return LevyBaseNumEnum.getEnum(getString("eitLevyBaseNum"));
    }
    public void setEitLevyBaseNum(LevyBaseNumEnum item)
    {
		if (item != null) {
        setString("eitLevyBaseNum", item.getValue());
		}
    }
    public java.math.BigDecimal getEitLevyRate()
    {
        return getBigDecimal("eitLevyRate");
    }
    public void setEitLevyRate(java.math.BigDecimal item)
    {
        setBigDecimal("eitLevyRate", item);
    }
    public LevyPeriodEnum getEitLevyPeriod()
    {
        return LevyPeriodEnum.getEnum(getString("eitLevyPeriod"));
    }
    public void setEitLevyPeriod(LevyPeriodEnum item)
    {
		if (item != null) {
        setString("eitLevyPeriod", item.getValue());
		}
    }
    public boolean isIsMainGov()
    {
        return getBoolean("isMainGov");
    }
    public void setIsMainGov(boolean item)
    {
        setBoolean("isMainGov", item);
    }
    /**
     * vatCognizanceTime, vatCognizanceTimeFrom and vatCognizanceTimeTo are three independent date
     * slots. Nothing here checks that From precedes To or that the single time falls inside that
     * range.
     */
    public java.util.Date getVatCognizanceTime()
    {
        return getDate("vatCognizanceTime");
    }
    public void setVatCognizanceTime(java.util.Date item)
    {
        setDate("vatCognizanceTime", item);
    }
    public java.util.Date getVatCognizanceTimeFrom()
    {
        return getDate("vatCognizanceTimeFrom");
    }
    public void setVatCognizanceTimeFrom(java.util.Date item)
    {
        setDate("vatCognizanceTimeFrom", item);
    }
    public java.util.Date getVatCognizanceTimeTo()
    {
        return getDate("vatCognizanceTimeTo");
    }
    public void setVatCognizanceTimeTo(java.util.Date item)
    {
        setDate("vatCognizanceTimeTo", item);
    }
    public LevyWayEnum getVatLevyWay()
    {
        return LevyWayEnum.getEnum(getString("vatLevyWay"));
    }
    public void setVatLevyWay(LevyWayEnum item)
    {
		if (item != null) {
        setString("vatLevyWay", item.getValue());
		}
    }
    /**
     * The VAT cognizance way reuses CertificateTypeEnum, the same enum the partner entry uses for
     * its certificate type, and is stored by its string value.
     */
    public CertificateTypeEnum getVatCognizanceWay()
    {
        return CertificateTypeEnum.getEnum(getString("vatCognizanceWay"));
    }
    public void setVatCognizanceWay(CertificateTypeEnum item)
    {
		if (item != null) {
        setString("vatCognizanceWay", item.getValue());
		}
    }
    public java.math.BigDecimal getVatCognizanceValue()
    {
        return getBigDecimal("vatCognizanceValue");
    }
    public void setVatCognizanceValue(java.math.BigDecimal item)
    {
        setBigDecimal("vatCognizanceValue", item);
    }
    public LevyPeriodEnum getVatLevyPeriod()
    {
        return LevyPeriodEnum.getEnum(getString("vatLevyPeriod"));
    }
    public void setVatLevyPeriod(LevyPeriodEnum item)
    {
		if (item != null) {
        setString("vatLevyPeriod", item.getValue());
		}
    }
    /**
     * Unlike the other enums here, credit rating is stored as an int. getInt feeds
     * CreditRatingEnum.getEnum, and setInt stores item.getValue(), so code that reads the raw slot
     * must expect a number, not a string.
     */
    public CreditRatingEnum getCreditRating()
    {
        return CreditRatingEnum.getEnum(getInt("creditRating"));
    }
    public void setCreditRating(CreditRatingEnum item)
    {
		if (item != null) {
        setInt("creditRating", item.getValue());
		}
    }
    /**
     * Third localized property, using the same null-locale delegation as taxpayerName. simpleName
     * below is a plain non-localized string with its own key.
     */
    public String getName()
    {
        return getName(null);
    }
    public void setName(String item)
    {
		setName(item, null);
	}
    public String getName(java.util.Locale local)
    {
        return com.dornemex.util.TypeConversionUtils.objToString(get("name", local));
    }
    public void setName(String item, java.util.Locale local)
    {
        put("name", item, local);
    }
    public String getSimpleName()
    {
        return getString("simpleName");
    }
    public void setSimpleName(String item)
    {
        setString("simpleName", item);
    }        public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same constant type code; the code is not
        // derived from any property of the instance.
        return new BOSObjectType("343D860A");
    }
}
