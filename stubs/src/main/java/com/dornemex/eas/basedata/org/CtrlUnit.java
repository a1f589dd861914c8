// Stand-in for the platform's com.dornemex.eas.basedata.org.CtrlUnit: an organisation unit (rows of CtrlUnitInfo through its controller bean)
package com.dornemex.eas.basedata.org;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CtrlUnit extends com.dornemex.eas.framework.TreeBase implements ICtrlUnit
{
    public CtrlUnit() { super(); }
    public CtrlUnit(Context ctx) { super(ctx); }
    public BOSObjectType getType() { return new BOSObjectType("F1A0C104"); }
    public CtrlUnitInfo getCtrlUnitInfo(IObjectPK pk) throws BOSException, EASBizException { return (CtrlUnitInfo) getValue(pk); }
    public CtrlUnitInfo getCtrlUnitInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException { return (CtrlUnitInfo) getValue(pk, selector); }
    public CtrlUnitInfo getCtrlUnitInfo(String oql) throws BOSException, EASBizException { return (CtrlUnitInfo) getValue(oql); }
    public CtrlUnitCollection getCtrlUnitCollection() throws BOSException { return getCtrlUnitCollection((EntityViewInfo) null); }
    public CtrlUnitCollection getCtrlUnitCollection(EntityViewInfo view) throws BOSException
    {
        try { return (CtrlUnitCollection) getCollection(view); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
    public CtrlUnitCollection getCtrlUnitCollection(String oql) throws BOSException
    {
        try { return (CtrlUnitCollection) getCollection(oql); } catch (BOSException e) { throw e; } catch (Exception e) { throw new BOSException(e); }
    }
}
