// Stand-in for the platform's com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer.
package com.dornemex.eas.basedata.org.client.f7;

/** Limits an organisation F7 to units of one type (optionally by a permission item and to the control unit). */
public class NewOrgUnitFilterInfoProducer implements java.io.Serializable
{
    private final com.dornemex.eas.basedata.org.OrgType orgType;
    private final String permissionItem;
    private final Model model = new Model();

    public NewOrgUnitFilterInfoProducer(com.dornemex.eas.basedata.org.OrgType orgType) { this(orgType, null); }
    public NewOrgUnitFilterInfoProducer(com.dornemex.eas.basedata.org.OrgType orgType, String permissionItem)
    {
        this.orgType = orgType;
        this.permissionItem = permissionItem;
    }
    public com.dornemex.eas.basedata.org.OrgType getOrgType() { return orgType; }
    public String getPermissionItem() { return permissionItem; }
    public Model getModel() { return model; }
    /** The filter of the units offered: all units (the stand-in has one organisation, of every type). */
    public com.dornemex.bos.metadata.entity.FilterInfo getFilterInfo() { return new com.dornemex.bos.metadata.entity.FilterInfo(); }

    /** The producer's options. */
    public static class Model implements java.io.Serializable
    {
        private boolean isCUFilter;
        public boolean isIsCUFilter() { return isCUFilter; }
        public void setIsCUFilter(boolean isCUFilter) { this.isCUFilter = isCUFilter; }
    }
}
