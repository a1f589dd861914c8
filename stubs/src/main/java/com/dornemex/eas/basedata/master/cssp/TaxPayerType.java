// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.TaxPayerType.
package com.dornemex.eas.basedata.master.cssp;

/** Kinds of taxpayer (general, small-scale). */
public class TaxPayerType extends com.dornemex.util.enums.StringEnum
{
    public static final TaxPayerType GENERAL = new TaxPayerType("GENERAL", "1");
    public static final TaxPayerType SMALL = new TaxPayerType("SMALL", "2");
    private TaxPayerType(String name, String value) { super(name, value); }
    public static TaxPayerType getEnum(String value) { for (Object o : getEnumList(TaxPayerType.class)) if (((TaxPayerType) o).getValue().equals(value) || ((TaxPayerType) o).getName().equals(value)) return (TaxPayerType) o; return null; }
    public static java.util.List getEnumList() { return getEnumList(TaxPayerType.class); }
}
