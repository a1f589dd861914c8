// Stand-in for the platform's com.dornemex.bos.metadata.query.util.ConstDataType.
package com.dornemex.bos.metadata.query.util;

public class ConstDataType
{
    /** The data types of query fields. */
    public static final ConstDataType STRING = new ConstDataType("STRING"), INTEGER = new ConstDataType("INTEGER"),
        NUMBER = new ConstDataType("NUMBER"), DATE = new ConstDataType("DATE"), BOOLEAN = new ConstDataType("BOOLEAN"),
        TIMESTAMP = new ConstDataType("TIMESTAMP"), TIME = new ConstDataType("TIME");
    private final String name;
    private ConstDataType(String name) { this.name = name; }
    public String getName() { return name; }
    public String toString() { return name; }
}
