/*
 * Sending side of a destination, publishing messages of type M to it.
 */
package org.dalritor.communication.client;

import org.dalritor.communication.exception.CommunicationException;

public interface IMessageProducer<M extends IMessage> extends IMessageHandler<M> {
    public void send(M message) throws CommunicationException;    
}
