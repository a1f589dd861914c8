/*
 * Declares the service contract for the common bill entry type, extending ICoreBillEntryBase with
 * existence checks, reads, inserts, updates, deletes, key listings and collection queries. Each
 * comes in overloads keyed by an object key, a FilterInfo or a string. The invoice-request entry
 * contract extends it and redeclares many of these same signatures.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IIMBillEntryBase extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    /**
     * The parameter of this string overload is named id, while the sub-interface declares the same
     * signature with a parameter named oql. Java treats both as one method, so a single
     * implementation serves both declarations.
     */
    public boolean exists(String id)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 *
	 */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键  包括： 主键ID
	 *
	 */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * This overload takes a string named pk, where the header contracts put an OQL string in the
     * same position.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(String pk) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 *		@return 对象主键 ID
	 * @throws EASBizException		 *
	 */
    public IObjectPK addnew(com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model)throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象ID
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param pk 对象主键
	 * @param model 值对象
	 * @throws EASBizException		 *
	 */
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updatePartial(com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
	/**
	 *  
	 * @param model 值对象
	 */
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException;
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
     * This key listing adds a SorterItemCollection to the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
	/**
	 *  
	 * @return 
	 */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection() throws BOSException;
	/**
	 *  
	 * @return 
	 * @param view EJBQuery对象，用于存储查询条件以及选择的字段等
	 *		@see com.dornemex.eas.framework.ObjectCollection
	 *		@see com.dornemex.eas.framework.ObjectValue
	 */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(EntityViewInfo view) throws BOSException;
    /**
     * Collection reads declare only BOSException, so EASBizException is not part of their
     * contract.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or by string return a key array, while the delete taking an array of keys
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filter ) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
