/*
 * Declares read access to EstateCertificateInfo records over ICoreBillBase: a collection query
 * with no argument, an EntityViewInfo or an OQL string, and a single-record fetch by key, key with
 * SelectorItemCollection, or OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IEstateCertificate extends ICoreBillBase
{
    public EstateCertificateCollection getEstateCertificateCollection() throws BOSException;
    public EstateCertificateCollection getEstateCertificateCollection(EntityViewInfo view) throws BOSException;
    public EstateCertificateCollection getEstateCertificateCollection(String oql) throws BOSException;
    /**
     * The single-record fetches declare EASBizException on top of the BOSException shared with the
     * collection queries.
     */
    public EstateCertificateInfo getEstateCertificateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public EstateCertificateInfo getEstateCertificateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public EstateCertificateInfo getEstateCertificateInfo(String oql) throws BOSException, EASBizException;
}
