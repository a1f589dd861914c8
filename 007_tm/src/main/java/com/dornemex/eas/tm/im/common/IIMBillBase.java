/*
 * Declares the service contract for the common bill header type: existence checks, single and
 * collection reads, inserts, full and partial updates, single and bulk deletes, and key listings,
 * each offered as overloads keyed by an object key, a FilterInfo or an OQL string. On top of
 * ICoreBillBase it adds methods that return initial data as a Map, create a new value object,
 * return a string for a bill with a code rule number and an organisation id, return an
 * organisation id for bill data, and save a batch of bill keys with a bill collection. The invoice
 * and invoice-request header contracts extend it with typed versions.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface IIMBillBase extends ICoreBillBase
{
    /**
     * The three exists overloads differ only in how the target record is given: by key, by filter
     * or by query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    public boolean exists(String oql)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 *
	 */
    public com.dornemex.eas.tm.im.common.IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键  包括： 单据主表
	 *
	 */
    public com.dornemex.eas.tm.im.common.IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Lookup by OQL string rather than by key, still returning a single value object.
     */
    public com.dornemex.eas.tm.im.common.IMBillBaseInfo getIMBillBaseInfo(String oql) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 *		@return 对象主键 ID
	 * @throws EASBizException		 *
	 */
    public IObjectPK addnew(com.dornemex.eas.tm.im.common.IMBillBaseInfo model)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象ID
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updatePartial(com.dornemex.eas.tm.im.common.IMBillBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillBaseInfo model) throws BOSException;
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
     * This overload takes a SorterItemCollection alongside the filter when listing keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
	/**
	 *  
	 * @return 
	 */
    public com.dornemex.eas.tm.im.common.IMBillBaseCollection getIMBillBaseCollection() throws BOSException;
	/**
	 *  
	 * @return 
	 * @param view EJBQuery对象，用于存储查询条件以及选择的字段等
	 *		@see com.dornemex.eas.framework.ObjectCollection
	 *		@see com.dornemex.eas.framework.ObjectValue
	 */
    public com.dornemex.eas.tm.im.common.IMBillBaseCollection getIMBillBaseCollection(EntityViewInfo view) throws BOSException;
    /**
     * Collection reads declare only BOSException, unlike the single-object reads, so callers need
     * not handle EASBizException here.
     */
    public com.dornemex.eas.tm.im.common.IMBillBaseCollection getIMBillBaseCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or by OQL return an array of keys, while the form taking an array of keys
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter ) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Parameters and results use raw Map, so key and value types are not checked at compile time.
     */
    public Map getInitData(String action, String oql, Map params) throws BOSException, EASBizException;
    public IObjectValue createNewData(String action, Map params) throws BOSException, EASBizException;
    /**
     * Takes the bill value, a code rule number and an organisation id, and returns a string.
     */
    public String getNewNumber(IObjectValue bill, String codeRuleNumber, String orgid) throws BOSException, EASBizException;
    public String getBizUnitOrgID(IObjectValue billData) throws BOSException, EASBizException;
    /**
     * Takes an array of bill keys, a bill collection, a BOTBillOperStateEnum value named
     * afterOperState and a BOTRelationCollection of source relations, and returns nothing.
     */
    public void batchReverseSave(IObjectPK[] billPKs, CoreBillBaseCollection coll, BOTBillOperStateEnum afterOperState, BOTRelationCollection sourceBoTRelationCollection) throws BOSException, EASBizException;
}
