/*
 * Service contract for BizBillTypeInfo records, built on IDataBase. It offers existence checks,
 * single-record reads, create, full and partial update, delete, primary-key listing and collection
 * queries, each addressed by an IObjectPK, a FilterInfo or an OQL string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IBizBillType extends IDataBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BizBillTypeInfo getBizBillTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BizBillTypeInfo getBizBillTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BizBillTypeInfo getBizBillTypeInfo(String oql) throws BOSException, EASBizException;
    /**
     * The two addnew overloads differ in where the key comes from: this one returns an IObjectPK,
     * and the next takes one from the caller and returns nothing.
     */
    public IObjectPK addnew(BizBillTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BizBillTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BizBillTypeInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, this takes no separate pk, only the model and a SelectorItemCollection.
     */
    public void updatePartial(BizBillTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not handle EASBizException for this call.
     */
    public void updateBigObject(IObjectPK pk, BizBillTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters likewise declare only BOSException, unlike the single-record reads.
     */
    public BizBillTypeCollection getBizBillTypeCollection() throws BOSException;
    public BizBillTypeCollection getBizBillTypeCollection(EntityViewInfo view) throws BOSException;
    public BizBillTypeCollection getBizBillTypeCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or OQL return an IObjectPK array, while the delete taking an array of keys
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
