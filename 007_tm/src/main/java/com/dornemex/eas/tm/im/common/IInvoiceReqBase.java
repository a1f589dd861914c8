/*
 * Declares the service contract for the invoice-request header type, a second child of IIMBillBase
 * alongside the invoice header contract. Its reads, inserts, updates and collection queries are
 * typed to InvoiceReqBaseInfo and InvoiceReqBaseCollection. They overload the inherited
 * IMBillBaseInfo forms, which the compiler chooses between by the argument's static type. The
 * exists, key-listing and delete methods restate the parent signatures exactly, and Java merges
 * each into a single method.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;

/**
 * Any implementation also carries the parent's getInitData, createNewData, getNewNumber,
 * getBizUnitOrgID and batchReverseSave, since none of them is redeclared here.
 */
public interface IInvoiceReqBase extends IIMBillBase
{
    /**
     * A key, a filter or an OQL string selects the record to test; all three repeat inherited
     * declarations.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    public boolean exists(String oql)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 *
	 */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo getInvoiceReqBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键  包括： 发票申请单主表
	 *
	 */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo getInvoiceReqBaseInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Single typed read by OQL string; the parent's getIMBillBaseInfo(String) still exists
     * alongside it on implementations.
     */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo getInvoiceReqBaseInfo(String oql) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 *		@return 对象主键 ID
	 * @throws EASBizException		 *
	 */
    public IObjectPK addnew(com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo model)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象ID
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updatePartial(com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqBaseInfo model) throws BOSException;
	/**
	 *  
	 * @param pk 对象主键
	 *
	 */
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
	/**
	 *  获取所有的对象PK集合。
	 *  @return 对象PK集合
	 * @throws EASBizException		 *
	 */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
	/**
	 *  获取所有符合条件的对象PK集合
	 * @param oql EJBQuery语句
	 *
	 */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Restates the parent's filter-and-sorter key listing.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
	/**
	 *  
	 * @return 
	 */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseCollection getInvoiceReqBaseCollection() throws BOSException;
	/**
	 *  
	 * @return 
	 * @param view EJBQuery对象，用于存储查询条件以及选择的字段等
	 *		@see com.dornemex.eas.framework.ObjectCollection
	 *		@see com.dornemex.eas.framework.ObjectValue
	 */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseCollection getInvoiceReqBaseCollection(EntityViewInfo view) throws BOSException;
    /**
     * Like every collection read in these contracts, this declares only BOSException.
     */
    public com.dornemex.eas.tm.im.common.InvoiceReqBaseCollection getInvoiceReqBaseCollection(String oql) throws BOSException;
    /**
     * Bulk deletes by filter or OQL return key arrays, while delete by key array is void.
     */
    public IObjectPK[] delete(FilterInfo filter ) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
