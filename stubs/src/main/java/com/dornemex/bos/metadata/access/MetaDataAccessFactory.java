// Stand-in for the platform's com.dornemex.bos.metadata.access.MetaDataAccessFactory.
package com.dornemex.bos.metadata.access;

public class MetaDataAccessFactory
{
    /** The metadata query service: answers from the entities the value classes describe. */
    public static Access getLocalInstance(com.dornemex.bos.Context ctx) { return new Access(); }
    public static Access getRemoteInstance() { return new Access(); }
    public static class Access
    {
        public com.dornemex.bos.metadata.access.entity.SimpleEntity select(com.dornemex.bos.metadata.access.entity.EntitySelect select) throws com.dornemex.bos.BOSException
        {
            return com.dornemex.bos.metadata.access.entity.Bridge.query(select);
        }
    }
}
