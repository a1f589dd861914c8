// Stand-in for the platform's com.dornemex.eas.basedata.master.material.app.DataImportTools.
package com.dornemex.eas.basedata.master.material.app;

public class DataImportTools
{
    /** Puts one exported value into a data-task row, wrapped as the row's token; a null value becomes an empty one. */
    public static void putToHashtable(java.util.Hashtable table, String key, Object value)
    {
        table.put(key, new com.dornemex.eas.tools.datatask.runtime.DataToken(key, value == null ? "" : value));
    }

    /** The same with a key of any kind, taken by its text. */
    public static void putToHashtable(java.util.Hashtable table, Object key, Object value)
    {
        putToHashtable(table, String.valueOf(key), value);
    }
}
