/*
 * Declares read access to CreditGradeInfo records over ICoreBillBase: collections in full, by
 * EntityViewInfo or by OQL, and single records by key, key with SelectorItemCollection, or OQL.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ICreditGrade extends ICoreBillBase
{
    public CreditGradeCollection getCreditGradeCollection() throws BOSException;
    public CreditGradeCollection getCreditGradeCollection(EntityViewInfo view) throws BOSException;
    public CreditGradeCollection getCreditGradeCollection(String oql) throws BOSException;
    /**
     * Single-record reads declare both BOSException and EASBizException; the collection reads
     * above declare only BOSException.
     */
    public CreditGradeInfo getCreditGradeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CreditGradeInfo getCreditGradeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CreditGradeInfo getCreditGradeInfo(String oql) throws BOSException, EASBizException;
}
