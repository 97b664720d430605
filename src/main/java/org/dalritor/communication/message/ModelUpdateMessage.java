package org.dalritor.communication.message;

/**
 * A model update (an MU* message to the Kernel), as XML text.
 */
public class ModelUpdateMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public ModelUpdateMessage() {
    }

    public ModelUpdateMessage(String content) {
        super(content);
    }
}
