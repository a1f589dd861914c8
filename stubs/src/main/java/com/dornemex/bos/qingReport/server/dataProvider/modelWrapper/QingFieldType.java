// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingFieldType.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

public class QingFieldType
{
}
