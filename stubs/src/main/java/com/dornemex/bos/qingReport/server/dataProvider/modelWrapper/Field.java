// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

public class Field
{
}
