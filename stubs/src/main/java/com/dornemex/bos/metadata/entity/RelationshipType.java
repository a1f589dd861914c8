// Stand-in for the platform's com.dornemex.bos.metadata.entity.RelationshipType.
package com.dornemex.bos.metadata.entity;

public class RelationshipType
{
    public static final RelationshipType ASSOCIATION = new RelationshipType("ASSOCIATION"), COMPOSITION = new RelationshipType("COMPOSITION"),
        AGGREGATION = new RelationshipType("AGGREGATION");
    private final String name;
    private RelationshipType(String name) { this.name = name; }
    public String toString() { return name; }
}
