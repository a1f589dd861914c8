/*
 * Client-side business object for tax separation bills. Each ITaxSeparation method fetches the
 * TaxSeparationController with getBizController, passes it the current Context and the caller's
 * arguments, and returns the controller's result unchanged. A RemoteException from the controller
 * is rethrown as EJBRemoteException, so callers never handle the checked RemoteException. Most
 * methods are the standard bill operations: exists, get, addnew, update, delete, key lists and
 * collections. The last five are specific to this bill: separation counts, deleting by invoice,
 * running the separation, generating invoices and importing bills. Both constructors register this
 * object as ITaxSeparation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.tm.im.app.TaxSeparationController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * No fields are held, so every call depends only on the context and the controller from the base
 * class.
 */
public class TaxSeparation extends BillBase implements ITaxSeparation
{
    public TaxSeparation()
    {
        super();
        // Registers this instance as the ITaxSeparation implementation; the context constructor
        // below does the same.
        registerInterface(ITaxSeparation.class, this);
    }
    public TaxSeparation(Context ctx)
    {
        super(ctx);
        // With a Context, every later getContext() call forwards that context to the controller.
        registerInterface(ITaxSeparation.class, this);
    }
    public BOSObjectType getType()
    {
        // Each call builds a new BOSObjectType from the same fixed code.
        return new BOSObjectType("3D667D4A");
    }
    private TaxSeparationController getController() throws BOSException
    {
        // The cast is checked on every call, so a controller of another type fails with
        // ClassCastException at the first forwarded method.
        return (TaxSeparationController)getBizController();
    }
    /**
     *判断指定id的单据数据是否存在
     */
    @Override
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // This asks the controller whether a bill exists for the given primary key.
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *判断指定过滤条件的单据数据是否存在
     */
    @Override
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        // A FilterInfo is matched as a condition object, not as a key.
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *判断调用oql语句的查询得到记录是否存在
     */
    @Override
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The oql string is passed to the controller as given, with no checks here.
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据id，获取单据数据包
     */
    @Override
    public TaxSeparationInfo getTaxSeparationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This loads the bill for the key with whatever fields the controller selects by
            // default.
            return getController().getTaxSeparationInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据oID，以及指定的字段，获取单据数据包
     */
    @Override
    public TaxSeparationInfo getTaxSeparationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector limits the fields loaded into the returned TaxSeparationInfo.
            return getController().getTaxSeparationInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据oql语句，获取满足指定的单据数据包
    */
    @Override
    public TaxSeparationInfo getTaxSeparationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // This returns one bill for the oql query, as the controller picks it.
            return getController().getTaxSeparationInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 添加单据数据包对象的数据到数据库
     */
    @Override
    public IObjectPK addnew(TaxSeparationInfo model) throws BOSException, EASBizException
    {
        try {
            // The primary key comes back from the controller and is not generated here.
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 添加单据数据包对象的数据到指定的单据id位置
     */
    @Override
    public void addnew(IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException
    {
        try {
            // The bill is stored under the key the caller supplies, so nothing is returned.
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据oID以及bos单据数据包对象，更新指定的单据对象
     */
    @Override
    public void update(IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException
    {
        try {
            // The key says which stored bill the model replaces.
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 部分更新字段，bos单据数据包对象以及需要更新字段名称（如：“id，number”）
     */
    @Override
    public void updatePartial(TaxSeparationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Only the fields named in the selector are written; the other fields in the model are
            // not sent for update.
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 更新bos单据数据包对象中的大字段字段。
     *当单据中含有大字段bigobject-字段，那么在采取addnew和update的时候不能够进行该字段的操作，只能够在update后
     *使用该实现进行大对象的存储
     */
    @Override
    public void updateBigObject(IObjectPK pk, TaxSeparationInfo model) throws BOSException
    {
        try {
            // Only BOSException is declared, so EASBizException is not part of this method's
            // contract.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据oID删除指定的单据对象
     */
    @Override
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取全部单据的ID集合
     */
    @Override
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // With no arguments, every bill key is requested.
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提供oql语句以查找符合条件的单据的ID集合
     */
    @Override
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            // This returns the keys that match the oql query, not the full bills.
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提供查询参数对象和排序参数对象以查找符合条件的单据的ID集合
     */
    @Override
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // The sorter sets the order of the returned key array.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取全部单据集合
     */
    @Override
    public TaxSeparationCollection getTaxSeparationCollection() throws BOSException
    {
        try {
            // Like the two overloads below, this declares only BOSException.
            return getController().getTaxSeparationCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据查询参数值获取单据集合
     */
    @Override
    public TaxSeparationCollection getTaxSeparationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The EntityViewInfo can carry a filter, a selector and a sorter in one argument.
            return getController().getTaxSeparationCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提供oql语句，以便查询多个详细的单据集合
     */
    @Override
    public TaxSeparationCollection getTaxSeparationCollection(String oql) throws BOSException
    {
        try {
            // This returns full bills, not keys, for the oql query.
            return getController().getTaxSeparationCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提供数据库条件对象参数删除多个指定条件的单据数据库记录
     */
    @Override
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The keys returned come from the controller, so the caller can see which bills the
            // filter matched.
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提供oql查询语句参数,以便删除查询得出的记录
     */
    @Override
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            // This has the same form as the filter delete, with the condition given as oql.
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     *提供多个查询得出记录id的参数,以便删除查询得出的记录
     */
    @Override
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // This overload returns nothing; the caller already holds the keys it asked to delete.
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

	@Override
	public Map getSeparationCount(String companyId) throws BOSException,EASBizException {
		 try {
			 // A raw Map comes back; what its keys and values hold is decided by the controller
			 // for the given company.
			 return getController().getSeparationCount(getContext(), companyId);
		 }catch(RemoteException err) {
			 throw new EJBRemoteException(err);
		 }
	}
	
	@Override
	public void deleteByMakeInvoice(String invoiceId) throws BOSException,EASBizException {
		
		try {
			// The invoice ID string goes to the controller unchanged, and no result is returned.
			getController().deleteByMakeInvoice(getContext(), invoiceId);
		 }catch(RemoteException err) {
			 throw new EJBRemoteException(err);
		 }
	}
	
	@Override
	public void taxPriceSeparateNew(TaxSeparationParamInfo taxSeparationParamInfo) throws BOSException,EASBizException {
		try {
			// The parameter object is the only input, and any result of the separation stays on
			// the server side.
			getController().taxPriceSeparateNew(getContext(), taxSeparationParamInfo);
		 }catch(RemoteException err) {
			 throw new EJBRemoteException(err);
		 }
	}

	@Override
	public InvoiceActionInfo generateInvoice(String filterItems) throws BOSException,EASBizException {
		try {
			// The filterItems string is passed through as it is; the InvoiceActionInfo comes from
			// the controller.
			return getController().generateInvoice(getContext(), filterItems);
		 }catch(RemoteException err) {
			 throw new EJBRemoteException(err);
		 }
	}

	@Override
	public List importBills(TaxSeparationCollection taxSeparationCollection) throws BOSException,EASBizException {
		try {
			// A raw List comes back from importing the given collection, and its element type is
			// set by the controller.
			return getController().importBills(getContext(), taxSeparationCollection);
		 }catch(RemoteException err) {
			 throw new EJBRemoteException(err);
		 }
	}
}
