// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

public class QingMeta
{
}
