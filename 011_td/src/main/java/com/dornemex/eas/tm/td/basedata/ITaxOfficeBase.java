/*
 * Declares the data-access contract for TaxOfficeBaseInfo records on top of IDataBase. Each kind
 * of operation is offered in overloads keyed by an IObjectPK, a FilterInfo or an OQL string, and
 * bulk reads also accept an EntityViewInfo. Loads return TaxOfficeBaseInfo or
 * TaxOfficeBaseCollection, and writes take a TaxOfficeBaseInfo model. The collection getters and
 * updateBigObject declare only BOSException, while the rest add EASBizException.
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

public interface ITaxOfficeBase extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK; the next overload takes the key from the caller instead and returns
     * void.
     */
    public IObjectPK addnew(TaxOfficeBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxOfficeBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxOfficeBaseInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxOfficeBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike the other update forms, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk,TaxOfficeBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    /**
     * Three collection forms: every row, rows described by an EntityViewInfo, or rows matched by
     * an OQL string.
     */
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection() throws BOSException;
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(EntityViewInfo view) throws BOSException;
    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
