/*
 * Client-side business object for bill lines, identified by type "28698723" and built on
 * CoreBillEntryBase, that implements ILandUseCertificateEntry by forwarding each call to the
 * controller from getBizController with the current context first. Single-entry lookups (by key,
 * by key plus selector, first OQL row) come before the collection queries (all, by view, by OQL).
 * RemoteException from the controller is rewrapped as EJBRemoteException, so no signature declares
 * RemoteException.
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
import com.dornemex.eas.tm.td.cloud.app.LandUseCertificateEntryController;

import java.rmi.RemoteException;

public class LandUseCertificateEntry extends CoreBillEntryBase implements ILandUseCertificateEntry
{
    /**
     * Both constructors register this object under ILandUseCertificateEntry, and a new constructor
     * must do the same.
     */
    public LandUseCertificateEntry()
    {
        super();
        registerInterface(ILandUseCertificateEntry.class, this);
    }
    public LandUseCertificateEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ILandUseCertificateEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A fresh BOSObjectType per call; the id must stay aligned with the factory used for this
        // entry type.
        return new BOSObjectType("28698723");
    }
    private LandUseCertificateEntryController getController() throws BOSException
    {
        // Throws ClassCastException if the controller bound to this type is not a
        // LandUseCertificateEntryController.
        return (LandUseCertificateEntryController)getBizController();
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@return 返回 LandUseCertificateEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads the line whose primary key is pk.
            return getController().getLandUseCertificateEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            // Every method in this class converts RemoteException the same way.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@param slt  select选择器
     *@return 返回 LandUseCertificateEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(IObjectPK pk, SelectorItemCollection slt) throws BOSException, EASBizException
    {
        try {
            // slt limits the fields and linked objects that are loaded.
            return getController().getLandUseCertificateEntryInfo(getContext(), pk, slt);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取OQL查询出的第一条信息对象值
     *@param oql 取数OQL查询
     *@return 返回 LandUseCertificateEntryInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Only the first row matched by the OQL is returned.
            return getController().getLandUseCertificateEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息列表
     *@return 返回 LandUseCertificateEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection() throws BOSException
    {
        try {
            // No filter is applied, so this returns every line the controller yields.
            return getController().getLandUseCertificateEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息列表
     *@param view 取数视图
     *@return 返回 LandUseCertificateEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view supplies the filter, ordering and selected fields.
            return getController().getLandUseCertificateEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL取查询信息列表
     *@param oql 取数OQL查询
     *@return 返回 LandUseCertificateEntryCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is passed through unchanged to the controller.
            return getController().getLandUseCertificateEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
