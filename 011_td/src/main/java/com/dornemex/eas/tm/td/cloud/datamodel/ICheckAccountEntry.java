/*
 * Contract for CheckAccountEntryInfo rows. It builds on ICoreBillEntryBase rather than the bill
 * base used by ICheckAccount. It repeats the same exists, get, addnew, update, delete and
 * getPKList overloads for entry records. List reads return a CheckAccountEntryCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ICheckAccountEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The three get overloads mirror exists: by key, by key plus a SelectorItemCollection, or by
     * OQL. Query text is passed as a String, so the compiler does not check it.
     */
    public CheckAccountEntryInfo getCheckAccountEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckAccountEntryInfo getCheckAccountEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckAccountEntryInfo getCheckAccountEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckAccountEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckAccountEntryInfo model, SelectorItemCollection selector)throws BOSException, EASBizException;
    /**
     * Like the collection getters, updateBigObject declares BOSException alone, so a caller that
     * catches only that type compiles here but not around update.
     */
    public void updateBigObject(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public CheckAccountEntryCollection getCheckAccountEntryCollection() throws BOSException;
    public CheckAccountEntryCollection getCheckAccountEntryCollection(EntityViewInfo view) throws BOSException;
    public CheckAccountEntryCollection getCheckAccountEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter)throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException, EASBizException;
    /**
     * delete(IObjectPK[]) and delete(IObjectPK) are separate overloads alongside the filter and
     * OQL forms. A null argument therefore needs a cast to select one.
     */
    public void delete(IObjectPK[] arrayPK)throws BOSException, EASBizException;
}
