/*
 * Declares the business contract for IncomeTypeEntryInfo rows on top of ICoreBillEntryBase. Rows
 * can be looked up, tested for existence, inserted, updated and deleted through an IObjectPK, a
 * FilterInfo or a query string. Individual rows are IncomeTypeEntryInfo and sets of rows are
 * IncomeTypeEntryCollection. No state is kept between calls and no call order is required.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface IIncomeTypeEntry extends ICoreBillEntryBase
{
    /**
     * Existence can be tested by key, by filter or by query string; all three forms declare
     * EASBizException alongside BOSException.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector argument restricts which fields of the row are read, which the key-only
     * overload offers no way to do.
     */
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTypeEntryInfo getIncomeTypeEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(IncomeTypeEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(IncomeTypeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException. Callers therefore do not catch EASBizException
     * here as they must for update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, IncomeTypeEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * This getPKList form pairs a filter with a sorter, so it is the only key listing that lets
     * the caller fix the result order.
     */
    public IObjectPK[] getPKList(FilterInfo fiter, SorterItemCollection sic) throws BOSException, EASBizException;
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection() throws BOSException;
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection(EntityViewInfo view) throws BOSException;
    /**
     * The collection getters declare only BOSException, in contrast to the single-row getters,
     * which also declare EASBizException.
     */
    public IncomeTypeEntryCollection getIncomeTypeEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Deleting by an explicit key array returns void, while deleting by filter or query string
     * returns an IObjectPK array.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
