/*
 * Client-side business object for DIETemplateFieldEntry records, built on the framework's
 * CoreBillEntryBase. Each method fetches the DIETemplateFieldEntryController, passes this object's
 * context ahead of the caller's arguments, and returns what the controller gives back. A
 * RemoteException becomes EJBRemoteException, while BOSException and EASBizException pass through
 * unchanged. The type string in getType matches DIETemplateFieldEntryFactory, so both refer to one
 * object type.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tools.datatask.app.DIETemplateFieldEntryController;

import java.rmi.RemoteException;

public class DIETemplateFieldEntry extends CoreBillEntryBase implements IDIETemplateFieldEntry
{
    public DIETemplateFieldEntry()
    {
        super();
        // Registered after super() so that IDIETemplateFieldEntry requests resolve to this
        // instance.
        registerInterface(IDIETemplateFieldEntry.class, this);
    }
    /**
     * The Context given here is what getContext later supplies to every controller call.
     */
    public DIETemplateFieldEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IDIETemplateFieldEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // DIETemplateFieldEntryFactory uses the same string; changing one without the other splits
        // them apart.
        return new BOSObjectType("E683BAAB");
    }
    private DIETemplateFieldEntryController getController() throws BOSException
    {
        // Casts to the concrete controller class; a different controller type fails with
        // ClassCastException.
        return (DIETemplateFieldEntryController)getBizController();
    }
    /**
     *获得实体DIETemplateFieldEntryInfo
     * @param pk
     * @param selector
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels to the controller with the key; only RemoteException is
            // translated here.
            return getController().getDIETemplateFieldEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DIETemplateFieldEntryInfo
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Key-only lookup, forwarded with this object's context.
            return getController().getDIETemplateFieldEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DIETemplateFieldEntryInfo
     * @param oql
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is passed on without checks in this class.
            return getController().getDIETemplateFieldEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateFieldEntryCollection
     * @param oql
     * @return
     * @throws BOSException
     */
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(String oql) throws BOSException
    {
        try {
            // Collection lookup by OQL text, forwarded unchanged.
            return getController().getDIETemplateFieldEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateFieldEntryCollection
     * @param view
     * @return
     * @throws BOSException
     */
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view object goes to the controller unchanged.
            return getController().getDIETemplateFieldEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DIETemplateFieldEntryCollection
     * @return
     * @throws BOSException
     */
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection() throws BOSException
    {
        try {
            // Only the context is sent, with no filter argument.
            return getController().getDIETemplateFieldEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
