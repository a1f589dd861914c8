// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

public class QingData
{
}
