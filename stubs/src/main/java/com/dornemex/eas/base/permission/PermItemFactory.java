// Stand-in for the platform's com.dornemex.eas.base.permission.PermItemFactory.
package com.dornemex.eas.base.permission;

public class PermItemFactory
{
    /** Permission items stored by the stand-in's O/R mapping. */
    public static IPermItem getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new IPermItem() {
            public PermItemInfo getPermItemInfoByNumber(String number) throws com.dornemex.bos.BOSException
            {
                java.util.List l = com.dornemex.bos.dao.ormapping.ObjectStore.findByOql(PermItemInfo.class, "where number = '" + String.valueOf(number).replace("'", "''") + "'");
                return l.isEmpty() ? null : (PermItemInfo) l.get(0);
            }
            public PermItemCollection getPermItemCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
            {
                PermItemCollection c = new PermItemCollection();
                for (Object o : com.dornemex.bos.dao.ormapping.ObjectStore.find(PermItemInfo.class, view)) c.add((PermItemInfo) o);
                return c;
            }
        };
    }
    public static IPermItem getRemoteInstance() { return getLocalInstance(null); }
}
