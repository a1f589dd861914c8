// Stand-in for the platform's com.dornemex.util.marshal.IMarshalObject.
package com.dornemex.util.marshal;

public interface IMarshalObject extends java.io.Externalizable
{
    void unmarshal(Unmarshaller unmarshaller) throws java.io.IOException, ClassNotFoundException;
    void marshal(Marshaller marshaller) throws java.io.IOException;
}
