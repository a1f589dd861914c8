/*
 * Declares the data-access contract for TaxItemTypeInfo records on top of IDataBase. It covers
 * existence checks, key listing, single and bulk loads, inserts, full, partial and big-object
 * updates, and deletes, each in overloads taking an IObjectPK, a FilterInfo, an EntityViewInfo or
 * an OQL string. Every method declares BOSException, and all except updateBigObject and the
 * collection getters also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxItemType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxItemTypeInfo getTaxItemTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxItemTypeInfo getTaxItemTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxItemTypeInfo getTaxItemTypeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxItemTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxItemTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxItemTypeInfo model) throws BOSException, EASBizException;
    /**
     * Takes the model and a SelectorItemCollection but no IObjectPK, unlike update just above.
     */
    public void updatePartial(TaxItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,TaxItemTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    /**
     * Three key-list forms: all keys, keys matching an OQL string, or keys for a FilterInfo
     * together with a SorterItemCollection.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxItemTypeCollection getTaxItemTypeCollection() throws BOSException;
    public TaxItemTypeCollection getTaxItemTypeCollection(EntityViewInfo view) throws BOSException;
    public TaxItemTypeCollection getTaxItemTypeCollection(String oql) throws BOSException;
    /**
     * Only the filter and string deletes declare a return value, an IObjectPK array; the other two
     * delete overloads are void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
