// Stand-in for the platform's com.dornemex.bos.ctrl.cipher.asn1.DERSequence.
package com.dornemex.bos.ctrl.cipher.asn1;

public class DERSequence implements DEREncodable
{
/** An ASN.1 sequence (read through BouncyCastle). */
    private final org.bouncycastle.asn1.ASN1Sequence seq;
    public DERSequence(org.bouncycastle.asn1.ASN1Sequence seq) { this.seq = seq; }
    public int size() { return seq.size(); }
    public DEREncodable getObjectAt(int i) { return ASN1StreamParser.wrap(seq.getObjectAt(i)); }
    public DEREncodable getDERObject() { return this; }
    public String toString() { return seq.toString(); }
}
