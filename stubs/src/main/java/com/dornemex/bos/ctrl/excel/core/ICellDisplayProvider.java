// Stand-in for the platform's com.dornemex.bos.ctrl.excel.core.ICellDisplayProvider.
package com.dornemex.bos.ctrl.excel.core;

/** What a cell shows: its value as text (display mode 0) or its formula (1). */
public class ICellDisplayProvider
{
    public Object getBaseValue(com.dornemex.bos.ctrl.excel.model.struct.Cell cell, int displayMode)
    {
        if (cell == null) return null;
        return displayMode == 1 && cell.getFormula() != null ? cell.getFormula() : cell.getValue().toString();
    }
}
