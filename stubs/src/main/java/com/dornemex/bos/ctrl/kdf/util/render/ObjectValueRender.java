// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender.
package com.dornemex.bos.ctrl.kdf.util.render;

import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;

public class ObjectValueRender extends javax.swing.table.DefaultTableCellRenderer implements IBasicRender
{
/** Shows a business object in a table cell through a display format ("$name$"). */
    private BizDataFormat format = new BizDataFormat("$name$");
    public ObjectValueRender() { super(); }
    public void setFormat(BizDataFormat f) { format = f; }
    public BizDataFormat getFormat() { return format; }
    protected void setValue(Object value)
    {
        if (value instanceof Object[]) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Object[]) value) { if (b.length() > 0) b.append(';'); b.append(format.format(o)); }
            setText(b.toString());
        } else {
            setText(format.format(value));
        }
    }
}
