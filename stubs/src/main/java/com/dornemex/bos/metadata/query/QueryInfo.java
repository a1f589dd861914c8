// Stand-in for the platform's com.dornemex.bos.metadata.query.QueryInfo.
package com.dornemex.bos.metadata.query;

public class QueryInfo extends com.dornemex.bos.dao.AbstractBaseObjectValue
{
    private String fullName;
    private com.dornemex.bos.metadata.entity.EntityObjectInfo entity;
    private SelectorInfo selector;
    public QueryInfo() { }
    /**
     * A query of the stand-in is made from its main entity: "pkg.app.XQuery" (or "pkg.XQuery", and the
     * selectors' "pkg.app.F7XQuery", "pkg.app.XF7Query") selects the properties of pkg.XInfo; the
     * queries over an entity of another package or name are mapped below.
     */
    public QueryInfo(String fullName)
    {
        this.fullName = fullName;
        String n = fullName == null ? "" : fullName;
        if (n.endsWith("Query")) n = n.substring(0, n.length() - 5);
        if (n.endsWith("F7")) n = n.substring(0, n.length() - 2);
        n = n.replace(".F7", ".");
        this.entity = com.dornemex.bos.metadata.entity.EntityObjectInfo.forFullName(ENTITIES.getOrDefault(n, n));
    }
    /** Queries whose main entity lies in another package or has another name. */
    private static final java.util.Map<String, String> ENTITIES = java.util.Map.of(
            "com.dornemex.eas.tm.td.app.Period", "com.dornemex.eas.basedata.assistant.Period",
            "com.dornemex.eas.scm.common.app.CompanyOrgUnit", "com.dornemex.eas.basedata.org.CompanyOrgUnit",
            "com.dornemex.eas.tm.td.app.TaxDraftReport", "com.dornemex.eas.tm.td.TaxDraftRecord",
            "com.dornemex.eas.tm.im.app.OtherBill", "com.dornemex.eas.fi.ar.OtherBill",
            "com.dornemex.eas.qm.common.app.FullOrgUnit", "com.dornemex.eas.basedata.org.FullOrgUnit");
    public String getFullName() { return fullName; }
    /** The query's own filter (none unless set). */
    private QueryFilterInfo defaultFilter;
    public QueryFilterInfo getDefaultFilter() { return defaultFilter; }
    public void setDefaultFilter(QueryFilterInfo filter) { defaultFilter = filter; }
    public com.dornemex.bos.metadata.IMetaDataPK getQueryPK() { return getMetaDataPK(); }
    public String getName() { return fullName == null ? null : fullName.substring(fullName.lastIndexOf('.') + 1); }
    public String getAlias() { return entity != null ? entity.getAlias() : getName(); }
    public String getAlias(java.util.Locale locale) { return getAlias(); }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() { return new com.dornemex.bos.metadata.MetaDataPK(fullName); }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getMainEntity() { return entity; }
    public SelectorInfo getSelector()
    {
        if (selector == null) {
            selector = new SelectorInfo();
            if (entity != null) {
                com.dornemex.bos.metadata.entity.PropertyCollection pc = entity.getInheritedNoDuplicatedProperties();
                for (int i = 0; i < pc.size(); i++)
                    if (pc.get(i) instanceof com.dornemex.bos.metadata.entity.OwnPropertyInfo)
                        selector.getFields().add(new QueryFieldInfo(pc.get(i).getName(), pc.get(i).getAlias()));
            }
        }
        return selector;
    }
    public SubObjectCollection getSubObjects()
    {
        SubObjectCollection c = new SubObjectCollection();
        if (entity != null) c.add(new SubEntityInfo(entity));
        return c;
    }
}
