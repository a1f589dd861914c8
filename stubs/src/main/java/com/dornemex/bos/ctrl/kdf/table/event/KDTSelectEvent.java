// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;

public class KDTSelectEvent extends java.util.EventObject
{
/** A change of a table's selection. */
    private final KDTSelectBlock block;
    public KDTSelectEvent(Object source, KDTSelectBlock block) { super(source); this.block = block; }
    public KDTSelectBlock getSelectBlock() { return block; }
    public KDTSelectBlock getPrevSelectBlock() { return null; }
}
