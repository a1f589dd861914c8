// Stand-in for the platform's com.dornemex.eas.framework.CoreBillBase: business object base; generic calls go to its controller bean in-process.
package com.dornemex.eas.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public abstract class CoreBillBase extends BillBase implements ICoreBillBase
{
    public CoreBillBase() { super(); }
    public CoreBillBase(Context ctx) { super(ctx); }
    private com.dornemex.eas.framework.app.CoreBillBaseController getController() throws BOSException
    {
        return (com.dornemex.eas.framework.app.CoreBillBaseController) getBizController();
    }
    public IObjectPK save(CoreBillBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().save(getContext(), model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void cancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try { getController().cancel(getContext(), pk, model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public void cancelCancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try { getController().cancelCancel(getContext(), pk, model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public boolean checkNumberDup(IObjectPK pk, com.dornemex.bos.dao.IObjectValue model) throws BOSException, EASBizException
    {
        try { return getController().checkNumberDup(getContext(), pk, model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public IObjectPK submit(CoreBillBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().submit(getContext(), model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
}
