// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.FormulaWizardUI.
package com.dornemex.eas.fi.rpt.client;

public class FormulaWizardUI extends com.dornemex.eas.framework.client.CoreUI
{
/** A formula wizard screen. */
    private final java.util.Map<String, javax.swing.JComponent> params = new java.util.HashMap<String, javax.swing.JComponent>();
    private final java.util.Map<String, javax.swing.JComponent> baseParams = new java.util.HashMap<String, javax.swing.JComponent>();
    private final RptContext rptContext = new RptContext();

    public FormulaWizardUI() throws Exception { super(); }

    /** The chooser (a prompt box) of the formula parameter with that name. */
    public javax.swing.JComponent getParamComponent(String name) { return params.computeIfAbsent(name, k -> new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox()); }
    /** The text field holding the formula argument of the parameter with that name. */
    public javax.swing.JComponent getBaseParamComponent(String name) { return baseParams.computeIfAbsent(name, k -> new com.dornemex.bos.ctrl.swing.KDTextField()); }
    public void setParamComponent(String name, javax.swing.JComponent c) { params.put(name, c); }
    public RptContext getRptContext() { return rptContext; }
    public void actionFinish_actionPerformed(java.awt.event.ActionEvent e) throws Exception { destroyWindow(); }

    /** The report the wizard works for: its properties (such as editData) by name. */
    public static class RptContext
    {
        private final PropertyAdapter adapter = new PropertyAdapter();
        public PropertyAdapter getPropertyAdapter() { return adapter; }
    }

    public static class PropertyAdapter
    {
        private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();
        public Object getReportProperty(String key) { return properties.get(key); }
        public void setReportProperty(String key, Object value) { properties.put(key, value); }
    }
}
