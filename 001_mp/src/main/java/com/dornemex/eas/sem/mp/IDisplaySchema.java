/*
 * Declares the DisplaySchema contract on top of IDataBase. It offers the standard lookups of one
 * DisplaySchemaInfo or a DisplaySchemaCollection by key, selector, view or OQL. It adds
 * getPermCollection, which takes a viewJson string and a companyId and returns a raw List, and
 * getSelectedKPI, which takes a schema id.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.List;

public interface IDisplaySchema extends IDataBase
{
    public DisplaySchemaInfo getDisplaySchemaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DisplaySchemaInfo getDisplaySchemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DisplaySchemaInfo getDisplaySchemaInfo(String oql) throws BOSException, EASBizException;
    public DisplaySchemaCollection getDisplaySchemaCollection() throws BOSException;
    public DisplaySchemaCollection getDisplaySchemaCollection(EntityViewInfo view) throws BOSException;
    public DisplaySchemaCollection getDisplaySchemaCollection(String oql) throws BOSException;
    public List getPermCollection(String viewJson, String companyId) throws BOSException, EASBizException;
    /**
     * This returns a SchemaKPICollection, not a DisplaySchemaKPICollection, so its result type
     * differs from the lookups in IDisplaySchemaKPI.
     */
    public SchemaKPICollection getSelectedKPI(String schemaId) throws BOSException, EASBizException;
}
