// Stand-in for the platform's com.dornemex.util.marshal.Unmarshaller.
package com.dornemex.util.marshal;

public class Unmarshaller
{
    public Object readObject() throws java.io.IOException, ClassNotFoundException { return in.readObject(); }
    private final java.io.ObjectInput in;
    public Unmarshaller(java.io.ObjectInput in) { this.in = in; }
}
