// Stand-in for the platform's com.dornemex.bos.metadata.entity.RelationshipInfo.
package com.dornemex.bos.metadata.entity;

public class RelationshipInfo
{
    private final EntityObjectInfo client;
    private final Class supplierValueClass;
    private final RelationshipType type;
    private final CardinalityType supplierCardinality;
    public RelationshipInfo(EntityObjectInfo client, Class supplierValueClass, RelationshipType type, CardinalityType supplierCardinality)
    {
        this.client = client; this.supplierValueClass = supplierValueClass; this.type = type; this.supplierCardinality = supplierCardinality;
    }
    public EntityObjectInfo getClientObject() { return client; }
    /** The entity the link points to (resolved when asked, so cycles do not recurse). */
    public EntityObjectInfo getSupplierObject() { return EntityObjectInfo.forValueClass(supplierValueClass); }
    /** The entity at the other end of the link from the given one (the supplier seen from the client, else the client). */
    public EntityObjectInfo getChildObject(EntityObjectInfo from)
    {
        EntityObjectInfo s = getSupplierObject();
        return from != null && s != null && from.getName().equals(s.getName()) && client != null ? client : s;
    }
    public RelationshipType getType() { return type; }
    public CardinalityType getClientCardinality() { return CardinalityType.ONE; }
    public CardinalityType getSupplierCardinality() { return supplierCardinality; }
    /** True when the entity is the link's supplier (the link is seen from the other end). */
    public boolean isReverseLink(EntityObjectInfo entity) { return entity != null && getSupplierObject() != null && entity.getName().equals(getSupplierObject().getName()) && !entity.getName().equals(client.getName()); }
    /** The client's link property of this relationship (null when the client has none). */
    public PropertyInfo getClientProperty()
    {
        if (client == null) return null;
        PropertyCollection ps = client.getInheritedNoDuplicatedProperties();
        for (int i = 0; i < ps.size(); i++)
            if (ps.get(i) instanceof LinkPropertyInfo && ((LinkPropertyInfo) ps.get(i)).getRelationship() == this) return ps.get(i);
        for (int i = 0; i < ps.size(); i++)
            if (ps.get(i) instanceof LinkPropertyInfo && getName().equals(((LinkPropertyInfo) ps.get(i)).getRelationship() == null ? null : ((LinkPropertyInfo) ps.get(i)).getRelationship().getName())) return ps.get(i);
        return null;
    }
    /** The supplier's key property (id) the link points at. */
    public PropertyInfo getSupplierProperty()
    {
        EntityObjectInfo s = getSupplierObject();
        PropertyInfo p = s == null ? null : s.getPropertyByName("id");
        return p != null ? p : new PropertyInfo(s, "id", com.dornemex.bos.util.BOSUuid.class);
    }
    /** The relationship's name: the client entity's name and the supplier's, joined. */
    public String getName()
    {
        String s = supplierValueClass == null ? "" : supplierValueClass.getSimpleName();
        if (s.endsWith("Info")) s = s.substring(0, s.length() - 4);
        return (client == null ? "" : client.getName()) + "_" + s;
    }
}
