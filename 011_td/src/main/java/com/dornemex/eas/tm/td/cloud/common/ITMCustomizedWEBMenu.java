/*
 * Declares the service for customized web menu entries over IDataBase. A single entry is read by
 * primary key, by key with a selector, or by an OQL string. Collections are read whole, through an
 * entity view, or by OQL.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITMCustomizedWEBMenu extends IDataBase
{
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(String oql) throws BOSException, EASBizException;
    /**
     * The list reads declare only BOSException, unlike the single reads.
     */
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection() throws BOSException;
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(EntityViewInfo view) throws BOSException;
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(String oql) throws BOSException;
    /** Replaces the current user's customized menu list by the given menus, in their order. */
    public void batchSaveForCurrentUser(TMWEBMenuCollection menus) throws BOSException, EASBizException;
}
