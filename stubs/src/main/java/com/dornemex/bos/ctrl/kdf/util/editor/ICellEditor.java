// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor.
package com.dornemex.bos.ctrl.kdf.util.editor;

public interface ICellEditor extends javax.swing.table.TableCellEditor
{
    javax.swing.JComponent getComponent();
}
