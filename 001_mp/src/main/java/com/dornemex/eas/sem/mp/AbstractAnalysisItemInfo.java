/*
 * Data object whose only own property is a list of analysis item entries, with no setter, so
 * callers fill it through the getter.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAnalysisItemInfo extends DataBaseInfo implements Serializable
{
    public AbstractAnalysisItemInfo()
    {
        this("id");
    }
    protected AbstractAnalysisItemInfo(String pkField)
    {
        super(pkField);
    }
    public AnalysisItemEntryCollection getEntries()
    {
        AnalysisItemEntryCollection coll = (AnalysisItemEntryCollection)get("entries");
        // A missing collection is replaced by an empty one and stored, so this never returns null
        // and later calls return the same instance with earlier additions.
        if (coll == null) {
            coll = new AnalysisItemEntryCollection();
            put("entries", coll);
        }
        return coll;
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1B7917AC");
    }
}
