/*
 * Declares a read-only contract for QrKeyRelationInfo records on IObjectBase. Single records are
 * fetched by IObjectPK, optionally with a selector, or by query string, and groups come back as
 * QrKeyRelationCollection. This interface declares no methods that write data.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.basedata.app.*;


public interface IQrKeyRelation extends IObjectBase
{
    /**
     * The single-record getters declare EASBizException and BOSException, while the collection
     * getters declare only BOSException.
     */
    public QrKeyRelationInfo getQrKeyRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
    public QrKeyRelationInfo getQrKeyRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public QrKeyRelationInfo getQrKeyRelationInfo(String oql) throws BOSException, EASBizException;
    public QrKeyRelationCollection getQrKeyRelationCollection() throws BOSException;
    /**
     * Bulk reads may be shaped by an EntityViewInfo, by a query string, or left unfiltered.
     */
    public QrKeyRelationCollection getQrKeyRelationCollection(EntityViewInfo view) throws BOSException;
    public QrKeyRelationCollection getQrKeyRelationCollection(String oql) throws BOSException;
}
