/*
 * Declares the business contract for CustomerMailingEntryInfo rows and extends ICoreBillEntryBase,
 * which sets it apart from the base-data contracts built on ICoreBase or IDataBase. Rows can be
 * checked, read, created, updated and deleted by IObjectPK, by FilterInfo or by query string.
 * Single reads yield CustomerMailingEntryInfo and bulk reads yield CustomerMailingEntryCollection.
 * No method depends on another having been called first.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface ICustomerMailingEntry extends ICoreBillEntryBase
{
    /**
     * The exists overloads mirror the three ways of naming a row used throughout: key, filter and
     * query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passing a selector lets the caller choose the fields loaded for the row, which the key-only
     * overload above does not allow.
     */
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CustomerMailingEntryInfo model) throws BOSException, EASBizException;
    /**
     * This addnew overload takes the key from the caller and returns nothing. The single-argument
     * form returns the new IObjectPK instead.
     */
    public void addnew(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(CustomerMailingEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, so callers do not handle EASBizException for
     * this update path as they do for update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection() throws BOSException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(EntityViewInfo view) throws BOSException;
    /**
     * The query-string collection getter declares only BOSException, like the other two collection
     * overloads.
     */
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
