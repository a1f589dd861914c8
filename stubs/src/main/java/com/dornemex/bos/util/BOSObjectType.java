// Stand-in for the platform's com.dornemex.bos.util.BOSObjectType: the 8-hex-digit code that names a business type.
package com.dornemex.bos.util;

public class BOSObjectType implements java.io.Serializable
{
    private final String type;
    public BOSObjectType(String type) { this.type = type == null ? null : type.toUpperCase(); }
    public static BOSObjectType create(String type) { return new BOSObjectType(type); }
    public String toString() { return type; }
    public boolean equals(Object o) { return o instanceof BOSObjectType && String.valueOf(type).equals(String.valueOf(((BOSObjectType) o).type)); }
    public int hashCode() { return type == null ? 0 : type.hashCode(); }
}
