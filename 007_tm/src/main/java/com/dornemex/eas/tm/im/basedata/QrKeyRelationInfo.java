/*
 * Serializable concrete QR key relation record; all state comes from AbstractQrKeyRelationInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class QrKeyRelationInfo extends AbstractQrKeyRelationInfo implements Serializable 
{
    public QrKeyRelationInfo()
    {
        super();
    }
    protected QrKeyRelationInfo(String pkField)
    {
        super(pkField);
    }
}
