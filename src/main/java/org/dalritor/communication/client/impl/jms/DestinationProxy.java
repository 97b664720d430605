/*
 * Holds the JMS Topic behind an IDestination so the session and producer proxies can reach it
 * through getTopic.
 */
package org.dalritor.communication.client.impl.jms;

import javax.jms.Topic;

import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessage;
import org.dalritor.framework.logging.Logger;

public final class DestinationProxy<M extends IMessage> implements IDestination<M> {
    protected static Logger log = new Logger(DestinationProxy.class);
    
    private static final long serialVersionUID = -8335598362154667711L;

    /**
     * Not serialized: after a round trip through Java serialization this is null, and getTopic
     * throws NullPointerException.
     */
    private transient Topic topic;

    public DestinationProxy(Topic topic) {
        this.topic = topic;
    }

    Topic getTopic() {
        if (topic!=null) {
            return topic;
        } else {
            throw new NullPointerException("topic and topicName are both null.");
        }
    }
}
