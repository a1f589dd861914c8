/*
 * Server-side business object for VAT archive entry rows that answers collection and single-record
 * queries by forwarding them to a VATArchivesEntryController. Each query method looks up the
 * controller through getBizController, passes the current context first and then the caller's
 * argument unchanged, and rethrows any RemoteException as EJBRemoteException. Both constructors
 * register the instance under IVATArchivesEntry, and getType reports the same type key that
 * VATArchivesEntryFactory uses to create these objects.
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
import com.dornemex.eas.tm.td.cloud.app.VATArchivesEntryController;

import java.rmi.RemoteException;

public class VATArchivesEntry extends CoreBillEntryBase implements IVATArchivesEntry
{
    public VATArchivesEntry()
    {
        super();
        // Done in both constructors so the object is registered under IVATArchivesEntry whether or
        // not a context was supplied at construction.
        registerInterface(IVATArchivesEntry.class, this);
    }
    public VATArchivesEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IVATArchivesEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on every call from a fixed key that matches the one in
        // VATArchivesEntryFactory.
        return new BOSObjectType("DAD2358C");
    }
    private VATArchivesEntryController getController() throws BOSException
    {
        // The cast expects the business controller for this type to be a
        // VATArchivesEntryController; any other controller fails here with ClassCastException
        // before a query runs.
        return (VATArchivesEntryController)getBizController();
    }
    /**
     *获取VATArchivesEntry的值对象
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection
     *@throws BOSException
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection() throws BOSException
    {
        try {
            // No filter is passed, so what the returned collection holds is decided by the
            // controller alone.
            return getController().getVATArchivesEntryCollection(getContext());
        }
        catch (RemoteException e) {
            // Only RemoteException is translated here; a BOSException from the controller passes
            // through as is.
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取VATArchivesEntry的值对象
     *@param oql 查询语句
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection
     *@throws BOSException
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is forwarded as given; nothing here checks it for null or emptiness.
            return getController().getVATArchivesEntryCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取VATArchivesEntry的值对象
     *@param view 取值视图
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection
     *@throws BOSException
     *@see com.dornemex.bos.metadata.entity.EntityViewInfo
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view object is forwarded untouched; this class reads none of its settings.
            return getController().getVATArchivesEntryCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取VATArchivesEntry的值对象
     *@param pk 主键值
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo
     *@throws BOSException,EASBizException
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVATArchivesEntryInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取VATArchivesEntry的值对象
     *@param pk 主键值
     *@param selector 显示字段集合。可取值见本类属性说明，亦可参考《金蝶元数据中心》对应业务对象
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo
     *@throws BOSException,EASBizException
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Unlike the one-argument overload, the selector limits which fields the returned info
            // is loaded with.
            return getController().getVATArchivesEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取VATArchivesEntry的值对象
     *@param oql 查询语句
     *@return com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo
     *@throws BOSException,EASBizException
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The EASBizException in the signature can only come from the controller, since this
            // method throws none of its own.
            return getController().getVATArchivesEntryInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
