// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.FormulaPickerUI.
package com.dornemex.eas.fi.rpt.client;

public class FormulaPickerUI
{
    /**
     * The formula guide of report screens. The stand-in asks for the formula text in a simple
     * input dialog and hands it to its listeners.
     */
    private final java.awt.Component owner;
    private final java.util.List<IFormulaPickerListener> listeners = new java.util.ArrayList<IFormulaPickerListener>();
    private String filter;
    private String formula = "";

    private FormulaPickerUI(java.awt.Component owner) { this.owner = owner; }

    public static FormulaPickerUI creatFormulaPicker(java.awt.Component owner) { return new FormulaPickerUI(owner); }

    public void addFormulaPickerListener(IFormulaPickerListener l) { if (l != null) listeners.add(l); }
    public void removeFormulaPickerListener(IFormulaPickerListener l) { listeners.remove(l); }
    /** Limits the functions offered ("include:categorys{...},groups{...},..."). */
    public void setFilter(String filter) { this.filter = filter; }
    public String getFilter() { return filter; }
    public void setFormula(String formula) { this.formula = formula == null ? "" : formula; }
    public String getFormula() { return formula; }

    public void open()
    {
        for (IFormulaPickerListener l : listeners) l.pickerSetout(this);
        Object v = javax.swing.JOptionPane.showInputDialog(owner, "Formula", "Formula", javax.swing.JOptionPane.PLAIN_MESSAGE, null, null, formula);
        boolean ok = v != null;
        if (ok) formula = v.toString();
        for (IFormulaPickerListener l : listeners) l.pickerReturnee(this, ok ? formula : null, ok);
    }
}
