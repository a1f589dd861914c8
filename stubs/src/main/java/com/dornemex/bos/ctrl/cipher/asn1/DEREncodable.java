// Stand-in for the platform's com.dornemex.bos.ctrl.cipher.asn1.DEREncodable.
package com.dornemex.bos.ctrl.cipher.asn1;

public interface DEREncodable
{
    DEREncodable getDERObject();
}
