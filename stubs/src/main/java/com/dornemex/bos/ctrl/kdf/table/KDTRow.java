// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTRow.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTRow extends IRow
{
    public KDTRow() { }
}
