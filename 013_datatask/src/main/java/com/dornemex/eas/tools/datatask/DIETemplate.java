/*
 * Client-side business object for DIETemplate records, built on the framework's DataBase class.
 * Each lookup fetches the DIETemplateController, passes this object's context ahead of the
 * caller's arguments, and returns the controller's result. A RemoteException is rethrown as
 * EJBRemoteException, while BOSException and EASBizException pass through unchanged.
 * DIETemplateFactory creates these objects under the same type string that getType returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tools.datatask.app.DIETemplateController;

import java.rmi.RemoteException;

public class DIETemplate extends DataBase implements IDIETemplate
{
    public DIETemplate()
    {
        super();
        // Registering after super() lets the framework answer IDIETemplate requests with this
        // instance.
        registerInterface(IDIETemplate.class, this);
    }
    public DIETemplate(Context ctx)
    {
        super(ctx);
        registerInterface(IDIETemplate.class, this);
    }
    public BOSObjectType getType()
    {
        // This string must stay equal to the one in DIETemplateFactory, since both identify this
        // object type.
        return new BOSObjectType("47755EB3");
    }
    private DIETemplateController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the framework hands back a controller of
        // another class.
        return (DIETemplateController)getBizController();
    }
    /**
     *获得实体DIETemplateInfo
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateInfo getDIETemplateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Only RemoteException is translated; all other failures reach the caller as thrown.
            return getController().getDIETemplateInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DIETemplateInfo
     * @param pk
     * @param selector
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateInfo getDIETemplateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes to the controller together with the key.
            return getController().getDIETemplateInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DIETemplateInfo
     * @param oql
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateInfo getDIETemplateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is passed through without checks in this class.
            return getController().getDIETemplateInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateCollection
     * @return
     * @throws BOSException
     */
    public DIETemplateCollection getDIETemplateCollection() throws BOSException
    {
        try {
            // Only the context is passed, with no view or query.
            return getController().getDIETemplateCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateCollection
     * @param view
     * @return
     * @throws BOSException
     */
    public DIETemplateCollection getDIETemplateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The EntityViewInfo goes to the controller unchanged.
            return getController().getDIETemplateCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateCollection
     * @param oql
     * @return
     * @throws BOSException
     */
    public DIETemplateCollection getDIETemplateCollection(String oql) throws BOSException
    {
        try {
            // Query-string variant of the collection lookup.
            return getController().getDIETemplateCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
