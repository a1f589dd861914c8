/*
 * Declares the data-access interface for ServeItemInfo objects, extending ICoreBase. Its members
 * let callers check existence, read one object, insert, update fully or partially, delete, list
 * keys and load a ServeItemCollection. Most operations come keyed by IObjectPK, by FilterInfo or
 * by an OQL string. Collection reads and updateBigObject declare only BOSException, and the rest
 * also declare EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IServeItem extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ServeItemInfo getServeItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Key-based read with an added SelectorItemCollection, the same type that updatePartial takes.
     */
    public ServeItemInfo getServeItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ServeItemInfo getServeItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form hands back the new IObjectPK, and the next one stores under a key supplied by the
     * caller.
     */
    public IObjectPK addnew(ServeItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ServeItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ServeItemInfo model) throws BOSException, EASBizException;
    /**
     * With no key argument, the target object must come from the model itself.
     */
    public void updatePartial(ServeItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, ServeItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Key listing here is narrowed by a FilterInfo and ordered by a SorterItemCollection.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public ServeItemCollection getServeItemCollection() throws BOSException;
    public ServeItemCollection getServeItemCollection(EntityViewInfo view) throws BOSException;
    public ServeItemCollection getServeItemCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or OQL return an IObjectPK array, and deleting an explicit key array
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
