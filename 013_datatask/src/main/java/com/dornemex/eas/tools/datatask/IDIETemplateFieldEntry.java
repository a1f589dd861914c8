/*
 * Data-access contract for DIETemplateFieldEntry, an entry type built on ICoreBillEntryBase. It
 * fetches one entry by primary key, with or without a selector, or by OQL, and returns collections
 * for all entries, an EntityViewInfo or an OQL string. Single lookups may throw EASBizException;
 * collection lookups throw only BOSException.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IDIETemplateFieldEntry extends ICoreBillEntryBase
{
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(String oql) throws BOSException, EASBizException;
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(String oql) throws BOSException;
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(EntityViewInfo view) throws BOSException;
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection() throws BOSException;
}
