/*
 * Declares the data-access operations for area records, typed to TeAreaInfo, TeAreaCollection and
 * IObjectPK. Lookups, existence checks and deletes take a primary key, a FilterInfo or an OQL
 * string. TeAreaFactory returns implementations of this interface.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITeArea extends IDataBase
{
    /**
     * All three exists forms return a boolean and declare both BOSException and EASBizException.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TeAreaInfo getTeAreaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TeAreaInfo getTeAreaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TeAreaInfo getTeAreaInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew(model) returns an IObjectPK, while addnew(pk, model) takes the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(TeAreaInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TeAreaInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TeAreaInfo model) throws BOSException, EASBizException;
    public void updatePartial(TeAreaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, unlike update and updatePartial, which also
     * declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TeAreaInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException. They take no argument, an EntityViewInfo
     * or an OQL string.
     */
    public TeAreaCollection getTeAreaCollection() throws BOSException;
    public TeAreaCollection getTeAreaCollection(EntityViewInfo view) throws BOSException;
    public TeAreaCollection getTeAreaCollection(String oql) throws BOSException;
    /**
     * Delete by filter or by OQL returns an IObjectPK array, while delete by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
