/*
 * Declares read access to EstateCertificateEntryInfo records over ICoreBillEntryBase: single
 * records by key, by key with a SelectorItemCollection, or by OQL, and collections with no
 * argument, an EntityViewInfo or an OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IEstateCertificateEntry extends ICoreBillEntryBase
{
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection queries declare only BOSException, so callers need no EASBizException
     * handling for them.
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection() throws BOSException;
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(EntityViewInfo view) throws BOSException;
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(String oql) throws BOSException;
}
