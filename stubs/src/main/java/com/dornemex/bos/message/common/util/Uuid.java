// Stand-in for the platform's com.dornemex.bos.message.common.util.Uuid.
package com.dornemex.bos.message.common.util;

public class Uuid
{
    private final String value;
    private Uuid(String value) { this.value = value; }
    public static Uuid create() { return new Uuid(java.util.UUID.randomUUID().toString()); }
    public static Uuid read(String s) { return new Uuid(s); }
    public String toString() { return value; }
    public boolean equals(Object o) { return o instanceof Uuid && value.equals(((Uuid) o).value); }
    public int hashCode() { return value.hashCode(); }
}
