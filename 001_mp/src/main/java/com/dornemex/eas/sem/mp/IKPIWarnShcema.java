/*
 * Declares the KPIWarnShcema contract over ICoreBase. It offers the usual KPIWarnShcemaInfo and
 * KPIWarnShcemaCollection lookups by key, selector, view or OQL, plus execWarnSchema, which runs
 * against one record key and returns nothing.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIWarnShcema extends ICoreBase
{
    /**
     * execWarnSchema takes only the key, so the schema it acts on is loaded by the implementation.
     * It may throw EASBizException.
     */
    public void execWarnSchema(IObjectPK pk) throws BOSException, EASBizException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(String oql) throws BOSException, EASBizException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection() throws BOSException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(EntityViewInfo view) throws BOSException;
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(String oql) throws BOSException;
}
