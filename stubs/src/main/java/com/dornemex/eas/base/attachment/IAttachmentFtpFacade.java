// Stand-in for the platform's com.dornemex.eas.base.attachment.IAttachmentFtpFacade.
package com.dornemex.eas.base.attachment;

public interface IAttachmentFtpFacade
{
    /**
     * Appends a chunk to the server temporary file tempFileName, or starts a new one when it is
     * null; returns the file's info.
     */
    com.dornemex.eas.base.attachment.ftp.AttachmentFtpInfo uploadFile(String tempFileName, byte[] content) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
