// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.DataTable.
package com.dornemex.bos.ctrl.kdf.table;

public class DataTable extends KDTable
{
/** A table of values (imported data). */
    public DataTable() { super(); }
}
