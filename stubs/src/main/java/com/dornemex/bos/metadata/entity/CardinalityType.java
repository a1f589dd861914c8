// Stand-in for the platform's com.dornemex.bos.metadata.entity.CardinalityType.
package com.dornemex.bos.metadata.entity;

public class CardinalityType
{
    public static final CardinalityType ONE = new CardinalityType("1"), ZERO_TO_ONE = new CardinalityType("0..1"),
        ZERO_TO_UNBOUNDED = new CardinalityType("0..n"), ONE_TO_UNBOUNDED = new CardinalityType("1..n");
    private final String name;
    private CardinalityType(String name) { this.name = name; }
    public String toString() { return name; }
}
