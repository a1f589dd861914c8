/*
 * Declares the service for the web menu tree over ITreeBase. It offers existence checks, single
 * and list reads, inserts, updates, deletes and primary-key lists, each by key, filter or OQL
 * string. It adds two operations of its own: buildPermissionMenu returns a menu collection chosen
 * by a type string, and getDepMenuParams turns one parameter map into another.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;
import java.util.Map;

public interface ITMWEBMenu extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TMWEBMenuInfo getTMWEBMenuInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TMWEBMenuInfo getTMWEBMenuInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TMWEBMenuInfo getTMWEBMenuInfo(String oql) throws BOSException, EASBizException;
    /**
     * One form returns the key it assigns; the other stores the record under a key the caller
     * supplies.
     */
    public IObjectPK addnew(TMWEBMenuInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TMWEBMenuInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TMWEBMenuInfo model) throws BOSException, EASBizException;
    public void updatePartial(TMWEBMenuInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike update it cannot raise EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TMWEBMenuInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TMWEBMenuCollection getTMWEBMenuCollection() throws BOSException;
    public TMWEBMenuCollection getTMWEBMenuCollection(EntityViewInfo view) throws BOSException;
    public TMWEBMenuCollection getTMWEBMenuCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an array of keys, while the array-argument form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public TMWEBMenuCollection buildPermissionMenu(String typeStr) throws BOSException, EASBizException;
    /**
     * Takes and returns raw Maps, so the compiler checks neither key nor value types.
     */
    public Map getDepMenuParams(Map params) throws BOSException, EASBizException;
}
