/*
 * Read contract for the entry rows of the land use certificate. One entry can be fetched by key,
 * by key with a selector of fields, or by OQL, and entry collections can be fetched unfiltered, by
 * view or by OQL. Writes and the other shared operations come from ICoreBillEntryBase.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ILandUseCertificateEntry extends ICoreBillEntryBase
{
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(String oql) throws BOSException, EASBizException;
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection() throws BOSException;
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(EntityViewInfo view) throws BOSException;
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(String oql) throws BOSException;
}
