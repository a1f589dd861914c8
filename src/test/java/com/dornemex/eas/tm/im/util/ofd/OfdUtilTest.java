/*
 * Builds minimal OFD packages as in-memory zip files and checks OfdUtil's SVG, PDF and PNG output
 * and the invoice fields it reads. OFD.xml points to Doc_0/Document.xml, which names the shared
 * font, document resources, one template page, one page and the attachments list. When a signed
 * value is given, the package also carries a signature with a stamp on page 1 and the
 * original_invoice.xml attachment. The signed value is an ASN.1 DER structure wrapping a second,
 * seal-less package whose text is "SEAL", so the stamp's own page text must show up in the SVG.
 */
package com.dornemex.eas.tm.im.util.ofd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tm.im.util.ofd.util.OfdUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

/** An OFD e-invoice (with a seal and the invoice data attachment) to SVG / PDF / PNG and its fields. */
class OfdUtilTest {

    /**
     * Has a leading space so it can be appended straight after a root element name.
     */
    private static final String NS = " xmlns:ofd=\"http://www.ofdspec.org/2016\"";

    @Test
    void convertsAndReadsInvoice() throws Exception {
        // The inner package is built without a seal. sealValue wraps it as the signed value of the
        // outer package.
        byte[] ofd = ofd("Invoice 12345678", sealValue(ofd("SEAL", null)));

        String svg = new String(OfdUtil.convertToSvg(ofd), StandardCharsets.UTF_8);
        assertTrue(svg.contains(">Invoice 12345678</text>"), svg);
        assertTrue(svg.contains(">SEAL</text>"), svg);

        byte[] pdf = OfdUtil.convertToPdf(ofd);
        // ISO_8859_1 maps each byte to one char, so the first four bytes read as the PDF header.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
        assertEquals(1, new com.lowagie.text.pdf.PdfReader(pdf).getNumberOfPages());
        byte[] png = OfdUtil.convertToPng(ofd);
        // The PNG signature begins with one byte followed by the letters "PNG", hence the read at
        // offset 1, length 3.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));

        Map<String, Object> map = OfdUtil.getInvoiceMap(ofd);
        // These fields come from the attachment original_invoice.xml, not from the page text.
        // TotalAmount 100.00 appears only there.
        assertEquals("12345678", ((Map<?, ?>) map.get("eInvoice")).get("InvoiceNo"));
        assertEquals("100.00", OfdUtil.getInvoiceJSON(ofd).getJSONObject("eInvoice").getString("TotalAmount"));
    }

    @Test
    void convertsEveryLayerOfAPage() throws Exception {
        // Puts two layers on the one page at y 20 and y 40. The text of both must appear, not only
        // the first layer's.
        byte[] ofd = ofd(layer("20 20 120 10", "Body") + layer("20 40 120 10", "Foreground"), "<ofd:MultiMedias/>",
                sealValue(ofd("SEAL", null)));

        String svg = new String(OfdUtil.convertToSvg(ofd), StandardCharsets.UTF_8);
        assertTrue(svg.contains(">Body</text>"), svg);
        assertTrue(svg.contains(">Foreground</text>"), svg);
    }

    @Test
    void convertsDocumentWithoutMultiMedias() throws Exception {
        // An empty documentRes leaves DocumentRes.xml as a bare Res element with no MultiMedias.
        byte[] ofd = ofd(layer("20 20 120 10", "No images"), "", sealValue(ofd("SEAL", null)));

        String svg = new String(OfdUtil.convertToSvg(ofd), StandardCharsets.UTF_8);
        assertTrue(svg.contains(">No images</text>"), svg);
    }

    @Test
    void convertsPageOfDocumentWithoutTemplates() throws Exception {
        // Only the TemplatePage reference is removed. The Tpls/Tpl_0/Content.xml entry stays in
        // the zip.
        byte[] ofd = withoutTemplates(ofd("No template", sealValue(ofd("SEAL", null))));

        String svg = new String(OfdUtil.convertToSvg(ofd), StandardCharsets.UTF_8);
        assertTrue(svg.contains(">No template</text>"), svg);
    }

    /** The package with the TemplatePage entries taken out of its Document.xml. */
    private static byte[] withoutTemplates(byte[] ofd) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(ofd));
             ZipOutputStream zip = new ZipOutputStream(bos)) {
            // Copies every entry in its original order, stopping when getNextEntry returns null.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Reads only up to the end of the current entry, because ZipInputStream reports
                // end of stream at each entry boundary.
                byte[] data = in.readAllBytes();
                if (entry.getName().equals("Doc_0/Document.xml")) {
                    // Matches self-closing TemplatePage elements with any attributes, which is how
                    // ofd writes them.
                    data = new String(data, StandardCharsets.UTF_8).replaceAll("<ofd:TemplatePage [^>]*/>", "")
                            .getBytes(StandardCharsets.UTF_8);
                }
                // A fresh entry carrying only the name, so the output stream computes size and CRC
                // for the possibly shortened data.
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(data);
            }
        }
        // The zip was closed by the try block before this read, so the central directory is
        // already written.
        return bos.toByteArray();
    }

    /** A one-page OFD package; with a seal it also carries Signatures and the invoice attachment. */
    private static byte[] ofd(String text, byte[] signedValue) throws Exception {
        // One text layer at boundary 20 20 120 10, and an empty MultiMedias element as the
        // document resources.
        return ofd(layer("20 20 120 10", text), "<ofd:MultiMedias/>", signedValue);
    }

    /** The same package with the given layers on its page and the given document resources. */
    private static byte[] ofd(String layers, String documentRes, byte[] signedValue) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the stream at the end of the try block writes the zip's central directory.
        // toByteArray must therefore run after it, as at the return.
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            // The Signatures reference is added only when a signed value exists.
            put(zip, "OFD.xml", "<ofd:OFD" + NS + "><ofd:DocBody><ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot>"
                    + (signedValue == null ? "" : "<ofd:Signatures>Doc_0/Signs/Signatures.xml</ofd:Signatures>")
                    + "</ofd:DocBody></ofd:OFD>");
            // The page area is 210 by 140. The template has ID 2 and the page ID 1, which the
            // stamp's PageRef uses. Attachments are always referenced, but the list file itself is
            // written only with a seal.
            put(zip, "Doc_0/Document.xml", "<ofd:Document" + NS + "><ofd:CommonData>"
                    + "<ofd:PageArea><ofd:PhysicalBox>0 0 210 140</ofd:PhysicalBox></ofd:PageArea>"
                    + "<ofd:PublicRes>PublicRes.xml</ofd:PublicRes><ofd:DocumentRes>DocumentRes.xml</ofd:DocumentRes>"
                    + "<ofd:TemplatePage ID=\"2\" BaseLoc=\"Tpls/Tpl_0/Content.xml\"/></ofd:CommonData>"
                    + "<ofd:Pages><ofd:Page ID=\"1\" BaseLoc=\"Pages/Page_0/Content.xml\"/></ofd:Pages>"
                    + "<ofd:Attachments>Attachs/Attachments.xml</ofd:Attachments></ofd:Document>");
            // Font ID 3 is the one each TextObject names in its Font attribute. put writes it as
            // UTF-8, matching the declared encoding, because the font name is non-ASCII.
            put(zip, "Doc_0/PublicRes.xml", "<ofd:Res" + NS + "><ofd:Fonts><ofd:Font ID=\"3\" FontName=\"宋体\"/></ofd:Fonts></ofd:Res>");
            put(zip, "Doc_0/DocumentRes.xml", "<ofd:Res" + NS + ">" + documentRes + "</ofd:Res>");
            // The template holds one zero-size layer with the text "Template".
            put(zip, "Doc_0/Tpls/Tpl_0/Content.xml", page(layer("0 0 0 0", "Template")));
            put(zip, "Doc_0/Pages/Page_0/Content.xml", page(layers));
            if (signedValue != null) {
                put(zip, "Doc_0/Signs/Signatures.xml", "<ofd:Signatures" + NS
                        + "><ofd:Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/></ofd:Signatures>");
                // Places the stamp on page ID 1 in the box 150 20 40 40. Its value is read from
                // SignedValue.dat next to this file.
                put(zip, "Doc_0/Signs/Sign_0/Signature.xml", "<ofd:Signature" + NS + "><ofd:SignedInfo>"
                        + "<ofd:StampAnnot ID=\"1\" PageRef=\"1\" Boundary=\"150 20 40 40\"/></ofd:SignedInfo>"
                        + "<ofd:SignedValue>SignedValue.dat</ofd:SignedValue></ofd:Signature>");
                // Writes the raw DER bytes directly, because put would prepend an XML declaration.
                zip.putNextEntry(new ZipEntry("Doc_0/Signs/Sign_0/SignedValue.dat"));
                zip.write(signedValue);
                put(zip, "Doc_0/Attachs/Attachments.xml", "<ofd:Attachments" + NS + "><ofd:Attachment ID=\"1\" "
                        + "Name=\"original_invoice\"><ofd:FileLoc>original_invoice.xml</ofd:FileLoc></ofd:Attachment></ofd:Attachments>");
                put(zip, "Doc_0/Attachs/original_invoice.xml",
                        "<eInvoice><InvoiceNo>12345678</InvoiceNo><TotalAmount>100.00</TotalAmount></eInvoice>");
            }
        }
        return bos.toByteArray();
    }

    private static String page(String layers) {
        return "<ofd:Page" + NS + "><ofd:Content>" + layers + "</ofd:Content></ofd:Page>";
    }

    /**
     * The layer and object IDs are fixed at 4 and 5, the font is ID 3 at size 4, and the text
     * starts at X 1, Y 4.
     */
    private static String layer(String boundary, String text) {
        return "<ofd:Layer ID=\"4\"><ofd:TextObject ID=\"5\" Boundary=\"" + boundary
                + "\" Font=\"3\" Size=\"4\"><ofd:TextCode X=\"1\" Y=\"4\">" + text + "</ofd:TextCode></ofd:TextObject>"
                + "</ofd:Layer>";
    }

    /** The seal value as read by position: root[0][1][0][3] = (type "ofd", picture octets). */
    private static byte[] sealValue(byte[] sealOfd) throws Exception {
        // Traced: the root is seq(seq(x, seq(seq(x, x, x, pic)))). root[0] is seq(x, …), [1] is
        // seq(seq(x, x, x, pic)), [0] is seq(x, x, x, pic), and [3] is pic. The x strings only
        // fill the other positions.
        org.bouncycastle.asn1.ASN1Encodable pic = seq(new org.bouncycastle.asn1.DERIA5String("ofd"),
                new org.bouncycastle.asn1.DEROctetString(sealOfd));
        org.bouncycastle.asn1.DERIA5String x = new org.bouncycastle.asn1.DERIA5String("x");
        return seq(seq(x, seq(seq(x, x, x, pic)))).getEncoded();
    }

    /**
     * Keeps the items in the given order, because the reader picks them by index.
     */
    private static org.bouncycastle.asn1.DERSequence seq(org.bouncycastle.asn1.ASN1Encodable... items) {
        org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();
        for (org.bouncycastle.asn1.ASN1Encodable i : items) {
            v.add(i);
        }
        return new org.bouncycastle.asn1.DERSequence(v);
    }

    /**
     * Each entry is prefixed with a UTF-8 XML declaration and encoded as UTF-8 to match it.
     */
    private static void put(ZipOutputStream zip, String name, String xml) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }
}
