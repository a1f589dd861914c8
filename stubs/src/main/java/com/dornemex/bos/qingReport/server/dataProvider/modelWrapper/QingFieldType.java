// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingFieldType.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

/** Field types of BI data views. */
public class QingFieldType implements java.io.Serializable
{
    public static final QingFieldType String = new QingFieldType(1), Number = new QingFieldType(2), Date = new QingFieldType(3), DateTime = new QingFieldType(4), Boolean = new QingFieldType(5);
    private final int number;
    private QingFieldType(int number) { this.number = number; }
    public int toNumber() { return number; }
}
