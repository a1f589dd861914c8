// Stand-in for the platform's com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper.
package com.dornemex.bos.ctrl.report.forapp.kdnote.client;

public class KDNoteHelper
{
/** Printing through a note (print template); without the template engine it logs the request. */
    public KDNoteHelper() { }
    public void print(String template, Object dataProvider, java.awt.Window owner)
    {
        org.apache.log4j.Logger.getLogger(KDNoteHelper.class).info("print " + template);
    }
    public void printPreview(String template, Object dataProvider, java.awt.Window owner)
    {
        org.apache.log4j.Logger.getLogger(KDNoteHelper.class).info("print preview " + template);
    }
}
