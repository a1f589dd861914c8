// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDSpinner.
package com.dornemex.bos.ctrl.swing;

import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;

public class KDSpinner extends javax.swing.JSpinner
{
    public KDSpinner() { super(); }
    public void setEditable(boolean b)
    {
        if (getEditor() instanceof javax.swing.JSpinner.DefaultEditor) ((javax.swing.JSpinner.DefaultEditor) getEditor()).getTextField().setEditable(b);
    }
    public KDSpinner(javax.swing.SpinnerModel m) { super(m); }
    public void addDataChangeListener(DataChangeListener l)
    {
        final Object[] last = { getValue() };
        addChangeListener(e -> { DataChangeEvent ev = new DataChangeEvent(this, getValue(), last[0]); last[0] = getValue(); l.dataChanged(ev); });
    }
}
