/*
 * Holds a remote service's record and adds two string fields, an access token and a company
 * number. Both are read and written by key through the inherited getString and setString.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class RemoteServiceInfo extends AbstractRemoteServiceInfo implements Serializable
{
    public RemoteServiceInfo()
    {
        super();
    }
    protected RemoteServiceInfo(String pkField)
    {
        super(pkField);
    }

    /** Token of the current login to the remote service; kept with the info, not stored. */
    public String getAccessToken()
    {
        return getString("accessToken");
    }
    /**
     * Writes the same "accessToken" key that getAccessToken reads.
     */
    public void setAccessToken(String item)
    {
        setString("accessToken", item);
    }

    /** Number of the company the remote service is switched to after login. */
    public String getCompanyNumber()
    {
        return getString("companyNumber");
    }
    /**
     * Writes the "companyNumber" key read by getCompanyNumber.
     */
    public void setCompanyNumber(String item)
    {
        setString("companyNumber", item);
    }
}
