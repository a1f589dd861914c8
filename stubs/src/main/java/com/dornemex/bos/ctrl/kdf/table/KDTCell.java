// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTCell.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTCell extends ICell
{
    public KDTCell() { }
}
