package org.dalritor.communication.message;

/**
 * A model action (an MA* message of the Kernel to the devices), as XML text.
 */
public class ModelActionMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public ModelActionMessage() {
    }

    public ModelActionMessage(String content) {
        super(content);
    }
}
