/*
 * Declares read access for VATArchivesEntryInfo entry rows on ICoreBillEntryBase. Single rows load
 * by key, by key and selector, or by OQL. Collections load whole, through an EntityViewInfo or
 * through OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IVATArchivesEntry extends ICoreBillEntryBase
{
    public VATArchivesEntryInfo getVATArchivesEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VATArchivesEntryInfo getVATArchivesEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VATArchivesEntryInfo getVATArchivesEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared for collection reads.
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection() throws BOSException;
    public VATArchivesEntryCollection getVATArchivesEntryCollection(EntityViewInfo view) throws BOSException;
    public VATArchivesEntryCollection getVATArchivesEntryCollection(String oql) throws BOSException;
}
