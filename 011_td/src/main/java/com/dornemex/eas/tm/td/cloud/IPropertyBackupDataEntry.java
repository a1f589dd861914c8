/*
 * Declares the full set of record operations for PropertyBackupDataEntryInfo on top of
 * ICoreBillEntryBase: exists, get, addnew, update, updatePartial, updateBigObject, delete,
 * getPKList and collection getters. Existence checks and deletes accept an IObjectPK, a FilterInfo
 * or a String; single reads accept an IObjectPK, optionally with a SelectorItemCollection, or a
 * String. Only updateBigObject and the collection getters leave EASBizException out of their
 * throws clause.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPropertyBackupDataEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(PropertyBackupDataEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, takes no IObjectPK, only the model and a SelectorItemCollection.
     */
    public void updatePartial(PropertyBackupDataEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The only getPKList overload that takes a SorterItemCollection, paired with a FilterInfo; the
     * other two take nothing or a String.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException;
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection() throws BOSException;
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Bulk delete by keys; it returns void, unlike the FilterInfo and String forms above, which
     * return an IObjectPK array.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
