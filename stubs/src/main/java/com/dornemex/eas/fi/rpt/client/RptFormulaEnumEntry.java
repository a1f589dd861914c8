// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry.
package com.dornemex.eas.fi.rpt.client;

public class RptFormulaEnumEntry
{
    /** An entry of a formula wizard's drop-down: the stored name and the text shown (the name when null). */
    private final String name;
    private final String alias;

    public RptFormulaEnumEntry(String name, String alias) { this.name = name; this.alias = alias; }
    public String getName() { return name; }
    public String getAlias() { return alias != null ? alias : localNames.isEmpty() ? name : localNames.values().iterator().next(); }
    public String toString() { return getAlias(); }
    public boolean equals(Object o) { return o instanceof RptFormulaEnumEntry && String.valueOf(name).equals(String.valueOf(((RptFormulaEnumEntry) o).name)); }
    public int hashCode() { return String.valueOf(name).hashCode(); }
    private final java.util.Map<String, String> localNames = new java.util.HashMap<String, String>(), descriptions = new java.util.HashMap<String, String>();
    /** The shown text and description for a locale ("l1", "l2", ...). */
    public void setLocalName(String locale, String text) { localNames.put(locale, text); }
    public String getLocalName(String locale) { return localNames.get(locale); }
    public void setDescription(String locale, String text) { descriptions.put(locale, text); }
    public String getDescription(String locale) { return descriptions.get(locale); }
    /** The description of the first locale that has one. */
    public String getDescription() { return descriptions.isEmpty() ? null : descriptions.values().iterator().next(); }
    public String getLocalName() { return getAlias(); }
}
