// Stand-in for the platform's com.dornemex.bos.metadata.access.entity.EntitySelect.
package com.dornemex.bos.metadata.access.entity;

public class EntitySelect
{
    // A metadata query on one entity (by type code or full name): the properties to read.
    private final com.dornemex.bos.util.BOSObjectType type;
    private final String fullName;
    private final PropertySelect properties = new PropertySelect();
    private final PropertySelect extendProperties = new PropertySelect();
    private boolean logicalKeys;
    public EntitySelect(com.dornemex.bos.util.BOSObjectType type) { this.type = type; this.fullName = null; }
    public EntitySelect(String fullName) { this.type = null; this.fullName = fullName; }
    public PropertySelect propertySelect() { return properties; }
    public PropertySelect extendPropertySelect() { return extendProperties; }
    public void selectLogicalKeyProperties() { logicalKeys = true; }
    com.dornemex.bos.metadata.entity.EntityObjectInfo entity()
    {
        return type != null ? com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type) : com.dornemex.bos.metadata.entity.EntityObjectInfo.forFullName(fullName);
    }
    PropertySelect properties() { return properties; }
}
