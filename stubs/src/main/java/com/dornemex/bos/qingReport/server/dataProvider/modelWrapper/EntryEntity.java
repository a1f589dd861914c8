// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.EntryEntity.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

public class EntryEntity
{
}
