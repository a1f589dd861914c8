/*
 * Declares the full data-access contract for LandUseCertificateBackupEntry rows on top of
 * ICoreBillEntryBase: existence checks, single and bulk reads, inserts, whole and partial updates,
 * key listings and deletes. Most query-style operations come in key, FilterInfo and OQL-string
 * forms, so a caller uses whichever form matches how it already identifies the rows. Every
 * operation may fail with BOSException, and most may also fail with EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ILandUseCertificateBackupEntry extends ICoreBillEntryBase
{
    /**
     * Each exists form returns only a boolean, so a caller that needs only presence can use it
     * instead of a full read.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns the IObjectPK of the new row, while the overload below takes a
     * caller-chosen key and returns nothing.
     */
    public IObjectPK addnew(LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException;
    /**
     * There is no key parameter, so the row to change can only be identified from the model
     * itself; the selector goes along with it.
     */
    public void updatePartial(LandUseCertificateBackupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this declares only BOSException, so callers need not handle EASBizException
     * here.
     */
    public void updateBigObject(IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Keys can be listed for all rows, for an OQL string, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection() throws BOSException;
    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection(EntityViewInfo view) throws BOSException;
    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return an IObjectPK array, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
