/*
 * Declares read access to UpdateSchemaKPIRelaInfo records. Unlike its sibling interfaces it
 * extends IObjectBase rather than IDataBase or ICoreBase, and that base is the only one it
 * inherits from.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IUpdateSchemaKPIRela extends IObjectBase
{
    /**
     * The single-record reads take a key, a key with a selector or a query string, and may raise
     * EASBizException; the three collection reads raise only BOSException.
     */
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(String oql) throws BOSException, EASBizException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection() throws BOSException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(EntityViewInfo view) throws BOSException;
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(String oql) throws BOSException;
}
