// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgStructure.
package com.dornemex.eas.basedata.org;

/** Organisation trees, stored through the generic tree controller (OrgStructureControllerBean). */
public class OrgStructure extends com.dornemex.eas.framework.TreeBase implements IOrgStructure
{
    public OrgStructure() { super(); registerInterface(IOrgStructure.class, this); }
    public OrgStructure(com.dornemex.bos.Context ctx) { super(ctx); registerInterface(IOrgStructure.class, this); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B1"); }
    public OrgStructureCollection getOrgStructureCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        try {
            com.dornemex.eas.framework.CoreBaseCollection c = getCollection(view);
            OrgStructureCollection r = new OrgStructureCollection();
            for (int i = 0; i < c.size(); i++) r.add((OrgStructureInfo) c.getObject(i));
            return r;
        } catch (RuntimeException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
}
