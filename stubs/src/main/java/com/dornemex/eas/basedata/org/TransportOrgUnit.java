// Stand-in for the platform's com.dornemex.eas.basedata.org.TransportOrgUnit: an organisation unit (rows of TransportOrgUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TransportOrgUnit extends com.dornemex.eas.framework.TreeBase implements ITransportOrgUnit
{
    public TransportOrgUnit() { super(); }
    public TransportOrgUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C108"); }
    public TransportOrgUnitInfo getTransportOrgUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (TransportOrgUnitInfo) getValue(pk); }
    public TransportOrgUnitInfo getTransportOrgUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (TransportOrgUnitInfo) getValue(pk, selector); }
    public TransportOrgUnitInfo getTransportOrgUnitInfo(String oql) throws BOSException, EASBizException { return (TransportOrgUnitInfo) getValue(oql); }
    public TransportOrgUnitCollection getTransportOrgUnitCollection() throws BOSException { return getTransportOrgUnitCollection((EntityViewInfo) null); }
    public TransportOrgUnitCollection getTransportOrgUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (TransportOrgUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public TransportOrgUnitCollection getTransportOrgUnitCollection(String oql) throws BOSException
    {
        try { return (TransportOrgUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
