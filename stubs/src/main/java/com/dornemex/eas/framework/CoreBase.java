// Stand-in for the platform's com.dornemex.eas.framework.CoreBase: business object base; generic calls go to its controller bean in-process.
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

public abstract class CoreBase extends com.dornemex.bos.framework.AbstractBizCtrl implements ICoreBase
{
    public CoreBase() { super(); }
    public CoreBase(Context ctx) { super(ctx); }
    private com.dornemex.eas.framework.app.CoreBaseController getController() throws BOSException
    {
        return (com.dornemex.eas.framework.app.CoreBaseController) getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public CoreBaseInfo getValue(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getValue(getContext(), pk);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public CoreBaseInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getValue(getContext(), pk, selector);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public CoreBaseInfo getValue(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getValue(getContext(), oql);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void updatePartial(IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, IObjectValue model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public CoreBaseCollection getCollection() throws BOSException
    {
        try {
            return getController().getCollection(getContext());
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        } catch (EASBizException err) {
            throw new BOSException(err);
        }
    }
    public CoreBaseCollection getCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), view);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        } catch (EASBizException err) {
            throw new BOSException(err);
        }
    }
    public CoreBaseCollection getCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), oql);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        } catch (EASBizException err) {
            throw new BOSException(err);
        }
    }
    public void save(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().save(getContext(), pk, model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK save(CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().save(getContext(), model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    /** Saves the collection through the controller bean (which may save the batch as one). */
    public void save(CoreBaseCollection models) throws BOSException, EASBizException
    {
        try {
            getController().save(getContext(), models);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    public IObjectPK submit(CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().submit(getContext(), model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
    /** Submits the object under the key (a batch submit gives the key alone; the bean reads the object). */
    public void submit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().submit(getContext(), pk, model);
        } catch (java.rmi.RemoteException err) {
            throw new com.dornemex.bos.framework.ejb.EJBRemoteException(err);
        }
    }
}
