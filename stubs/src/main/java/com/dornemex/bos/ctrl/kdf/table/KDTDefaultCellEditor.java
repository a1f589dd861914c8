// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor.
package com.dornemex.bos.ctrl.kdf.table;

import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.JTable;

public class KDTDefaultCellEditor extends javax.swing.AbstractCellEditor implements com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor
{
/** A cell editor around any control (text field, combo box, prompt box, date picker, check box). */
    private final JComponent component;
    private int clickCountToStart = 1;
    /** The value and text a prompt box showed when editing started. */
    private Object startValue;
    private String startText;

    public KDTDefaultCellEditor(JComponent component)
    {
        this.component = component;
        if (component instanceof javax.swing.JTextField) ((javax.swing.JTextField) component).addActionListener(e -> stopCellEditing());
        if (component instanceof javax.swing.JComboBox) ((javax.swing.JComboBox) component).addActionListener(e -> { if (component.isShowing()) stopCellEditing(); });
        if (component instanceof javax.swing.AbstractButton) ((javax.swing.AbstractButton) component).addActionListener(e -> stopCellEditing());
    }

    public JComponent getComponent() { return component; }
    public void setClickCountToStart(int n) { clickCountToStart = n; }
    public int getClickCountToStart() { return clickCountToStart; }
    public boolean isCellEditable(java.util.EventObject e)
    {
        return !(e instanceof java.awt.event.MouseEvent) || ((java.awt.event.MouseEvent) e).getClickCount() >= clickCountToStart;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col)
    {
        setValue(value);
        return component;
    }

    public void setValue(Object value)
    {
        if (component instanceof com.dornemex.bos.ctrl.swing.KDPromptBox) {
            ((com.dornemex.bos.ctrl.swing.KDPromptBox) component).setValue(value);
            startValue = ((com.dornemex.bos.ctrl.swing.KDPromptBox) component).getValue();
            startText = ((com.dornemex.bos.ctrl.swing.KDPromptBox) component).getText();
        }
        else if (component instanceof javax.swing.JFormattedTextField) ((javax.swing.JFormattedTextField) component).setValue(value);
        else if (component instanceof javax.swing.JComboBox) ((javax.swing.JComboBox) component).setSelectedItem(value);
        else if (component instanceof javax.swing.AbstractButton) ((javax.swing.AbstractButton) component).setSelected(Boolean.TRUE.equals(value));
        else if (component instanceof javax.swing.text.JTextComponent) ((javax.swing.text.JTextComponent) component).setText(value == null ? "" : value.toString());
        else if (component instanceof javax.swing.JSpinner && value != null) ((javax.swing.JSpinner) component).setValue(value);
    }

    public Object getCellEditorValue()
    {
        if (component instanceof com.dornemex.bos.ctrl.swing.KDPromptBox) {
            // the value picked, or, in a box taking free text (editable, no commit format to look the text up by), the text typed
            com.dornemex.bos.ctrl.swing.KDPromptBox box = (com.dornemex.bos.ctrl.swing.KDPromptBox) component;
            boolean freeText = box.isEditable() && !(box instanceof com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox
                && ((com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox) box).getCommitFormat() != null);
            if (freeText && box.getValue() == startValue && !box.getText().equals(startText)) return box.getText().trim().length() == 0 ? null : box.getText().trim();
            return box.getValue();
        }
        if (component instanceof javax.swing.JFormattedTextField) {
            try { ((javax.swing.JFormattedTextField) component).commitEdit(); } catch (java.text.ParseException e) { }
            return ((javax.swing.JFormattedTextField) component).getValue();
        }
        if (component instanceof javax.swing.JComboBox) return ((javax.swing.JComboBox) component).getSelectedItem();
        if (component instanceof javax.swing.AbstractButton) return Boolean.valueOf(((javax.swing.AbstractButton) component).isSelected());
        if (component instanceof javax.swing.text.JTextComponent) return ((javax.swing.text.JTextComponent) component).getText();
        if (component instanceof javax.swing.JSpinner) return ((javax.swing.JSpinner) component).getValue();
        return null;
    }
}
