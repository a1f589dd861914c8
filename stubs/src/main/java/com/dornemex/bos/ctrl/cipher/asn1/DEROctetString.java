// Stand-in for the platform's com.dornemex.bos.ctrl.cipher.asn1.DEROctetString.
package com.dornemex.bos.ctrl.cipher.asn1;

public class DEROctetString implements DEREncodable
{
/** An ASN.1 octet string. */
    private final byte[] octets;
    public DEROctetString(byte[] octets) { this.octets = octets; }
    public byte[] getOctets() { return octets; }
    public DEREncodable getDERObject() { return this; }
}
