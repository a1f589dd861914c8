// Stand-in for the platform's com.dornemex.bos.ctrl.cipher.asn1.ASN1StreamParser.
package com.dornemex.bos.ctrl.cipher.asn1;

import java.io.IOException;
import java.io.InputStream;

public class ASN1StreamParser
{
/** Reads ASN.1 (DER) objects from a stream, through BouncyCastle. */
    private final org.bouncycastle.asn1.ASN1InputStream in;
    public ASN1StreamParser(InputStream is) { in = new org.bouncycastle.asn1.ASN1InputStream(is); }
    public DEREncodable readObject() throws IOException { Object o = in.readObject(); return o == null ? null : wrap(o); }

    static DEREncodable wrap(final Object o)
    {
        if (o instanceof org.bouncycastle.asn1.ASN1Sequence) return new DERSequence((org.bouncycastle.asn1.ASN1Sequence) o);
        if (o instanceof org.bouncycastle.asn1.ASN1OctetString) return new DEROctetString(((org.bouncycastle.asn1.ASN1OctetString) o).getOctets());
        if (o instanceof org.bouncycastle.asn1.ASN1TaggedObject) return wrap(((org.bouncycastle.asn1.ASN1TaggedObject) o).getObject());
        return new DEREncodable() {
            public DEREncodable getDERObject() { return this; }
            public String toString() { return String.valueOf(o); }
        };
    }
}
