/*
 * Declares read access for VATArchivesBackupDataEntryInfo entry rows on ICoreBillEntryBase. Single
 * rows load by key, by key with a SelectorItemCollection choosing fields, or by OQL. Collections
 * load unfiltered, by EntityViewInfo or by OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IVATArchivesBackupDataEntry extends ICoreBillEntryBase
{
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * These collection reads declare only BOSException, unlike the single-row reads above.
     */
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection() throws BOSException;
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(EntityViewInfo view) throws BOSException;
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(String oql) throws BOSException;
}
