// Stand-in for the platform's com.dornemex.eas.base.permission.RoleFactory.
package com.dornemex.eas.base.permission;

public class RoleFactory
{
    /** Roles stored by the stand-in's O/R mapping. */
    public static IRole getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new IRole() {
            public RoleCollection getRoleCollection(String oql) throws com.dornemex.bos.BOSException
            {
                RoleCollection c = new RoleCollection();
                for (Object o : com.dornemex.bos.dao.ormapping.ObjectStore.findByOql(RoleInfo.class, oql)) c.add((RoleInfo) o);
                return c;
            }
        };
    }
    public static IRole getRemoteInstance() { return getLocalInstance(null); }
}
