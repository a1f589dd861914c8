// Stand-in for the platform's com.dornemex.eas.framework.DataBase: business object base; generic calls go to its controller bean in-process.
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

public abstract class DataBase extends ObjectBase implements IDataBase
{
    public DataBase() { super(); }
    public DataBase(Context ctx) { super(ctx); }
    private com.dornemex.eas.framework.app.DataBaseController getController() throws BOSException
    {
        return (com.dornemex.eas.framework.app.DataBaseController) getBizController();
    }
    public void cancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try { getController().cancel(getContext(), pk, model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public void cancelCancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try { getController().cancelCancel(getContext(), pk, model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public void checkNumberDup(IObjectValue model) throws BOSException, EASBizException
    {
        try { getController().checkNumberDup(getContext(), model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
    public void checkNameDup(IObjectValue model) throws BOSException, EASBizException
    {
        try { getController().checkNameDup(getContext(), model); } catch (java.rmi.RemoteException err) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err); }
    }
}
