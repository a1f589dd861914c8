/*
 * Value object for one entry row of a SpecificInformation bill. Its single string property is kept
 * in the inherited property map under the key "specInfoData", not in a field.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractSpecificInformationEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable
{
    public AbstractSpecificInformationEntryInfo()
    {
        // Passes "id" as the primary-key field name to the protected constructor, as the other
        // value objects do.
        this("id");
    }
    protected AbstractSpecificInformationEntryInfo(String pkField)
    {
        super(pkField);
    }
    public String getSpecInfoData()
    {
        return getString("specInfoData");
    }
    public void setSpecInfoData(String item)
    {
        setString("specInfoData", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("506D2A5F");
    }
}
