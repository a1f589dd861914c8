// Stand-in for the platform's com.dornemex.bos.ctrl.report.forapp.kdnote.client.util.MultiLanguageUtil.
package com.dornemex.bos.ctrl.report.forapp.kdnote.client.util;

public class MultiLanguageUtil
{
}
