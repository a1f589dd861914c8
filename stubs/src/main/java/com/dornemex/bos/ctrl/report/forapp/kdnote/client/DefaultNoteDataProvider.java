// Stand-in for the platform's com.dornemex.bos.ctrl.report.forapp.kdnote.client.DefaultNoteDataProvider.
package com.dornemex.bos.ctrl.report.forapp.kdnote.client;

public class DefaultNoteDataProvider
{
    /** The print framework's log. */
    protected static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(DefaultNoteDataProvider.class);
}
