/*
 * Defines the fixed set of agent identity-document types as StringEnum entries, each pairing a
 * name with a three-digit code held as a string. The _VALUE constants hold the raw codes and the
 * instance fields wrap them. The static lookup methods pass this class object to the StringEnum
 * base, which resolves a code to its entry or returns all entries as a map, list or iterator.
 * Callers can therefore hold either the raw code or the typed instance and move between them
 * through getEnum.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so the instances declared below are the only entries this type can
 * hold; a new document type needs both a _VALUE constant and a matching instance field.
 */
public class AgentIDTypeEnum extends StringEnum
{
    
    /**
     * 身份证
     */
    public static final String RESIDENTCARD_VALUE = "201";
    
    /**
     * 组织机构代码证
     */
    public static final String ORGCODE_VALUE = "101";
    
    /**
     * 营业执照
     */
    public static final String BUSINESSLICENSE_VALUE = "102";
    
    /**
     * 税务登记证
     */
    public static final String TAXREGNUMBER_VALUE = "103";
    
    /**
     * 其他机构证照
     */
    public static final String OTHERUNITCERTIFICATES_VALUE = "199";
    
    /**
     * 军官证
     */
    public static final String CERTIFICATEOFFICERS_VALUE = "202";
    
    
    /**
     * 武装警察身份证
     */
    public static final String ARMEDPOLICEOFFICERS_VALUE = "203";
    
    /**
     * 士兵证
     */
    public static final String SOLDIERS_VALUE = "204";
    
    /**
     * 军队离退休证
     */
    public static final String MILITARYRETIREDCERTIFICATE_VALUE = "205";
    
    
    /**
     * 残疾人证
     */
    public static final String DISABILITYCERTIFICATE_VALUE = "206";
    
    
    /**
     * 残疾军人证
     */
    public static final String DISABLEDSOLDIERCERTIFICATE_VALUE = "207";
    
    
    /**
     * 外国护照
     */
    public static final String FOREIGNPASSPORT_VALUE = "208";
    
    
    /**
     * 港澳居民来往内地通行证
     */
    public static final String HOMERETURNPERMIT_VALUE = "210";
    
    
    /**
     * 台湾居民来往大陆通行证
     */
    public static final String TWOWAYPERMIT_VALUE = "212";
    
    /**
     * 大陆居民往来台湾通行证
     */
    public static final String MAINLANDTRAVELPERMITTR_VALUE = "213";
    
    
    /**
     * Unlike its neighbours, this code has no description in the class; its only other appearance
     * is the MainlandRTravelPermitT instance.
     */
    public static final String MAINLANDRTRAVELPERMITT_VALUE = "214";
    
    /**
     * 外国人居留证
     */
    public static final String RESIDENCERERMITFOREIGNERS_VALUE = "215";
    
    /**
     * 外交官证
     */
    public static final String DIPLOMATICCERTIFICATE_VALUE = "216";
    
    
    /**
     * 领事馆证
     */
    public static final String CONSULATECERTIFICATE_VALUE = "217";
    
    
    /**
     * 海员证
     */
    public static final String SEAMANBOOK_VALUE = "218";
    
    
    /**
     * 香港永久性居民身份证
     */
    public static final String HKPERMANENTIDCARD_VALUE = "219";
    
    
    /**
     * 台湾人士身份证件
     */
    public static final String TWIDCARD_VALUE = "220";
    
    
    /**
     * 澳门永久性居民身份证
     */
    public static final String MSARPERMANENTRESIDENTIDCARD_VALUE = "221";
    
    
    /**
     * 外国人永久居留证
     */
    public static final String FOREIGNERSRESIDENTCARD_VALUE = "222";
    
    
    /**
     * 欧盟委员会（医疗器械）授权代表注册证
     */
    public static final String EUREGISTRATIONCERTIFICATE_VALUE = "224";
    
    
    /**
     * 退（离）休证
     */
    public static final String RETIREMENTCERTIFICATE_VALUE = "225";
    
    
    /**
     * 离休证
     */
    public static final String LEAVECERTIFICATE_VALUE = "226";
    
    
    /**
     * 中国护照
     */
    public static final String CHINESEPASSPORT_VALUE = "227";
    
    
    /**
     * 退役士兵自主择业证
     */
    public static final String RETIRESOLDIERSELFEMPLOYMENTCERTIFICATE_VALUE = "228";
    
    
    /**
     * 军人家属证明
     */
    public static final String IDENTIFICATIONMILITARYDEPENDENTS_VALUE = "229";
    
    
    /**
     * 解放军军官转业证书证
     */
    public static final String CERTIFICATECAREERTRANSFERPLAOFFICERS_VALUE = "230";
    
    
    /**
     * 解放军志愿兵员退伍证
     */
    public static final String PLAVOLUNTEERRETIREMENTCERTIFICATE_VALUE = "231";
    
    
    /**
     * 解放军士官退休证
     */
    public static final String PLARETIREMENTCERTIFICATENONCOMMISSIONEDOFFICERS_VALUE = "232";
    
    
    /**
     * 中华人民共和国外国人永久居留证
     */
    public static final String FOREIGNERPERMANENTRESIDENCEIDCARD_VALUE = "233";
    
    
    /**
     * 就业创业证
     */
    public static final String EMPLOYMENTENTREPRENEURSHIPCERTIFICATE_VALUE = "234";
    
    
    /**
     * 香港特别行政区护照
     */
    public static final String HKSAR_VALUE = "235";
    
    
    /**
     * 澳门特别行政区护照
     */
    public static final String MSAR_VALUE = "236";
    
    
    /**
     * 港澳居民居住证
     */
    public static final String HKMRRESIDENCEPERMIT_VALUE = "237";
    
    
    /**
     * 台湾居民居住证
     */
    public static final String TWRESIDENCEPERMIT_VALUE = "238";
    
    
    /**
     * 外国人工作许可证A
     */
    public static final String FOREIGNERWORKPERMITA_VALUE = "239";
    
    
    /**
     * 外国人工作许可证B
     */
    public static final String FOREIGNERWORKPERMITB_VALUE = "240";
    
    
    /**
     * 外国人工作许可证C
     */
    public static final String FOREIGNERWORKPERMITC_VALUE = "241";
    
    
    /**
     * 出生医学证明
     */
    public static final String BIRTHCERTIFICATE_VALUE = "291";
    
    
    /**
     * 其他个人证照
     */
    public static final String OTHEROFFICERS_VALUE = "299";
    

    /**
     * Every instance passes its own field name as the name string; keep the two identical when
     * adding entries so the name matches the field it is read through.
     */
    public final static AgentIDTypeEnum ResidentCard = new AgentIDTypeEnum("ResidentCard", RESIDENTCARD_VALUE);
    
    /**
     * The four entries with codes starting with 1 (101, 102, 103 and 199) are the organisation
     * documents; every code starting with 2 is a personal document.
     */
    public final static AgentIDTypeEnum OrgCode = new AgentIDTypeEnum("OrgCode", ORGCODE_VALUE);
    
    public final static AgentIDTypeEnum BusinessLicense = new AgentIDTypeEnum("BusinessLicense", BUSINESSLICENSE_VALUE);
    
    public final static AgentIDTypeEnum TaxRegNumber = new AgentIDTypeEnum("TaxRegNumber", TAXREGNUMBER_VALUE);
    
    /**
     * OtherUnitCertificates (199) is the catch-all for organisation documents, in the same way
     * that OtherOfficers (299) is for personal ones.
     */
    public final static AgentIDTypeEnum OtherUnitCertificates = new AgentIDTypeEnum("OtherUnitCertificates", OTHERUNITCERTIFICATES_VALUE);
    
    public final static AgentIDTypeEnum CertificateOfficers = new AgentIDTypeEnum("CertificateOfficers", CERTIFICATEOFFICERS_VALUE);
    
    public final static AgentIDTypeEnum ArmedPoliceOfficers = new AgentIDTypeEnum("ArmedPoliceOfficers", ARMEDPOLICEOFFICERS_VALUE);
    
    public final static AgentIDTypeEnum Soldiers = new AgentIDTypeEnum("Soldiers", SOLDIERS_VALUE);
    
    public final static AgentIDTypeEnum MilitaryRetiredCertificate = new AgentIDTypeEnum("MilitaryRetiredCertificate", MILITARYRETIREDCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum DisabilityCertificate = new AgentIDTypeEnum("DisabilityCertificate", DISABILITYCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum DisabledSoldierCertificate = new AgentIDTypeEnum("DisabledSoldierCertificate", DISABLEDSOLDIERCERTIFICATE_VALUE);
    
    /**
     * Passports are spread over four codes: 208 for foreign passports, 227 for Chinese passports,
     * and 235 and 236 for the two special administrative regions. Code that treats every passport
     * alike has to test all four.
     */
    public final static AgentIDTypeEnum ForeignPassport = new AgentIDTypeEnum("ForeignPassport", FOREIGNPASSPORT_VALUE);
    
    public final static AgentIDTypeEnum HomeReturnPermit = new AgentIDTypeEnum("HomeReturnPermit", HOMERETURNPERMIT_VALUE);
    
    /**
     * The codes are not contiguous: 209, 211 and 223 have no entry, so a range check such as
     * "between 201 and 241" would accept codes this class cannot resolve.
     */
    public final static AgentIDTypeEnum TwowayPermit = new AgentIDTypeEnum("TwowayPermit", TWOWAYPERMIT_VALUE);
    
    public final static AgentIDTypeEnum MainlandTravelPermitTR = new AgentIDTypeEnum("MainlandTravelPermitTR", MAINLANDTRAVELPERMITTR_VALUE);
    
    /**
     * Shares its descriptive group with MainlandTravelPermitTR (213) but is a separate code, 214,
     * with no documented meaning of its own.
     */
    public final static AgentIDTypeEnum MainlandRTravelPermitT = new AgentIDTypeEnum("MainlandRTravelPermitT", MAINLANDRTRAVELPERMITT_VALUE);
    
    public final static AgentIDTypeEnum ResidenceRermitForeigners = new AgentIDTypeEnum("ResidenceRermitForeigners", RESIDENCERERMITFOREIGNERS_VALUE);
    
    public final static AgentIDTypeEnum DiplomaticCertificate = new AgentIDTypeEnum("DiplomaticCertificate", DIPLOMATICCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum ConsulateCertificate = new AgentIDTypeEnum("ConsulateCertificate", CONSULATECERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum SeamanBook = new AgentIDTypeEnum("SeamanBook", SEAMANBOOK_VALUE);
    
    public final static AgentIDTypeEnum HKPermanentIdCard = new AgentIDTypeEnum("HKPermanentIdCard", HKPERMANENTIDCARD_VALUE);
    
    public final static AgentIDTypeEnum TWIDCard = new AgentIDTypeEnum("TWIDCard", TWIDCARD_VALUE);
    
    public final static AgentIDTypeEnum MSARPermanentResidentIdCard = new AgentIDTypeEnum("MSARPermanentResidentIdCard", MSARPERMANENTRESIDENTIDCARD_VALUE);
    
    /**
     * ForeignersResidentCard (222) and ForeignerPermanentResidenceIdCard (233) carry
     * near-identical descriptions but are distinct codes, and neither resolves to the other.
     */
    public final static AgentIDTypeEnum ForeignersResidentCard = new AgentIDTypeEnum("ForeignersResidentCard", FOREIGNERSRESIDENTCARD_VALUE);
    
    public final static AgentIDTypeEnum EURegistrationCertificate = new AgentIDTypeEnum("EURegistrationCertificate", EUREGISTRATIONCERTIFICATE_VALUE);
    
    /**
     * Retirement documents also use several codes: 205 for military retirement, 225 for retirement
     * or leave, and 226 for leave only.
     */
    public final static AgentIDTypeEnum RetirementCertificate = new AgentIDTypeEnum("RetirementCertificate", RETIREMENTCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum LeaveCertificate = new AgentIDTypeEnum("LeaveCertificate", LEAVECERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum ChinesePassport = new AgentIDTypeEnum("ChinesePassport", CHINESEPASSPORT_VALUE);
    
    public final static AgentIDTypeEnum RetireSoldierSelfEmploymentCertificate = new AgentIDTypeEnum("RetireSoldierSelfEmploymentCertificate", RETIRESOLDIERSELFEMPLOYMENTCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum IdentificationMilitaryDependents = new AgentIDTypeEnum("IdentificationMilitaryDependents", IDENTIFICATIONMILITARYDEPENDENTS_VALUE);
    
    public final static AgentIDTypeEnum CertificateCareerTransferPLAOfficers = new AgentIDTypeEnum("CertificateCareerTransferPLAOfficers", CERTIFICATECAREERTRANSFERPLAOFFICERS_VALUE);
    
    public final static AgentIDTypeEnum PLAVolunteerRetirementCertificate = new AgentIDTypeEnum("PLAVolunteerRetirementCertificate", PLAVOLUNTEERRETIREMENTCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum PLARetirementCertificateNonCommissionedOfficers = new AgentIDTypeEnum("PLARetirementCertificateNonCommissionedOfficers", PLARETIREMENTCERTIFICATENONCOMMISSIONEDOFFICERS_VALUE);
    
    public final static AgentIDTypeEnum ForeignerPermanentResidenceIdCard = new AgentIDTypeEnum("ForeignerPermanentResidenceIdCard", FOREIGNERPERMANENTRESIDENCEIDCARD_VALUE);
    
    public final static AgentIDTypeEnum EmploymentEntrepreneurshipCertificate = new AgentIDTypeEnum("EmploymentEntrepreneurshipCertificate", EMPLOYMENTENTREPRENEURSHIPCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum HKSAR = new AgentIDTypeEnum("HKSAR", HKSAR_VALUE);
    
    public final static AgentIDTypeEnum MSAR = new AgentIDTypeEnum("MSAR", MSAR_VALUE);
    
    public final static AgentIDTypeEnum HKMRResidencePermit = new AgentIDTypeEnum("HKMRResidencePermit", HKMRRESIDENCEPERMIT_VALUE);
    
    public final static AgentIDTypeEnum TWResidencePermit = new AgentIDTypeEnum("TWResidencePermit", TWRESIDENCEPERMIT_VALUE);
    
    /**
     * The three foreign work-permit grades use the consecutive codes 239, 240 and 241, one per
     * grade.
     */
    public final static AgentIDTypeEnum ForeignerWorkPermitA = new AgentIDTypeEnum("ForeignerWorkPermitA", FOREIGNERWORKPERMITA_VALUE);
    
    public final static AgentIDTypeEnum ForeignerWorkPermitB = new AgentIDTypeEnum("ForeignerWorkPermitB", FOREIGNERWORKPERMITB_VALUE);
    
    public final static AgentIDTypeEnum ForeignerWorkPermitC = new AgentIDTypeEnum("ForeignerWorkPermitC", FOREIGNERWORKPERMITC_VALUE);
    
    /**
     * 291 and 299 sit apart from the main 2xx run, which ends at 241.
     */
    public final static AgentIDTypeEnum BirthCertificate = new AgentIDTypeEnum("BirthCertificate", BIRTHCERTIFICATE_VALUE);
    
    public final static AgentIDTypeEnum OtherOfficers = new AgentIDTypeEnum("OtherOfficers", OTHEROFFICERS_VALUE);
    

    /**
     * 构造函数
     * @param name 枚举项的名称
     * @param value 枚举项的值
     */
    private AgentIDTypeEnum(String name, String value)
    {
        // Only passes the pair to the StringEnum constructor; all lookup behaviour lives in that
        // base class.
        super(name, value);
    }

    /**
     * 取枚举项
     * @param value 枚举项的值
     * @return 如果存在指定值的枚举项，返回该枚举值，否则返回空值
     */
    public static AgentIDTypeEnum getEnum(String value)
    {
        // Passes this class object so that the base searches only this type's entries, then
        // narrows the result to this type. For example, "208" resolves to ForeignPassport. The
        // code must be the exact text: the integer 208 has to be converted to a string first.
        return (AgentIDTypeEnum)getEnum(AgentIDTypeEnum.class, value);
    }

    /**
     * 取枚举项的Map
     * @return 返回枚举项的Map
     */
    public static Map getEnumMap()
    {
        // Returns a raw Map whose key and value types are fixed by StringEnum, so callers must
        // cast what they read.
        return getEnumMap(AgentIDTypeEnum.class);
    }

    /**
     * 取枚举项的List
     * @return 返回枚举项的List
     */
    public static List getEnumList()
    {
        // Raw List; the element type and order are determined by StringEnum, not by this class.
        return getEnumList(AgentIDTypeEnum.class);
    }

    /**
     * 取枚举项的迭代器
     * @return 返回枚举项的迭代器
     */
    public static Iterator iterator()
    {
        // Raw Iterator over this class's entries only, because the class object is passed to the
        // base.
        return iterator(AgentIDTypeEnum.class) ;
    }
}
