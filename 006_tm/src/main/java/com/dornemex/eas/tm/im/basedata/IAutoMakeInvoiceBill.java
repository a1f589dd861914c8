/*
 * Declares the data-access contract for auto make invoice bill records, extending IDataBase. It
 * covers existence checks, reads of one record or a collection, insert with or without a
 * caller-given key, update, partial update, big-object update and delete. The three addressing
 * forms are IObjectPK, FilterInfo and OQL string. As in the other basedata interfaces, reads
 * returning collections and updateBigObject declare only BOSException.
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

public interface IAutoMakeInvoiceBill extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector overload loads only the named fields of the record.
     */
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException;
    public void updatePartial(AutoMakeInvoiceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The no-argument getPKList takes no filter, in contrast to the OQL and filter-with-sorter
     * forms below.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection() throws BOSException;
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(EntityViewInfo view) throws BOSException;
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(String oql) throws BOSException;
    /**
     * Delete by filter or OQL returns the keys as an IObjectPK array, so callers can see which
     * records the call addressed.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
