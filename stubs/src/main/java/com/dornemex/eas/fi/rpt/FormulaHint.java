// Stand-in for the platform's com.dornemex.eas.fi.rpt.FormulaHint.
package com.dornemex.eas.fi.rpt;

/** A report formula as the formula wizard sees it: the function's name and its parameter texts. */
public class FormulaHint implements java.io.Serializable
{
    public String name;
    public String[] params;
    public FormulaHint() { this(null, new String[0]); }
    public FormulaHint(String name, String[] params) { this.name = name; this.params = params == null ? new String[0] : params; }
    /** The formula text: name(p1,p2,...) with the parameters as given. */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(name == null ? "" : name).append('(');
        for (int i = 0; i < params.length; i++) sb.append(i == 0 ? "" : ",").append(params[i]);
        return sb.append(')').toString();
    }
}
