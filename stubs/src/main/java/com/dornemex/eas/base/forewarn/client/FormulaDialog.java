// Stand-in for the platform's com.dornemex.eas.base.forewarn.client.FormulaDialog.
package com.dornemex.eas.base.forewarn.client;

public class FormulaDialog extends com.dornemex.bos.ctrl.swing.KDDialog
{
    /** Entry of a formula text (the stand-in has no formula designer: a text area). */
    private final javax.swing.JTextArea text = new javax.swing.JTextArea(8, 40);
    private String formula;
    public FormulaDialog(java.awt.Dialog owner, String title, boolean modal) { super(owner, title, modal); init(); }
    public FormulaDialog(java.awt.Frame owner, String title, boolean modal) { super(owner, title, modal); init(); }
    private void init()
    {
        getContentPane().setLayout(new java.awt.BorderLayout());
        getContentPane().add(new javax.swing.JScrollPane(text), java.awt.BorderLayout.CENTER);
        javax.swing.JButton ok = new javax.swing.JButton("OK");
        ok.addActionListener(e -> { formula = text.getText(); setVisible(false); });
        getContentPane().add(ok, java.awt.BorderLayout.SOUTH);
        pack();
    }
    public void setMetaDataObjs(Object[] objs) { }
    public void setFormula(String f) { text.setText(f); formula = f; }
    public String getFormula() { return formula; }
}
