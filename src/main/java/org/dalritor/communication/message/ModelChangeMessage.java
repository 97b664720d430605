package org.dalritor.communication.message;

/**
 * A model change (an MC* message of the Kernel), as XML text.
 */
public class ModelChangeMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public ModelChangeMessage() {
    }

    public ModelChangeMessage(String content) {
        super(content);
    }
}
