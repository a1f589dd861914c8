// Stand-in for the platform's com.dornemex.eas.base.wssc.util.H.
package com.dornemex.eas.base.wssc.util;

public class H
{
    /** Primary key of an id string. */
    public static com.dornemex.bos.dao.IObjectPK PK(String id) { return new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id); }
}
