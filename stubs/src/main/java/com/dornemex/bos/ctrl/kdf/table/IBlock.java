// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.IBlock.
package com.dornemex.bos.ctrl.kdf.table;

public interface IBlock
{
    int getTop();
    int getBottom();
    int getLeft();
    int getRight();
    int getMode();
}
