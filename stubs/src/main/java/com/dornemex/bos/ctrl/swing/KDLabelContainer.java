// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDLabelContainer.
package com.dornemex.bos.ctrl.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import javax.swing.JComponent;

public class KDLabelContainer extends javax.swing.JPanel
{
/** A label on the left (boundLabelLength wide) and its bound editor filling the rest. */
    private final KDLabel boundLabel = new KDLabel();
    private JComponent boundEditor;
    private int boundLabelLength = 100;
    private boolean boundLabelUnderline;

    public KDLabelContainer()
    {
        super(new BorderLayout(4, 0));
        boundLabel.setPreferredSize(new Dimension(boundLabelLength, 19));
        add(boundLabel, BorderLayout.WEST);
    }
    public KDLabelContainer(String text) { this(); setBoundLabelText(text); }

    public KDLabel getBoundLabel() { return boundLabel; }
    public void setBoundLabel(KDLabel label) { boundLabel.setText(label == null ? null : label.getText()); }
    private javax.swing.JPanel buttons;
    /** Adds a button at the right of the editor. */
    public void addButton(javax.swing.AbstractButton b)
    {
        if (buttons == null) { buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 1, 0)); add(buttons, BorderLayout.EAST); }
        buttons.add(b);
        revalidate();
    }
    /** A component added with the constraint "button" goes with the buttons at the right of the editor. */
    protected void addImpl(java.awt.Component comp, Object constraints, int index)
    {
        if ("button".equals(constraints) && comp instanceof javax.swing.AbstractButton) addButton((javax.swing.AbstractButton) comp);
        else super.addImpl(comp, constraints, index);
    }
    /** A container given no label text shows its label key, as a screen whose bundle lacks the text does. */
    public void setName(String name)
    {
        super.setName(name);
        if (name != null && (boundLabel.getText() == null || boundLabel.getText().length() == 0)) boundLabel.setText(name + ".boundLabelText");
    }
    public String getBoundLabelText() { return boundLabel.getText(); }
    public void setBoundLabelText(String text) { boundLabel.setText(text); }
    public int getBoundLabelLength() { return boundLabelLength; }
    public void setBoundLabelLength(int n) { boundLabelLength = n; boundLabel.setPreferredSize(new Dimension(n, 19)); revalidate(); }
    public boolean isBoundLabelUnderline() { return boundLabelUnderline; }
    public void setBoundLabelUnderline(boolean b) { boundLabelUnderline = b; }
    /** The label's alignment: a Swing constant (LEFT, CENTER, RIGHT, LEADING, TRAILING); the platform's own codes lay out as LEADING. */
    public void setBoundLabelAlignment(int align)
    {
        boolean swing = align == javax.swing.SwingConstants.LEFT || align == javax.swing.SwingConstants.CENTER || align == javax.swing.SwingConstants.RIGHT
            || align == javax.swing.SwingConstants.LEADING || align == javax.swing.SwingConstants.TRAILING;
        boundLabel.setHorizontalAlignment(swing ? align : javax.swing.SwingConstants.LEADING);
    }
    public JComponent getBoundEditor() { return boundEditor; }
    public void setBoundEditor(JComponent editor)
    {
        if (boundEditor != null) remove(boundEditor);
        boundEditor = editor;
        // the editor keeps its own state (a screen disables the container before binding, and enables or disables the editor itself)
        if (editor != null) add(editor, BorderLayout.CENTER);
        revalidate();
    }
    /** Adds a button for the action (at the right of the editor) and returns it. */
    public KDWorkButton add(javax.swing.Action a)
    {
        KDWorkButton b = new KDWorkButton(a);
        addButton(b);
        return b;
    }
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        boundLabel.setEnabled(b);
        if (boundEditor != null) boundEditor.setEnabled(b);
    }
}
