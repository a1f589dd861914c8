// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

/** A field (column) of a BI data view. */
public class Field implements java.io.Serializable
{
    private String name, alias, entity, refEntity;
    private int fieldType;
    private boolean hide;
    public String getName() { return name; }
    public void setName(String s) { name = s; }
    public String getAlias() { return alias; }
    public void setAlias(String s) { alias = s; }
    public String getEntity() { return entity; }
    public void setEntity(String s) { entity = s; }
    public String getRefEntity() { return refEntity; }
    public void setRefEntity(String s) { refEntity = s; }
    public int getFieldType() { return fieldType; }
    public void setFieldType(int t) { fieldType = t; }
    public boolean isHide() { return hide; }
    public void setHide(boolean b) { hide = b; }
    public void setHide(Boolean b) { hide = b != null && b.booleanValue(); }
}
