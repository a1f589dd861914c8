/*
 * Declares the business contract for PrivateFieldSchemeInfo records and builds on ICoreBase.
 * Records are found, tested, created, changed and removed through an IObjectPK, a FilterInfo or a
 * query string. Single records are PrivateFieldSchemeInfo and groups of records are
 * PrivateFieldSchemeCollection. The methods share no state and may be called in any order.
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
import com.dornemex.eas.framework.app.CoreBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface IPrivateFieldScheme extends ICoreBase
{
    /**
     * All exists overloads declare EASBizException and BOSException, matching the single-record
     * getters that follow.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector lets the caller limit the fields fetched for one record; the key-only overload
     * accepts no such limit.
     */
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PrivateFieldSchemeInfo getPrivateFieldSchemeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(PrivateFieldSchemeInfo model) throws BOSException, EASBizException;
    /**
     * Here the caller provides the key and gets nothing back, whereas the overload above returns
     * the new IObjectPK.
     */
    public void addnew(IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException, EASBizException;
    public void updatePartial(PrivateFieldSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, unlike update and updatePartial, which also
     * declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, PrivateFieldSchemeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only the filter-and-sorter form of getPKList lets the caller set the order of the returned
     * keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * Bulk reads declare only BOSException, in all three forms: no argument, EntityViewInfo or
     * query string.
     */
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection() throws BOSException;
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection(EntityViewInfo view) throws BOSException;
    public PrivateFieldSchemeCollection getPrivateFieldSchemeCollection(String oql) throws BOSException;
    /**
     * Filter and query-string deletes return an IObjectPK array, while deleting by key array
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
