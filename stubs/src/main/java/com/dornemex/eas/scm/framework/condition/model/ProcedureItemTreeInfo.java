// Stand-in for the platform's com.dornemex.eas.scm.framework.condition.model.ProcedureItemTreeInfo.
package com.dornemex.eas.scm.framework.condition.model;

/** A tree item of a procedure: its text (the variable name) and value (its display alias). */
public class ProcedureItemTreeInfo implements java.io.Serializable
{
    private String text, value;
    public ProcedureItemTreeInfo() { }
    public ProcedureItemTreeInfo(String text, String value) { this.text = text; this.value = value; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String toString() { return text; }
}
