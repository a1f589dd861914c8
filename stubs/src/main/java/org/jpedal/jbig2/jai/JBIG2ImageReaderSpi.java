// Stand-in for JPedal's org.jpedal.jbig2.jai.JBIG2ImageReaderSpi: the JBIG2 image reader provider of Apache PDFBox's jbig2-imageio.
package org.jpedal.jbig2.jai;

public class JBIG2ImageReaderSpi extends org.apache.pdfbox.jbig2.JBIG2ImageReaderSpi
{
}
