// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.EntryEntity.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

/** An entity (table) of a BI data view. */
public class EntryEntity implements java.io.Serializable
{
    private String name, alias, parentName, pkFieldName;
    public String getName() { return name; }
    public void setName(String s) { name = s; }
    public String getAlias() { return alias; }
    public void setAlias(String s) { alias = s; }
    public String getParentName() { return parentName; }
    public void setParentName(String s) { parentName = s; }
    public String getPkFieldName() { return pkFieldName; }
    public void setPkFieldName(String s) { pkFieldName = s; }
}
