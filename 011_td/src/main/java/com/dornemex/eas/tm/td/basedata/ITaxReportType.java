/*
 * Declares the data-access contract for TaxReportTypeInfo records on top of IDataBase, with the
 * usual existence, key list, load, insert, update and delete overloads keyed by an IObjectPK, a
 * FilterInfo, an EntityViewInfo or an OQL string. It also adds three batch operations that take a
 * Set of ids and return a raw ArrayList. Loads return TaxReportTypeInfo or
 * TaxReportTypeCollection, and writes take a TaxReportTypeInfo model.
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

import java.util.ArrayList;
import java.util.Set;

public interface ITaxReportType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxReportTypeInfo getTaxReportTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxReportTypeInfo getTaxReportTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReportTypeInfo getTaxReportTypeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxReportTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxReportTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,TaxReportTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxReportTypeCollection getTaxReportTypeCollection() throws BOSException;
    public TaxReportTypeCollection getTaxReportTypeCollection(EntityViewInfo view) throws BOSException;
    public TaxReportTypeCollection getTaxReportTypeCollection(String oql) throws BOSException;
    /**
     * Filter and string deletes return an IObjectPK array, while deletes by one key or by a key
     * array return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
    /**
     * Takes a raw Set and returns a raw ArrayList, so neither the id element type nor the result
     * element type is fixed by this signature; callers must cast elements themselves.
     */
    public ArrayList cancel(Set idList) throws BOSException, EASBizException;
    /**
     * Same raw Set in, raw ArrayList out shape as cancel above, and it also declares both
     * BOSException and EASBizException.
     */
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException;
    /**
     * Works on a Set of ids rather than IObjectPK values, unlike the delete overloads above, and
     * returns a raw ArrayList instead of a key array.
     */
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException;
}
