/*
 * Declares read access to UpdateSchemaCompanyRelaInfo records on top of ICoreBase: single records
 * by key, by key with a selector or by query string, and collections of all records, of an entity
 * view or of a query string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IUpdateSchemaCompanyRela extends ICoreBase
{
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only the selector overload lets a caller choose the fields to read; the plain key and query
     * forms take no selector.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(String oql) throws BOSException, EASBizException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection() throws BOSException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(EntityViewInfo view) throws BOSException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(String oql) throws BOSException;
}
