// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

/** The shape of a BI data view: its fields and entities. */
public class QingMeta implements java.io.Serializable
{
    private final java.util.List<Field> columns = new java.util.ArrayList<Field>();
    private final java.util.List<EntryEntity> entities = new java.util.ArrayList<EntryEntity>();
    public void addColumn(Field f) { columns.add(f); }
    public java.util.List<Field> getColumns() { return columns; }
    public void addEntryEntity(EntryEntity e) { entities.add(e); }
    public java.util.List<EntryEntity> getEntryEntities() { return entities; }
}
