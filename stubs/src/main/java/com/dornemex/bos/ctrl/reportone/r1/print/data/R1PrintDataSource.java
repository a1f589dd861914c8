// Stand-in for the platform's com.dornemex.bos.ctrl.reportone.r1.print.data.R1PrintDataSource.
package com.dornemex.bos.ctrl.reportone.r1.print.data;

public class R1PrintDataSource
{
}
