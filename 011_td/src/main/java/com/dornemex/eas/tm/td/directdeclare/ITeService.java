/*
 * Declares data-access operations for service configuration records, typed to TeServiceInfo and
 * TeServiceCollection. It extends ICoreBase rather than IDataBase, in line with
 * AbstractTeServiceInfo extending CoreBaseInfo. Lookups, existence checks and deletes accept a
 * primary key, a FilterInfo or an OQL string.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ITeService extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TeServiceInfo getTeServiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TeServiceInfo getTeServiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TeServiceInfo getTeServiceInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew(model) returns an IObjectPK, while addnew(pk, model) takes the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(TeServiceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException;
    public void updatePartial(TeServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only updateBigObject and the three collection getters leave EASBizException out of their
     * throws clause.
     */
    public void updateBigObject(IObjectPK pk, TeServiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TeServiceCollection getTeServiceCollection() throws BOSException;
    public TeServiceCollection getTeServiceCollection(EntityViewInfo view) throws BOSException;
    public TeServiceCollection getTeServiceCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the delete by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
