// Stand-in for the platform's com.dornemex.bos.metadata.access.entity.SimpleEntity.
package com.dornemex.bos.metadata.access.entity;

public class SimpleEntity
{
    // The result of a metadata query on one entity.
    private final com.dornemex.bos.metadata.entity.EntityObjectInfo entity;
    private final SimplePropertyCollection properties = new SimplePropertyCollection();
    public SimpleEntity(com.dornemex.bos.metadata.entity.EntityObjectInfo entity, PropertySelect select)
    {
        this.entity = entity;
        if (entity == null) return;
        com.dornemex.bos.metadata.entity.PropertyCollection all = entity.getInheritedNoDuplicatedProperties();
        for (int i = 0; i < all.size(); i++) {
            com.dornemex.bos.metadata.entity.PropertyInfo p = all.get(i);
            if (select == null || select.all || select.names.contains(p.getName())) properties.add(new SimpleProperty(p));
        }
    }
    public SimpleProperty property(String name)
    {
        for (int i = 0; i < properties.size(); i++) if (properties.get(i).getName().equals(name)) return properties.get(i);
        return null;
    }
    public SimplePropertyCollection properties() { return properties; }
    public String getKey() { return entity == null ? null : entity.getFullName(); }
    /** The properties that identify an object to a user: its number when it has one, else its id. */
    public String[] getLogicalKeyProperties() { return new String[] { entity != null && entity.getPropertyByName("number") != null ? "number" : "id" }; }
    public Object getValue(String attribute) { return null; }
}
