/*
 * Defines a closed string-valued enumeration of 24 constants. Their stored values run without gaps
 * from "0" to "23". Each *_VALUE string is paired one-to-one with a mixed-case constant of the
 * same spelling. As in the sibling enums, the private constructor fixes the set of instances, and
 * the four static methods pass OwnerMenuEnum.class to the StringEnum helpers, so lookups by value,
 * map and list views, and iteration all cover just this type.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OwnerMenuEnum extends StringEnum
{
    /**
     * The values are strings, not ints, so they compare as text: "10" sorts before "2". Code that
     * orders these entries numerically has to parse them first.
     */
    public static final String ACCOUNTVATTAXDRAFT_VALUE = "0";
    public static final String DRAFTITEMVATTAXDRAFT_VALUE = "1";
    public static final String TAXDECLAREVATTAXDRAFT_VALUE = "2";
    public static final String CTACCOUNTTAXDRAFT_VALUE = "3";
    public static final String CTDRAFTITEMTAXDRAFT_VALUE = "4";
    public static final String CTTAXDECLARETAXDRAFT_VALUE = "5";
    public static final String EITACCOUNTTAXDRAFT_VALUE = "6";
    /**
     * The Eit prefix has no plain DraftItem or TaxDeclare entry. Its draft-item and tax-declare
     * entries are split into Quarterly (7, 8) and Annual (9, 10) variants.
     */
    public static final String QUARTERLYEITDRAFTITEMTAXDRAFT_VALUE = "7";
    public static final String QUARTERLYEITTAXDECLARETAXDRAFT_VALUE = "8";
    public static final String ANNUALEITDRAFTITEMTAXDRAFT_VALUE = "9";
    /**
     * First two-digit value. From here on, text order and numeric order differ, for example "11"
     * against "9".
     */
    public static final String ANNUALEITTAXDECLARETAXFDRAFT_VALUE = "10";
    public static final String STACCOUNTTAXDRAFT_VALUE = "11";
    public static final String STDRAFTITEMTAXDRAFT_VALUE = "12";
    public static final String STTAXDECLARETAXDRAFT_VALUE = "13";
    /**
     * The At prefix has only draft-item and tax-declare entries (14, 15) and no account entry. Ot
     * at 19 and 20 follows the same pattern.
     */
    public static final String ATDRAFTITEMTAXDRAFT_VALUE = "14";
    public static final String ATTAXDECLARETAXDRAFT_VALUE = "15";
    public static final String ERTACCOUNTTAXDRAFT_VALUE = "16";
    public static final String ERTDRAFTITEMTAXDRAFT_VALUE = "17";
    public static final String ERTTAXDECLARETAXDRAFT_VALUE = "18";
    public static final String OTDRAFTITEMTAXDRAFT_VALUE = "19";
    public static final String OTTAXDECLARETAXDRAFT_VALUE = "20";
    public static final String LANDACCOUNTTAXDRAFT_VALUE = "21";
    public static final String LANDDRAFTITEMTAXDRAFT_VALUE = "22";
    /**
     * Highest value in use. A new constant needs an unused string, such as "24", because lookups
     * by value depend on each value being distinct.
     */
    public static final String LANDTAXDECLARETAXDRAFT_VALUE = "23";
    
    /**
     * Constant names here are mixed case, unlike the upper-case *_VALUE strings. The first
     * argument is the name the base class stores, so it must match the constant's spelling
     * exactly.
     */
    public static final OwnerMenuEnum AccountVatTaxDraft = new OwnerMenuEnum("AccountVatTaxDraft", ACCOUNTVATTAXDRAFT_VALUE);
    public static final OwnerMenuEnum DraftItemVatTaxDraft = new OwnerMenuEnum("DraftItemVatTaxDraft", DRAFTITEMVATTAXDRAFT_VALUE);
    public static final OwnerMenuEnum TaxDeclareVatTaxDraft = new OwnerMenuEnum("TaxDeclareVatTaxDraft", TAXDECLAREVATTAXDRAFT_VALUE);
    public static final OwnerMenuEnum CtAccountTaxDraft = new OwnerMenuEnum("CtAccountTaxDraft", CTACCOUNTTAXDRAFT_VALUE);
    public static final OwnerMenuEnum CtDraftItemTaxDraft = new OwnerMenuEnum("CtDraftItemTaxDraft", CTDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum CtTaxDeclareTaxDraft = new OwnerMenuEnum("CtTaxDeclareTaxDraft", CTTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum EitAccountTaxDraft = new OwnerMenuEnum("EitAccountTaxDraft", EITACCOUNTTAXDRAFT_VALUE);
    public static final OwnerMenuEnum QuarterlyEitDraftItemTaxDraft = new OwnerMenuEnum("QuarterlyEitDraftItemTaxDraft", QUARTERLYEITDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum QuarterlyEitTaxDeclareTaxDraft = new OwnerMenuEnum("QuarterlyEitTaxDeclareTaxDraft", QUARTERLYEITTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum AnnualEitDraftItemTaxDraft = new OwnerMenuEnum("AnnualEitDraftItemTaxDraft", ANNUALEITDRAFTITEMTAXDRAFT_VALUE);
    /**
     * The stored name is spelled AnnualEitTaxDeclareTaxFDraft, the same as the constant.
     */
    public static final OwnerMenuEnum AnnualEitTaxDeclareTaxFDraft = new OwnerMenuEnum("AnnualEitTaxDeclareTaxFDraft", ANNUALEITTAXDECLARETAXFDRAFT_VALUE);
    public static final OwnerMenuEnum StAccountTaxDraft = new OwnerMenuEnum("StAccountTaxDraft", STACCOUNTTAXDRAFT_VALUE);
    public static final OwnerMenuEnum StDraftItemTaxDraft = new OwnerMenuEnum("StDraftItemTaxDraft", STDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum StTaxDeclareTaxDraft = new OwnerMenuEnum("StTaxDeclareTaxDraft", STTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum AtDraftItemTaxDraft = new OwnerMenuEnum("AtDraftItemTaxDraft", ATDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum AtTaxDeclareTaxDraft = new OwnerMenuEnum("AtTaxDeclareTaxDraft", ATTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum ErtAccountTaxDraft = new OwnerMenuEnum("ErtAccountTaxDraft", ERTACCOUNTTAXDRAFT_VALUE);
    public static final OwnerMenuEnum ErtDraftItemTaxDraft = new OwnerMenuEnum("ErtDraftItemTaxDraft", ERTDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum ErtTaxDeclareTaxDraft = new OwnerMenuEnum("ErtTaxDeclareTaxDraft", ERTTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum OtDraftItemTaxDraft = new OwnerMenuEnum("OtDraftItemTaxDraft", OTDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum OtTaxDeclareTaxDraft = new OwnerMenuEnum("OtTaxDeclareTaxDraft", OTTAXDECLARETAXDRAFT_VALUE);
    public static final OwnerMenuEnum LandAccountTaxDraft = new OwnerMenuEnum("LandAccountTaxDraft", LANDACCOUNTTAXDRAFT_VALUE);
    public static final OwnerMenuEnum LandDraftItemTaxDraft = new OwnerMenuEnum("LandDraftItemTaxDraft", LANDDRAFTITEMTAXDRAFT_VALUE);
    public static final OwnerMenuEnum LandTaxDeclareTaxDraft = new OwnerMenuEnum("LandTaxDeclareTaxDraft", LANDTAXDECLARETAXDRAFT_VALUE);
    
    /**
     * Private, so the 24 constants above are the only instances.
     */
    private OwnerMenuEnum(String name, String ownerMenuEnum)
    {
        super(name, ownerMenuEnum);
    }

    /**
     * Casts the base lookup's result. Passing "23" asks for the instance stored with
     * LANDTAXDECLARETAXDRAFT_VALUE.
     */
    public static OwnerMenuEnum getEnum(String ownerMenuEnum)
    {
        return (OwnerMenuEnum)getEnum(OwnerMenuEnum.class, ownerMenuEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(OwnerMenuEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(OwnerMenuEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(OwnerMenuEnum.class);
    }
}
