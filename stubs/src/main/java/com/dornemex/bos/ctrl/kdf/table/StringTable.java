// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.StringTable.
package com.dornemex.bos.ctrl.kdf.table;

public class StringTable extends KDTable
{
/** A table of texts (pasted or imported data). */
    public StringTable() { super(); }
}
