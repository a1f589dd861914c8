/*
 * Static-only factory that obtains ITaxEntBasicLicense objects by one fixed type code, remotely
 * with or without an object context, or locally from a Context or session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxEntBasicLicenseFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private TaxEntBasicLicenseFactory()
    {
    }
    public static ITaxEntBasicLicense getRemoteInstance() throws BOSException
    {
        return (ITaxEntBasicLicense) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("506B46A8"), ITaxEntBasicLicense.class);
    }
    public static ITaxEntBasicLicense getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxEntBasicLicense) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("506B46A8"), ITaxEntBasicLicense.class, objectCtx);
    }
    public static ITaxEntBasicLicense getLocalInstance(Context ctx) throws BOSException
    {
        // Only the type code is passed here, so the cast alone ensures the result implements
        // ITaxEntBasicLicense; a mismatch throws ClassCastException.
        return (ITaxEntBasicLicense) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("506B46A8"));
    }
    public static ITaxEntBasicLicense getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxEntBasicLicense) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("506B46A8"));
    }
}
