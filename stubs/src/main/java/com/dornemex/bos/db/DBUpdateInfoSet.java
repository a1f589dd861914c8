// Stand-in for the platform's com.dornemex.bos.db.DBUpdateInfoSet.
package com.dornemex.bos.db;

public class DBUpdateInfoSet
{
    private final java.util.List list = new java.util.ArrayList();
    public java.util.List getDBUpdateInfoSet() { return list; }
    /** Reads a stored update set: the statements separated by ";" lines (as it was written). */
    public static DBUpdateInfoSet toDBUpdateInfoSet(String text)
    {
        DBUpdateInfoSet set = new DBUpdateInfoSet();
        if (text != null)
            for (String s : text.split(";\\s*(\\r?\\n|$)"))
                if (s.trim().length() > 0) set.list.add(new DBUpdateInfo(s.trim()));
        return set;
    }
}
