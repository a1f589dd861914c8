/*
 * Serializable concrete QR generate record; its state is inherited from
 * AbstractQrGenerateRecordInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class QrGenerateRecordInfo extends AbstractQrGenerateRecordInfo implements Serializable 
{
    public QrGenerateRecordInfo()
    {
        super();
    }
    protected QrGenerateRecordInfo(String pkField)
    {
        super(pkField);
    }
}
