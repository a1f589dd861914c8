/*
 * Delegating facade for tax draft records. Each operation looks up the business controller, hands
 * it getContext() plus the caller's arguments, and returns the controller's answer unchanged, so
 * reads, writes, deletes, audit, voucher links and declaration status are all decided in
 * TaxDraftRecordController. The class declares no fields of its own. Every call catches
 * RemoteException and rethrows it as EJBRemoteException, which keeps the checked remote exception
 * out of the ITaxDraftRecord signatures. getType reports the same identifier that
 * TaxDraftRecordFactory passes to BOSObjectFactory.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBase;
import com.dornemex.eas.tm.td.app.TaxDraftRecordController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 输出类	
 */
public class TaxDraftRecord extends ReportBase implements ITaxDraftRecord
{
    public TaxDraftRecord()
    {
        super();
        // Registers this object under ITaxDraftRecord with ReportBase; the context constructor
        // makes the same call, so both ways of constructing leave the interface registered.
        registerInterface(ITaxDraftRecord.class, this);
    }
    public TaxDraftRecord(Context ctx)
    {
        // Hands the context to ReportBase; each delegated call below passes getContext() to the
        // controller as its first argument.
        super(ctx);
        registerInterface(ITaxDraftRecord.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call from the constant that TaxDraftRecordFactory
        // also uses, so objects created there and this class report the same type.
        return new BOSObjectType("2A607F02");
    }
    private TaxDraftRecordController getController() throws BOSException
    {
        // Nothing is cached: every public method repeats this lookup, and the cast throws
        // ClassCastException if getBizController supplies any other controller type.
        return (TaxDraftRecordController)getBizController();
    }
    /**
     *查询是否存在
     *@param pk 查询主键
     *@return 存在返回true,否则返回false
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#exists
     */
    @Override
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Every method below follows this shape: forward with getContext() first, and convert
            // a RemoteException into EJBRemoteException so it fits the declared throws clause.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *查询是否存在
     *@param filter 查询过滤器
     *@return 存在返回true,否则返回false
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#exists
     */
    @Override
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter is forwarded as given; how a null or empty filter is treated is decided
            // by the controller, not here.
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *查询是否存在
     *@param oql 查询语句
     *@return 存在返回true,否则返回false
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#exists
     */
    @Override
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text reaches the controller unparsed; this class does no checking of it.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据Id获取实体
     *@param pk 实体主键
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordInfo
     */
    @Override
    public TaxDraftRecordInfo getTaxDraftRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The returned info is exactly what the controller loads for the key, including how a
            // missing record is reported.
            return getController().getTaxDraftRecordInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据Id获取实体
     *@param pk 实体主键
     *@param selector 查询选择器
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordInfo
     */
    @Override
    public TaxDraftRecordInfo getTaxDraftRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded so the controller can limit which properties it loads into
            // the returned info.
            return getController().getTaxDraftRecordInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询语句获取实体
     *@param oql 查询语句
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordInfo
     */
    @Override
    public TaxDraftRecordInfo getTaxDraftRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDraftRecordInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *提交实体数据
     *@param model 实体对象
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#addnew
     */
    @Override
    public IObjectPK addnew(TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the primary key the controller reports for the stored record, so callers
            // learn the key only from this value.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *提交实体数据
     *@param pk 指定的Id
     *@param model 实体对象
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#addnew
     */
    @Override
    public void addnew(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        try {
            // In this variant the caller supplies the key, so nothing needs to be returned.
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *更新实体数据
     *@param pk 实体主键
     *@param model 实体对象
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#update
     */
    @Override
    public void update(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        try {
            // Full update keyed by pk; updatePartial below sends a selector so that only chosen
            // properties are written.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *更新部分实体数据
     *@param model 实体对象
     *@param selector 需要更新的属性选择器
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#updatePartial
     */
    @Override
    public void updatePartial(TaxDraftRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *提交实体数据
     *@param pk 实体主键
     *@param model 实体对象
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#updateBigObject
     */
    @Override
    public void updateBigObject(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据Id删除实体
     *@param pk 实体主键
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#delete
     */
    @Override
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取指定实体ID数组
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getPKList
     */
    @Override
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // The unfiltered key list comes straight from the controller, in whatever order it
            // produces.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询语句获取指定实体ID数组
     *@param oql 查询语句
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getPKList
     */
    @Override
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询过滤器和排序器获取指定实体ID数组
     *@param filter 过滤器
     *@param sorter 排序器
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getPKList
     */
    @Override
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取实体集合
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordCollection
     */
    @Override
    public TaxDraftRecordCollection getTaxDraftRecordCollection() throws BOSException
    {
        try {
            return getController().getTaxDraftRecordCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询器获取实体集合
     *@param view 查询视图
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordCollection
     */
    @Override
    public TaxDraftRecordCollection getTaxDraftRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxDraftRecordCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询语句获取实体集合
     *@param oql 查询语句
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxDraftRecordCollection
     */
    @Override
    public TaxDraftRecordCollection getTaxDraftRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxDraftRecordCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据过滤器删除实体
     *@param filter 过滤器
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#delete
     */
    @Override
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns the keys the controller reports for the filter; delete(IObjectPK[]) below
            // returns nothing, because the caller already holds those keys.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据查询语句删除实体
     *@param oql 查询语句
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#delete
     */
    @Override
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            // Same result shape as the filter variant, with the condition given as OQL text.
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除实体集合
     *@param arrayPK 主键数组
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#delete
     */
    @Override
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The array is forwarded as is; an empty or null array is left to the controller.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据编号得到id
     *@param taxNum 编号
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#getTaxIdByNumber
     */
    @Override
    public String getTaxIdByNumber(String taxNum) throws BOSException
    {
        try {
            // The id string comes from the controller unchanged; what an unknown number yields is
            // decided there.
            return getController().getTaxIdByNumber(getContext(), taxNum);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *写入凭证信息
     *@param billID 单据id
     *@param voucherID 凭证id
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#writeVoucherInfo
     */
    @Override
    public void writeVoucherInfo(String billID, String voucherID) throws BOSException, EASBizException
    {
        try {
            // Both ids are passed as strings; deleteVoucherInfo below removes the bill's voucher
            // information and takes an extra parameter map.
            getController().writeVoucherInfo(getContext(), billID, voucherID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除单据关联的凭证信息
     *@param billID 单据id
     *@param params 参数
     *@see com.dornemex.eas.tm.td.ITaxDraftRecord#deleteVoucherInfo
     */
    @Override
    public void deleteVoucherInfo(String billID, Map params) throws BOSException, EASBizException
    {
        try {
            getController().deleteVoucherInfo(getContext(), billID, params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * 审核
     * @param id 实体主键
     */
    @Override
    public void audit(IObjectPK id) throws BOSException, EASBizException {
    	try {
			// audit and unAudit take only the key and return nothing, so a refusal can reach the
			// caller only as an exception.
			getController().audit(getContext(), id);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    }

    /**
     * 反审核
     * @param id 实体主键
     */
    @Override
    public void unAudit(IObjectPK id) throws BOSException, EASBizException {
    	try {
			getController().unAudit(getContext(), id);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    }

    /**
     * 检查编号是否重复
     * @param model 实体数据
     */
    @Override
    public void checkNumberDup(IObjectValue model) throws BOSException, EASBizException {
    	try {
			// Returns nothing, so a duplicate number can surface only as an exception or through a
			// change made to model.
			getController().checkNumberDup(getContext(), model);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    }

    /**
     * 审核检查
     * @param ids 台帐ID集合
     * @see com.dornemex.eas.tm.td.ITaxDraftRecord#checkAudit
     */
    @Override
    public Map checkAudit(Set ids) throws BOSException, EASBizException {
    	// tempMap is returned only after a successful call, because the catch always throws; the
    	// result is therefore exactly the controller's map, null included.
    	Map tempMap = null;
    	try {
			tempMap = getController().checkAudit(getContext(), ids);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    	return tempMap;	
    }

    
    /**
     * 根据编号集合获取数据
     * @see com.dornemex.eas.tm.td.ITaxDraftRecord#getCollByNumberSet
     */
    @Override
    public Map getCollByNumberSet(Map params) throws BOSException, EASBizException {
    	Map resMap = null;
    	try {
			// As in checkAudit, the map returned is the controller's own, with no merging or
			// copying here.
			resMap = getController().getCollByNumberSet(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    	return resMap;
    }

    /**
     * 提交前处理
     * @see com.dornemex.eas.tm.td.ITaxDraftRecord#beforeSubmit
     */
    @Override
    public Map beforeSubmit(Map params) throws BOSException, EASBizException {
    	Map tempMap = null;
    	try {
			// The result map is passed back unchanged; callers read whatever keys the controller
			// puts in it.
			tempMap = getController().beforeSubmit(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    	
    	return tempMap;
    }

    /**
     * 确认申报
     * @see com.dornemex.eas.tm.td.ITaxDraftRecord#confirmDeclare
     */
    @Override
    public void confirmDeclare(Map params) throws BOSException, EASBizException {
    	try {
			// confirmDeclare and cancelConfirmDeclare both forward a parameter map unchanged; the
			// keys they need are defined by the controller.
			getController().confirmDeclare(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    }

	@Override
	public void updateDraftStatusById(Map params) throws BOSException, EASBizException {
		try {
			// Status change driven by a parameter map; updateReportStatus below instead takes an
			// id list and one DraftStatusEnum value.
			getController().updateDraftStatusById(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
		
	}

    /**
     * @see com.dornemex.eas.tm.td.ITaxDraftRecord#cancelConfirmDeclare
     * @function 取消申报
     */
    @Override
    public void cancelConfirmDeclare(Map params) throws BOSException, EASBizException {
    	try {
			getController().cancelConfirmDeclare(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
    }

	@Override
	public void updateReportStatus(List ids, DraftStatusEnum status) throws BOSException, EASBizException {
		try {
			// A single DraftStatusEnum value is passed for the whole id list in one controller
			// call.
			getController().updateReportStatus(getContext(), ids,status);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
	@Override
    public ArrayList batchDelete(Set ids, boolean hasAccountCheckRef, boolean hasItemCheckRef,
			boolean hasIndexCheckRef) throws BOSException, EASBizException {
		try {
			// The three boolean flags are forwarded in the same order, and the returned ArrayList
			// is the controller's, unchanged.
			return getController().batchDelete(getContext(), ids, hasAccountCheckRef, hasItemCheckRef, hasIndexCheckRef);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
