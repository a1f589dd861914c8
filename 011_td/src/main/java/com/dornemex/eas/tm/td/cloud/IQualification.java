/*
 * Read-only contract for QualificationInfo over ICoreBillBase, listing its collection getters
 * before its single-record getters. Collections are fetched with no argument, an EntityViewInfo or
 * a String and declare only BOSException; a single QualificationInfo is fetched by IObjectPK, by
 * IObjectPK with a SelectorItemCollection, or by a String and also declares EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IQualification extends ICoreBillBase
{
    public QualificationCollection getQualificationCollection() throws BOSException;
    public QualificationCollection getQualificationCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public QualificationCollection getQualificationCollection(String oql) throws BOSException;
    public QualificationInfo getQualificationInfo(IObjectPK pk) throws BOSException, EASBizException;
    public QualificationInfo getQualificationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public QualificationInfo getQualificationInfo(String oql) throws BOSException, EASBizException;
}
