package org.dalritor.communication.message;

/**
 * A physical action (such as a fired business rule), as XML text.
 */
public class PhysicalActionMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public PhysicalActionMessage() {
    }

    public PhysicalActionMessage(String content) {
        super(content);
    }
}
