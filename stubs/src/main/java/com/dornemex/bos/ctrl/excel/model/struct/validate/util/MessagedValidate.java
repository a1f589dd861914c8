// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate.
package com.dornemex.bos.ctrl.excel.model.struct.validate.util;

public class MessagedValidate
{
/** A cell validation with a message: bounds and whether it lists a cell range. */
    private String min, max;
    private boolean cellRangeList;
    private int type;
    public MessagedValidate() { }
    public void setType(int t) { type = t; }
    public int getType() { return type; }
    public void setMin(String m) { min = m; }
    public String getMin() { return min; }
    public void setMax(String m) { max = m; }
    public String getMax() { return max; }
    public void setCellRangeList(boolean b) { cellRangeList = b; }
    public boolean isCellRangeList() { return cellRangeList; }
}
