/*
 * Implements IOrgToDraftItem on CoreBase by delegation: each public method gets the
 * OrgToDraftItemController via getController, calls the same-named controller method with
 * getContext() before its own arguments, and returns the result as is. A RemoteException from that
 * call is rethrown as EJBRemoteException; BOSException and EASBizException pass through. The
 * methods cover existence checks, reads, insert, update, delete and key listing by pk, filter or
 * OQL, plus calls that add draft items, build a row set for chosen draft items and gather
 * configured draft item ids. The class declares no fields of its own.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.basedata.app.OrgToDraftItemController;
import com.dornemex.jdbc.rowset.IRowSet;

import java.rmi.RemoteException;
import java.util.Set;

public class OrgToDraftItem extends CoreBase implements IOrgToDraftItem
{
    public OrgToDraftItem()
    {
        super();
        // Both constructors register this instance under IOrgToDraftItem, so the registration is
        // in place whichever constructor was used.
        registerInterface(IOrgToDraftItem.class, this);
    }
    public OrgToDraftItem(Context ctx)
    {
        // ctx goes to CoreBase; the methods below never use it directly but pass getContext() to
        // the controller on each call.
        super(ctx);
        registerInterface(IOrgToDraftItem.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the identifier string OrgToDraftItemFactory passes to BOSObjectFactory;
        // nothing shared ties the two literals together, and a new BOSObjectType is built on every
        // call.
        return new BOSObjectType("75C5FDE7");
    }
    private OrgToDraftItemController getController() throws BOSException
    {
        // No field caches the controller, so each method fetches it through here; the cast assumes
        // getBizController returns an OrgToDraftItemController for this object.
        return (OrgToDraftItemController)getBizController();
    }
    /**
     *判断对象是否存在
    *@param pk pk
    *@return
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Every method follows this shape: a RemoteException from the controller call becomes
        // EJBRemoteException, while a BOSException from getController, raised inside the same try,
        // is not caught.
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
             // err is handed to the new exception and nothing else is done, so there is no retry
             // or fallback.
             throw new EJBRemoteException(err);
        }
    }
    /**
     *判断对象是否存在
    *@param filter filter
    *@return
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *判断对象是否存在
    *@param oql oql
    *@return
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text goes to the controller as given; any parsing of it happens there.
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取记录
    *@param pk pk
    *@return
     */
    public OrgToDraftItemInfo getOrgToDraftItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgToDraftItemInfo(getContext(), pk);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取记录
    *@param pk pk
    *@param selector selector
    *@return
     */
    public OrgToDraftItemInfo getOrgToDraftItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same as the pk-only overload except that selector is forwarded to the controller as
            // well.
            return getController().getOrgToDraftItemInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取记录
    *@param oql oql
    *@return
     */
    public OrgToDraftItemInfo getOrgToDraftItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgToDraftItemInfo(getContext(), oql);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *增加
    *@param model model
    *@return
     */
    public IObjectPK addnew(OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the IObjectPK the controller reports for the new record; the two-argument
            // form below takes the pk from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *增加
    *@param pk pk
    *@param model model
     */
    public void addnew(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *更新
    *@param pk pk
    *@param model model
     */
    public void update(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            // update names the record by pk; updatePartial below takes no pk, so whatever
            // identifies the record must travel inside model or selector.
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *更新
    *@param model model
    *@param selector selector
     */
    public void updatePartial(OrgToDraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *更新
    *@param pk pk
    *@param model model
     */
    public void updateBigObject(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike the other update methods, which also declare
            // EASBizException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *删除
    *@param pk pk
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletion comes in four overloads, by one pk, a FilterInfo, an OQL string or a pk
            // array; the filter and OQL forms return the controller's array of keys, the other two
            // return nothing.
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取PK
    *@return
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Passes only the context, so no filter from the caller narrows the keys the
            // controller returns.
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取PK
    *@param oql oql
    *@return
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *获取PK
    *@param filter filter
    *@param sorter sorter
    *@return
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // filter and sorter go to the controller unchanged; the order of the returned keys is
            // whatever the controller produces.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *返回全辅助对象集合
     */
    public OrgToDraftItemCollection getOrgToDraftItemCollection() throws BOSException
    {
        try {
            // The three collection getters, like updateBigObject, declare BOSException alone.
            return getController().getOrgToDraftItemCollection(getContext());
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *按照视图条件获取全辅助对象集合
     */
    public OrgToDraftItemCollection getOrgToDraftItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // view may carry its own conditions; this method adds none of its own.
            return getController().getOrgToDraftItemCollection(getContext(), view);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *按照sql语句获取全辅助对象集合
     */
    public OrgToDraftItemCollection getOrgToDraftItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getOrgToDraftItemCollection(getContext(), oql);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *按照过滤条件批量删除
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *批量删除
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *批量删除
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *根据参数新增下拉项
     */
    public void addCUDraftItem(String draftItemId, String orgUnitId, String taxTypeId) throws BOSException, EASBizException
    {
        try {
            // The three ids reach the controller in the order received, draft item, org unit, tax
            // type; addOUDraftItem below has the same shape and differs only in the controller
            // method it calls.
            getController().addCUDraftItem(getContext(), draftItemId, orgUnitId, taxTypeId);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *根据参数新增下拉项
     */
    public void addOUDraftItem(String draftItemID, String orgUnitID, String taxTypeID) throws BOSException, EASBizException
    {
        try {
            getController().addOUDraftItem(getContext(), draftItemID, orgUnitID, taxTypeID);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *根据抽档时选择的票据下拉项分录数据源
     */
    public IRowSet getDataSourceByItem(String draftItemIds, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            // draftItemIds is one String, so several ids must already be combined in the form the
            // controller reads; orgUnitId and companyOrgUnitID travel alongside unchanged, and the
            // IRowSet comes back as the controller built it.
            return getController().getDataSourceByItem(getContext(), draftItemIds, orgUnitId, companyOrgUnitID);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *根据单据参数获取已配置票据下拉项
     */
    public Set getDraftItemIdsByParam(String orgUnitId, String taxTypeId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            // This overload takes a single org unit id and a company org unit id; the next takes a
            // Set of org ids with an OrgType; both return the controller's raw Set.
            return getController().getDraftItemIdsByParam(getContext(), orgUnitId, taxTypeId, companyOrgUnitID);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
    /**
     *根据单据参数获取已配置票据下拉项
     */
    public Set getDraftItemIdsByParam(Set orgIds, String taxTypeId, OrgType orgType) throws BOSException, EASBizException
    {
        try {
            // Because Set is a raw type here, callers cast its elements themselves.
            return getController().getDraftItemIdsByParam(getContext(), orgIds, taxTypeId, orgType);
        }
        catch(RemoteException err) {
             throw new EJBRemoteException(err);
        }
    }
}
