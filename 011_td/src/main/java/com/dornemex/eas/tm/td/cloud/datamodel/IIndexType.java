/*
 * Declares the remote contract for IndexTypeInfo records: existence, read, insert, update, list
 * and delete calls keyed by IObjectPK, FilterInfo or OQL. It also declares checkNumber, which
 * answers with a boolean. Collections come back as IndexTypeCollection. EASBizException is
 * declared on all members except updateBigObject and the collection getters.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

/**
 * Extends IDataBase, so inherited base-data members apply alongside these.
 */
public interface IIndexType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public IndexTypeInfo getIndexTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IndexTypeInfo getIndexTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IndexTypeInfo getIndexTypeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new record's key, unlike the overload below, where the caller supplies it.
     */
    public IObjectPK addnew(IndexTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key; the model has to carry the target, and the selector names the fields involved.
     */
    public void updatePartial(IndexTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, IndexTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public IndexTypeCollection getIndexTypeCollection() throws BOSException;
    public IndexTypeCollection getIndexTypeCollection(EntityViewInfo view) throws BOSException;
    public IndexTypeCollection getIndexTypeCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Unlike the filter and OQL deletes, this form returns no keys.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Accepts any IObjectValue rather than IndexTypeInfo, so the compiler does not restrict which
     * value type is passed.
     */
    public boolean checkNumber(IObjectValue caller) throws BOSException, EASBizException;
}
