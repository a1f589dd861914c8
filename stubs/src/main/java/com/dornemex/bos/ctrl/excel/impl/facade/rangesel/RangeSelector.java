// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector.
package com.dornemex.bos.ctrl.excel.impl.facade.rangesel;

public class RangeSelector extends javax.swing.JTextField
{
/** A field for a cell range reference (typed as text, e.g. A1:C3). */
    public RangeSelector() { super(); }
}
