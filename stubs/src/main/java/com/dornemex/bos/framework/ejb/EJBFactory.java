// Stand-in for the platform's com.dornemex.bos.framework.ejb.EJBFactory: hands out connections to the server's database.
package com.dornemex.bos.framework.ejb;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class EJBFactory
{
    public static java.sql.Connection getConnection(Context ctx) throws java.sql.SQLException
    {
        // the platform's connections take its SQL dialect (KSQL)
        return com.dornemex.eas.util.app.DbUtil.ksqlConnection(com.dornemex.launcher.ServerBoot.getConnection());
    }
    /** The controller bean of a business type (the concrete bean carrying its type code), made in-process. */
    public static BizController getBusinessController(Context ctx, com.dornemex.bos.util.BOSObjectType type) throws BOSException
    {
        for (String n : com.dornemex.launcher.ServerBoot.classesWithType(type.toString())) {
            try {
                Class b = Class.forName(n);
                if (AbstractBizControllerBean.class.isAssignableFrom(b) && !java.lang.reflect.Modifier.isAbstract(b.getModifiers())) {
                    java.lang.reflect.Constructor k = b.getDeclaredConstructor();
                    k.setAccessible(true);
                    return (BizController) k.newInstance();
                }
            } catch (ReflectiveOperationException e) { }
        }
        throw new BOSException("no controller bean for the type " + type);
    }
    /** A connection for queries (the same database). */
    public static java.sql.Connection getQueryConnection(com.dornemex.bos.Context ctx) throws java.sql.SQLException { return getConnection(ctx); }
    /** A proxy that calls methods of the object in a transaction of their own. */
    public static com.dornemex.bos.transaction.EJBTransactionProxy getEJBTransactionProxy(Object target) { return new com.dornemex.bos.transaction.EJBTransactionProxy(target); }
}
