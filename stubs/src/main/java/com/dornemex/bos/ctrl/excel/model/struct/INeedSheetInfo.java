// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo.
package com.dornemex.bos.ctrl.excel.model.struct;

public interface INeedSheetInfo
{
    /** The sheet whose formulas are being calculated. */
    void setSheetName(String sheetName);
    String getSheetName();
}
