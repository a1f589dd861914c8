// Stand-in for the platform's com.dornemex.eas.basedata.org.StorageOrgUnit: an organisation unit (rows of StorageOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class StorageOrgUnit extends com.dornemex.eas.framework.TreeBase implements IStorageOrgUnit
{
    public StorageOrgUnit() { super(); }
    public StorageOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C107"); }
    public StorageOrgUnitInfo getStorageOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (StorageOrgUnitInfo) getValue(pk); }
    public StorageOrgUnitInfo getStorageOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (StorageOrgUnitInfo) getValue(pk, selector); }
    public StorageOrgUnitInfo getStorageOrgUnitInfo(String oql) throws BOSException, EASBizException { return (StorageOrgUnitInfo) getValue(oql); }
    public StorageOrgUnitCollection getStorageOrgUnitCollection() throws BOSException { return getStorageOrgUnitCollection((EntityViewInfo) null); }
    public StorageOrgUnitCollection getStorageOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (StorageOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public StorageOrgUnitCollection getStorageOrgUnitCollection(String oql) throws BOSException
    {
        try { return (StorageOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
