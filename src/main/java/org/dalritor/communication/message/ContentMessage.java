package org.dalritor.communication.message;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.dalritor.communication.client.IMessage;

/**
 * Base of the messages exchanged with the Kernel: each holds its content, an XML text, and
 * writes it out whole when it crosses the messaging system.
 */
public abstract class ContentMessage implements IMessage {
    private static final long serialVersionUID = 1L;

    private String content;

    protected ContentMessage() {
    }

    protected ContentMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(content);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        content = (String) in.readObject();
    }
}
