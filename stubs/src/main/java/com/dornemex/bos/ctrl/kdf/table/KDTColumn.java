// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTColumn.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTColumn extends IColumn
{
    public KDTColumn() { }
}
