/*
 * Data object that holds communication settings as named properties on DataBaseInfo: three pwy URL
 * strings, the isPwyDev flag, an integer dumpUpLimit and a default tax number. Each accessor reads
 * or writes the property key written in it. The no-argument constructor uses "id" as the
 * primary-key field.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractCommunicationSetInfo extends DataBaseInfo implements Serializable 
{
    public AbstractCommunicationSetInfo()
    {
        this("id");
    }
    protected AbstractCommunicationSetInfo(String pkField)
    {
        super(pkField);
    }

    public String getPwyURL()
    {
        return getString("pwyURL");
    }
    public void setPwyURL(String item)
    {
        setString("pwyURL", item);
    }

    public String getPwyDevURL()
    {
        return getString("pwyDevURL");
    }
    public void setPwyDevURL(String item)
    {
        setString("pwyDevURL", item);
    }

    public String getPwySocketURL()
    {
        return getString("pwySocketURL");
    }
    public void setPwySocketURL(String item)
    {
        setString("pwySocketURL", item);
    }

    public boolean isIsPwyDev()
    {
        return getBoolean("isPwyDev");
    }
    public void setIsPwyDev(boolean item)
    {
        setBoolean("isPwyDev", item);
    }

    public int getDumpUpLimit()
    {
        return getInt("dumpUpLimit");
    }
    public void setDumpUpLimit(int item)
    {
        setInt("dumpUpLimit", item);
    }

    public String getDefaultTaxNumber()
    {
        return getString("defaultTaxNumber");
    }
    public void setDefaultTaxNumber(String item)
    {
        setString("defaultTaxNumber", item);
    }
    /**
     * Each call builds a new BOSObjectType from a fixed identifier.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A32A4672");
    }
}
