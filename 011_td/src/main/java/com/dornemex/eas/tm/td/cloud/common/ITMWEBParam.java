/*
 * Declares the service for web parameter records over IDataBase. It has the same existence checks,
 * reads, inserts, updates, deletes and key lists as the web menu service. It has no tree or menu
 * operations.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITMWEBParam extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TMWEBParamInfo getTMWEBParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TMWEBParamInfo getTMWEBParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other string overloads, which take OQL, this one's parameter is named id.
     */
    public TMWEBParamInfo getTMWEBParamInfo(String id) throws BOSException, EASBizException;
    /**
     * One form returns the key it assigns; the other stores the record under a key the caller
     * supplies.
     */
    public IObjectPK addnew(TMWEBParamInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException;
    public void updatePartial(TMWEBParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike update it cannot raise EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TMWEBParamInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * Collections are read whole, through an EntityViewInfo, or by OQL, and these reads declare
     * only BOSException.
     */
    public TMWEBParamCollection getTMWEBParamCollection() throws BOSException;
    public TMWEBParamCollection getTMWEBParamCollection(EntityViewInfo view) throws BOSException;
    public TMWEBParamCollection getTMWEBParamCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an array of keys, while the array-argument form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
