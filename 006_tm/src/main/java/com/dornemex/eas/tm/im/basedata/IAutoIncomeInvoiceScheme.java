/*
 * Declares the data-access contract for auto income invoice scheme records, extending IDataBase. A
 * record can be addressed in three ways: by IObjectPK, by FilterInfo, or by an OQL string. These
 * forms recur across exists, getPKList and delete, while the single-record getter takes a key or
 * OQL only. The collection getters declare only BOSException, while most other operations also
 * declare EASBizException.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAutoIncomeInvoiceScheme extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The SelectorItemCollection argument names the fields to load. It is the same selector type
     * used elsewhere to limit queries to a few fields.
     */
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    /**
     * This addnew form takes the key from the caller and returns nothing. The single-argument form
     * returns an IObjectPK instead.
     */
    public void addnew(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException;
    public void updatePartial(AutoIncomeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this method declares only BOSException, so callers have no EASBizException to
     * handle here.
     */
    public void updateBigObject(IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection() throws BOSException;
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(EntityViewInfo view) throws BOSException;
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys, while the overload taking a key array
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
