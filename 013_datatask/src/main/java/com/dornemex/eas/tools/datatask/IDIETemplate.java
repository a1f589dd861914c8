/*
 * Data-access contract for DIETemplate entries. It fetches one DIETemplateInfo by primary key,
 * optionally with a SelectorItemCollection, or by OQL. It also returns a DIETemplateCollection for
 * all entries, for an EntityViewInfo or for an OQL string.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IDIETemplate extends IDataBase
{
    public DIETemplateInfo getDIETemplateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DIETemplateInfo getDIETemplateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DIETemplateInfo getDIETemplateInfo(String oql) throws BOSException, EASBizException;
    public DIETemplateCollection getDIETemplateCollection() throws BOSException;
    public DIETemplateCollection getDIETemplateCollection(EntityViewInfo view) throws BOSException;
    public DIETemplateCollection getDIETemplateCollection(String oql) throws BOSException;
}
