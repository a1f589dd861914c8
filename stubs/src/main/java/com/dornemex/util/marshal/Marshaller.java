// Stand-in for the platform's com.dornemex.util.marshal.Marshaller.
package com.dornemex.util.marshal;

public class Marshaller
{
    private final java.io.ObjectOutput out;
    public Marshaller(java.io.ObjectOutput out) { this.out = out; }
    public void writeObject(Object o) throws java.io.IOException { out.writeObject(o); }
}
