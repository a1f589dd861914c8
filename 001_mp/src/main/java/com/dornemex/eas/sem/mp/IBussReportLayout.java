/*
 * Declares read access to BussReportLayout records on top of ICoreBase. A
 * BussReportLayoutCollection can be fetched whole, through an EntityViewInfo, or through an OQL
 * string, and a single BussReportLayoutInfo through a primary key, optionally with a
 * SelectorItemCollection, or through OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IBussReportLayout extends ICoreBase
{
    public BussReportLayoutCollection getBussReportLayoutCollection() throws BOSException;
    public BussReportLayoutCollection getBussReportLayoutCollection(EntityViewInfo view) throws BOSException;
    public BussReportLayoutCollection getBussReportLayoutCollection(String oql) throws BOSException;
    /**
     * Unlike the collection methods above, these single-record lookups may also raise
     * EASBizException.
     */
    public BussReportLayoutInfo getBussReportLayoutInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussReportLayoutInfo getBussReportLayoutInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussReportLayoutInfo getBussReportLayoutInfo(String oql) throws BOSException, EASBizException;
}
