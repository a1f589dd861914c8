// Stand-in for the platform's com.dornemex.bos.metadata.entity.LinkPropertyInfo.
package com.dornemex.bos.metadata.entity;

public class LinkPropertyInfo extends PropertyInfo
{
    private RelationshipInfo relationship;
    public LinkPropertyInfo() { }
    public LinkPropertyInfo(EntityObjectInfo owner, String name, Class valueClass, RelationshipInfo relationship) { super(owner, name, valueClass); this.relationship = relationship; }
    public RelationshipInfo getRelationship() { return relationship; }
    public void setRelationship(RelationshipInfo relationship) { this.relationship = relationship; }
}
