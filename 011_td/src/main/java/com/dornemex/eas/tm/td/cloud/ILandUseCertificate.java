/*
 * Declares the read operations for LandUseCertificate bills on top of ICoreBillBase: fetch a
 * collection, or fetch one record by key or OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ILandUseCertificate extends ICoreBillBase
{
    /**
     * The three collection overloads differ only in how the query is given: not at all, as an
     * EntityViewInfo, or as an OQL string.
     */
    public LandUseCertificateCollection getLandUseCertificateCollection() throws BOSException;
    public LandUseCertificateCollection getLandUseCertificateCollection(EntityViewInfo view) throws BOSException;
    public LandUseCertificateCollection getLandUseCertificateCollection(String oql) throws BOSException;
    /**
     * Single-record reads may also throw EASBizException, while the collection reads above declare
     * only BOSException.
     */
    public LandUseCertificateInfo getLandUseCertificateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LandUseCertificateInfo getLandUseCertificateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandUseCertificateInfo getLandUseCertificateInfo(String oql) throws BOSException, EASBizException;
}
