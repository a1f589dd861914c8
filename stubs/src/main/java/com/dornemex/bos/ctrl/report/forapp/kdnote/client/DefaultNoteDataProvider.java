// Stand-in for the platform's com.dornemex.bos.ctrl.report.forapp.kdnote.client.DefaultNoteDataProvider.
package com.dornemex.bos.ctrl.report.forapp.kdnote.client;

public class DefaultNoteDataProvider
{
}
