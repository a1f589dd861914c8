/*
 * Contract for CheckAccountResultInfo objects built on IObjectBase, a plainer base than the bill
 * and entry interfaces beside it. Its members match theirs: presence checks and reads, plus two
 * addnew forms. It also has full, partial and big-object updates, key listing and four deletes.
 * Lists come back as a CheckAccountResultCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface ICheckAccountResult extends IObjectBase
{
    public boolean exists(IObjectPK pk)throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    public boolean exists(String oql)throws BOSException, EASBizException;
    public CheckAccountResultInfo getCheckAccountResultInfo(IObjectPK pk)throws BOSException, EASBizException;
    public CheckAccountResultInfo getCheckAccountResultInfo(IObjectPK pk, SelectorItemCollection selector)throws BOSException, EASBizException;
    public CheckAccountResultInfo getCheckAccountResultInfo(String oql)throws BOSException, EASBizException;
    /**
     * This form returns the key of the added object; the next form takes the key from the caller
     * instead.
     */
    public IObjectPK addnew(CheckAccountResultInfo model)throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckAccountResultInfo model)throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckAccountResultInfo model)throws BOSException, EASBizException;
    /**
     * Unlike update, updatePartial receives no IObjectPK; the model and the selector are its only
     * inputs.
     */
    public void updatePartial(CheckAccountResultInfo model, SelectorItemCollection selector)throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CheckAccountResultInfo model)throws BOSException;
    public void delete(IObjectPK pk)throws BOSException, EASBizException;
    public IObjectPK[] getPKList()throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql)throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)throws BOSException, EASBizException;
    /**
     * The no-argument collection read takes no criteria, while the other two accept an
     * EntityViewInfo or an OQL string. All three declare only BOSException.
     */
    public CheckAccountResultCollection getCheckAccountResultCollection()throws BOSException;
    public CheckAccountResultCollection getCheckAccountResultCollection(EntityViewInfo view)throws BOSException;
    public CheckAccountResultCollection getCheckAccountResultCollection(String oql)throws BOSException;
    public IObjectPK[] delete(FilterInfo filter)throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK)throws BOSException, EASBizException;
}
