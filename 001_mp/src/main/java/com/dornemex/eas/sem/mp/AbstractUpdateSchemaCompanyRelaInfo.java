/*
 * Links an update schema to a company org unit through the "schema" and "partFI" keys. Both are
 * object references stored in the inherited store and cast back on read, so each key must hold
 * only its declared type.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractUpdateSchemaCompanyRelaInfo extends CoreBaseInfo implements Serializable
{
    public AbstractUpdateSchemaCompanyRelaInfo()
    {
        this("id");
    }
    protected AbstractUpdateSchemaCompanyRelaInfo(String pkField)
    {
        super(pkField);
    }
    public CompanyOrgUnitInfo getPartFI()
    {
        return (CompanyOrgUnitInfo)get("partFI");
    }
    public void setPartFI(CompanyOrgUnitInfo item)
    {
        put("partFI", item);
    }
    public UpdateSchemaInfo getSchema()
    {
        return (UpdateSchemaInfo)get("schema");
    }
    public void setSchema(UpdateSchemaInfo item)
    {
        put("schema", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D858F367");
    }
}
