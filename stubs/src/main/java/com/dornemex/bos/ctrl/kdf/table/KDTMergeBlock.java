// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTMergeBlock.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTMergeBlock extends KDTBlock
{
/** A merged block. */
    public KDTMergeBlock() { }
    public KDTMergeBlock(int top, int left, int bottom, int right) { super(top, left, bottom, right); }
}
