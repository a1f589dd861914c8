// Stand-in for the platform's com.dornemex.util.marshal.ExternalizeDelegate.
package com.dornemex.util.marshal;

public class ExternalizeDelegate
{
    private final IMarshalObject target;
    public ExternalizeDelegate(IMarshalObject target) { this.target = target; }
    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException { target.marshal(new Marshaller(out)); }
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException { target.unmarshal(new Unmarshaller(in)); }
}
