/*
 * Declares read access to CreditGradeEntryInfo records over ICoreBillEntryBase: a single-record
 * fetch by key, key with SelectorItemCollection, or OQL, and a collection query with no argument,
 * an EntityViewInfo or an OQL string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ICreditGradeEntry extends ICoreBillEntryBase
{
    public CreditGradeEntryInfo getCreditGradeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CreditGradeEntryInfo getCreditGradeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CreditGradeEntryInfo getCreditGradeEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * These collection reads declare BOSException alone, unlike the single-record reads above.
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection() throws BOSException;
    public CreditGradeEntryCollection getCreditGradeEntryCollection(EntityViewInfo view) throws BOSException;
    public CreditGradeEntryCollection getCreditGradeEntryCollection(String oql) throws BOSException;
}
