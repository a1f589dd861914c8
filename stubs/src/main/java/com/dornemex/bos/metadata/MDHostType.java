// Stand-in for the platform's com.dornemex.bos.metadata.MDHostType.
package com.dornemex.bos.metadata;

public class MDHostType
{
    public static final MDHostType RUNTIME = new MDHostType("RUNTIME");
    public static final MDHostType DESIGN = new MDHostType("DESIGN");
    private final String name;
    private MDHostType(String name) { this.name = name; }
    public String toString() { return name; }
}
