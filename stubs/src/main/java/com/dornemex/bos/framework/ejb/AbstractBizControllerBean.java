// Stand-in for the platform's com.dornemex.bos.framework.ejb.AbstractBizControllerBean: base of every controller bean,
// called in-process; runs the service cycle (context, before/after hooks) that the generated beans use.
package com.dornemex.bos.framework.ejb;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractBizControllerBean implements BizController
{
    private static final ThreadLocal<Boolean> ROLLBACK_ONLY = new ThreadLocal<Boolean>();

    protected AbstractBizControllerBean() { }
    protected BOSObjectType getBOSType() { return null; }
    protected ServiceContext createServiceContext(IMetaDataPK methodPK, Object[] args) throws BOSException { return new ServiceContext(methodPK, args); }
    protected void invokeServiceBefore(ServiceContext ctx) throws BOSException { }
    protected void invokeServiceAfter(ServiceContext ctx) throws BOSException { }
    protected void cleanUpServiceState() { }
    /** Marks the running call's work to be undone; it is only recorded: the outermost business call is rolled back when it throws. */
    protected void setRollbackOnly() { ROLLBACK_ONLY.set(Boolean.TRUE); }
    protected boolean getRollbackOnly() { return Boolean.TRUE.equals(ROLLBACK_ONLY.get()); }
    protected java.sql.Connection getConnection(Context ctx) throws BOSException { try { return EJBFactory.getConnection(ctx); } catch (java.sql.SQLException e) { throw new BOSException(e); } }
}
