/*
 * Client-side business object for one kind of bill entry, identified by type "D2103FF9", that
 * implements ILandUseCerOtherBackDataEntry by handing every query to the controller returned by
 * getBizController, with the current context as the first argument. The queries come in two
 * families: collections, fetched whole, by an EntityViewInfo view or by an OQL string; and single
 * Info objects, fetched by primary key, by key plus a field selector, or as the first row of an
 * OQL string. A RemoteException from the controller is rewrapped as EJBRemoteException, so no
 * method declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.LandUseCerOtherBackDataEntryController;

import java.rmi.RemoteException;

public class LandUseCerOtherBackDataEntry extends CoreBillEntryBase implements ILandUseCerOtherBackDataEntry
{
    /**
     * Both constructors call registerInterface with this object, so any constructor added later
     * must do the same.
     */
    public LandUseCerOtherBackDataEntry()
    {
        super();
        registerInterface(ILandUseCerOtherBackDataEntry.class, this);
    }
    /**
     * Variant for callers that already hold a Context and pass it to the superclass.
     */
    public LandUseCerOtherBackDataEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ILandUseCerOtherBackDataEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call, and its id must match the one used by
        // LandUseCerOtherBackDataEntryFactory.
        return new BOSObjectType("D2103FF9");
    }
    private LandUseCerOtherBackDataEntryController getController() throws BOSException
    {
        // The cast assumes the controller bound to this type is a
        // LandUseCerOtherBackDataEntryController; any other controller throws ClassCastException
        // here.
        return (LandUseCerOtherBackDataEntryController)getBizController();
    }
    /**
     *获取集合信息列表
     *@return 返回 LandUseCerOtherBackDataEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection() throws BOSException
    {
        try {
            // Applies no filter, so it returns every row the controller yields for this entry
            // type.
            return getController().getLandUseCerOtherBackDataEntryCollection(getContext());
        }
        catch(RemoteException err) {
            // Every method below wraps RemoteException the same way, so callers handle only the
            // exceptions in the signature.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息列表
     *@param view 取数视图
     *@return 返回 LandUseCerOtherBackDataEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view supplies the filter, sorting and selected fields that the controller
            // applies.
            return getController().getLandUseCerOtherBackDataEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL取查询信息列表
     *@param oql 取数OQL查询
     *@return 返回 LandUseCerOtherBackDataEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is passed through unchanged, so its syntax is checked only by the
            // controller side.
            return getController().getLandUseCerOtherBackDataEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@return 返回 LandUseCerOtherBackDataEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads the entry whose primary key is pk.
            return getController().getLandUseCerOtherBackDataEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@param slt  select选择器
     *@return 返回 LandUseCerOtherBackDataEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(IObjectPK pk, SelectorItemCollection slt) throws BOSException, EASBizException
    {
        try {
            // slt limits which fields and linked objects are loaded into the returned Info.
            return getController().getLandUseCerOtherBackDataEntryInfo(getContext(), pk, slt);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取OQL查询出的第一条信息对象值
     *@param oql 取数OQL查询
     *@return 返回 LandUseCerOtherBackDataEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Returns only the first row that the OQL matches, even when the query matches several
            // rows.
            return getController().getLandUseCerOtherBackDataEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
