/*
 * Contract for CheckAccountInfo bills that extends ICoreBillBase with the standard lookup, insert,
 * update and delete overloads. Records are addressed by IObjectPK, by FilterInfo or by an OQL
 * string. List reads return a CheckAccountCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ICheckAccount extends ICoreBillBase
{
    public boolean exists(IObjectPK pk)throws BOSException, EASBizException;
    /**
     * The three exists overloads differ only in how records are picked: by key, by filter or by
     * OQL string. A bare null argument fits all three, so it does not compile and needs a cast.
     */
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    public boolean exists(String oql)throws BOSException, EASBizException;
    public CheckAccountInfo getCheckAccountInfo(IObjectPK pk)throws BOSException, EASBizException;
    public CheckAccountInfo getCheckAccountInfo(IObjectPK pk, SelectorItemCollection selector)throws BOSException, EASBizException;
    public CheckAccountInfo getCheckAccountInfo(String oql)throws BOSException, EASBizException;
    public IObjectPK addnew(CheckAccountInfo model)throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckAccountInfo model)throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckAccountInfo model)throws BOSException, EASBizException;
    public void updatePartial(CheckAccountInfo model, SelectorItemCollection selector)throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CheckAccountInfo model)throws BOSException;
    public void delete(IObjectPK pk)throws BOSException, EASBizException;
    /**
     * getPKList returns keys only; the filter-and-sorter overload is the one form that also
     * accepts an ordering.
     */
    public IObjectPK[] getPKList()throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql)throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)throws BOSException, EASBizException;
    public CheckAccountCollection getCheckAccountCollection()throws BOSException;
    public CheckAccountCollection getCheckAccountCollection(EntityViewInfo view)throws BOSException;
    public CheckAccountCollection getCheckAccountCollection(String oql)throws BOSException;
    /**
     * Deletion comes in four forms. Deleting by filter or by OQL returns an IObjectPK array.
     * Deleting by a single key or by an array of keys returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter)throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK)throws BOSException, EASBizException;
}
