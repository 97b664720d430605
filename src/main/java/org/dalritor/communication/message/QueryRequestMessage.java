package org.dalritor.communication.message;

/**
 * A query request (a QR* message to the Kernel), as XML text.
 */
public class QueryRequestMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public QueryRequestMessage() {
    }

    public QueryRequestMessage(String content) {
        super(content);
    }
}
